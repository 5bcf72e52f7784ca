/*
 * Describes ActivityModule to the graph: the members keys of the screens it can inject, no static
 * injections and no includes, and a factory for the module instance.
 */
package ua.galraro.fastfood.modules;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link ActivityModule}. It only registers the injectable types; every
 * binding comes from AppModule.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The members/ prefix asks for field injection into an object that already exists, rather than
   * for a binding that constructs one.
   */
  private static final String[] INJECTS = {
    "members/ua.galraro.fastfood.ui.MainActivity",
    "members/ua.galraro.fastfood.ui.fragment.CategoryFragment",
    "members/ua.galraro.fastfood.ui.fragment.RecipesFragment",
    "members/ua.galraro.fastfood.ui.fragment.DishFragment",
    "members/ua.galraro.fastfood.ui.fragment.AboutDishFragment",
    "members/ua.galraro.fastfood.ui.fragment.DishIngredientsFragment",
    "members/ua.galraro.fastfood.ui.fragment.ProductFragment",
    "members/ua.galraro.fastfood.ui.fragment.SearchFragment",
    "members/ua.galraro.fastfood.ui.fragment.FavoriteFragment",
    "members/ua.galraro.fastfood.ui.fragment.SupportFragment",
    "members/ua.galraro.fastfood.ui.fragment.AboutFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, true /* library */);
  }

  /**
   * ActivityModule has no fields or constructor arguments, so a plain new instance is all the
   * graph needs.
   */
  @Override public ActivityModule newModule() {
    return new ActivityModule();
  }
}
