package ua.galraro.fastfood.modules;

import dagger.Module;

import ua.galraro.fastfood.ui.MainActivity;
import ua.galraro.fastfood.ui.fragment.AboutDishFragment;
import ua.galraro.fastfood.ui.fragment.AboutFragment;
import ua.galraro.fastfood.ui.fragment.CategoryFragment;
import ua.galraro.fastfood.ui.fragment.DishFragment;
import ua.galraro.fastfood.ui.fragment.DishIngredientsFragment;
import ua.galraro.fastfood.ui.fragment.FavoriteFragment;
import ua.galraro.fastfood.ui.fragment.ProductFragment;
import ua.galraro.fastfood.ui.fragment.RecipesFragment;
import ua.galraro.fastfood.ui.fragment.SearchFragment;
import ua.galraro.fastfood.ui.fragment.SupportFragment;

/**
 * Activity module: the main screen and every fragment it shows, on top of AppModule.
 */
@Module(
        injects = {
                MainActivity.class,
                CategoryFragment.class,
                RecipesFragment.class,
                DishFragment.class,
                AboutDishFragment.class,
                DishIngredientsFragment.class,
                ProductFragment.class,
                SearchFragment.class,
                FavoriteFragment.class,
                SupportFragment.class,
                AboutFragment.class
        },
        addsTo = AppModule.class,
        library = true
)
public class ActivityModule {
}
