/*
 * Shows one recipe from the local database (name, servings, cooking time, nutrition, photo, like
 * count and favorite state), lets the user send a like to the server and toggles a favorite
 * locally. newInstance stores the recipe id in the arguments, onCreate reads it back, and
 * onViewCreated fills the views and then asks the server for the current like state. Both like
 * requests use the same RxJava pipeline and end in rxGetLike, which updates the icon, the count
 * and the stored Recipe. Their subscriptions share one CompositeSubscription, which onDestroy
 * unsubscribes.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.AnswerLike;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.DeveloperUtils;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class AboutDishFragment extends BaseFragment {

    @Inject PreferenceUtils preferenceUtils;
    @Inject DataManager dataManager;
    @Inject FoodApi foodApi;
    @Inject PlatformUtils platformUtils;

    @BindView(R.id.adView) AdView mAdView;

    @BindView(R.id.about_dish_title) TextView title;
    @BindView(R.id.about_dish_info) TextView info;
    @BindView(R.id.about_dish_like_text) TextView likeText;
    @BindView(R.id.about_dish_count_people) TextView countPeople;
    @BindView(R.id.about_dish_time) TextView time;
    @BindView(R.id.about_dish_lire_image) ImageView likeImage;
    @BindView(R.id.about_dish_photo) ImageView photo;
    @BindView(R.id.about_favorite) ImageView favoriteImage;


    /**
     * Bundle key under which newInstance stores the recipe id and onCreate reads it.
     */
    private static final String ARG_ID_RECIPE = "param1";
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int idRecipe;

    /**
     * Collects the subscription of every like request so that onDestroy can cancel replies still
     * pending, which would otherwise update the views after teardown.
     */
    private CompositeSubscription subscriptionsLike = new CompositeSubscription();

    public AboutDishFragment() {
        // Required empty public constructor
    }

    public static AboutDishFragment newInstance(int idRecipe) {
        AboutDishFragment fragment = new AboutDishFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_RECIPE, idRecipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_dish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is requested only when the preference enables it; otherwise the AdView stays
        // empty.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        Recipe recipe = Recipe.getResipeForID(idRecipe);

        // The photo URL joins the stored base link, the image_url string, the recipe's base id and
        // the jpg_url suffix, in that order.
        String urlPhoto = preferenceUtils.getWorkLink() + getString(R.string.image_url) + recipe.getIdBase() + getString(R.string.jpg_url);

        likeText.setText(String.valueOf(recipe.getLike()));
        // Upper-cases only the first character and keeps the rest as stored: "burger" becomes
        // "Burger".
        title.setText(recipe.getName().substring(0, 1).toUpperCase() + recipe.getName().substring(1));
        countPeople.setText(String.valueOf(recipe.getServings()));
        time.setText(String.format(getString(R.string.time_dish), recipe.getTime()));
        // Protein, fats and carbohydrates are stored multiplied by 100 and turned back into floats
        // here, so a stored 1250 shows as 12.5; calories are shown as stored.
        info.setText(String.format(getString(R.string.about_dish_text_gram), recipe.getProtein() / 100.0F, recipe.getFats() / 100.0F, recipe.getCarbohydrates() / 100.0F, recipe.getCalories()));
        // Picasso loads the photo in the background, scales it to the view's bounds and shows the
        // nointernet drawable when loading fails.
        Picasso.with(photo.getContext()).load(urlPhoto).error(R.drawable.nointernet).fit().centerCrop().into(photo);

        // Only the set states are applied here, so the layout's default images stand for a recipe
        // that is not a favorite or not liked.
        if (Favorites.isFavorite(idRecipe)) {
            favoriteImage.setImageResource(R.mipmap.favorite);
        }
        if (recipe.getVision() == 1) {
            likeImage.setImageResource(R.drawable.like);
        }

        // The cached like count is already shown; when the server reply arrives, rxGetLike
        // overwrites it.
        getLike(idRecipe);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments idRecipe keeps its default of 0.
        if (getArguments() != null) {
            idRecipe = getArguments().getInt(ARG_ID_RECIPE);
            preferenceUtils.setCorrectID(idRecipe);
        }
    }

    @OnClick({R.id.about_dish_lire_image, R.id.about_favorite})
    void favoriteLike(View view) {
        // The like icon and the favorite icon both call this method; the id of the clicked view
        // picks the action.
        switch (view.getId()) {
            case R.id.about_dish_lire_image:
                // A like needs a network connection and a known user; a user id of -1 shows the
                // denied toast and sends nothing.
                if (platformUtils.isNetworkAvailable()) {
                    if (preferenceUtils.getUserId() != -1) {
                        editLike(idRecipe);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.denied), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.about_favorite:
                // A Favorites row keeps status (1 favorite, 0 not) and sync (0 not yet
                // synchronized). With no row, a row with status 1 and sync 0 is created; a
                // favorite that was never synchronized is deleted outright; a synchronized
                // favorite is kept with status 0 and sync 0; a row with status 0 gets status 1 and
                // sync 0 again.
                Favorites favorites = Favorites.getFavorite(idRecipe);
                if (favorites == null) {
                    favorites = new Favorites(idRecipe, 1, 0);
                    favorites.save();
                    favoriteImage.setImageResource(R.mipmap.favorite);
                } else if (favorites.getStatus() == 1) {
                    if (favorites.getSync() == 0) {
                        favorites.delete();
                        favoriteImage.setImageResource(R.mipmap.dis_favorite);
                    } else {
                        favoriteImage.setImageResource(R.mipmap.dis_favorite);
                        favorites.setStatus(0);
                        favorites.setSync(0);
                        favorites.save();
                    }
                } else {
                    favoriteImage.setImageResource(R.mipmap.favorite);
                    favorites.setStatus(1);
                    favorites.setSync(0);
                    favorites.save();
                }
                break;
        }
    }

    void getLike(int idRecipe) {
        // subscribeOn runs the request on the io scheduler and observeOn delivers the reply on the
        // main thread, where rxGetLike may touch views; errors are only printed.
        subscriptionsLike.add(foodApi.getLikeRx(preferenceUtils.getUserId(), idRecipe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((AnswerLike answer) -> rxGetLike(answer), (Throwable throwable) -> {
                    DeveloperUtils.printResponseBody(throwable);
                }));
    }

    void editLike(int idRecipe) {
        // The reply to the edit request goes through the same pipeline and is handled by rxGetLike
        // exactly like a read.
        subscriptionsLike.add(foodApi.editLikeRx(preferenceUtils.getUserId(), idRecipe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((AnswerLike answer) -> rxGetLike(answer), (Throwable throwable) -> {
                    DeveloperUtils.printResponseBody(throwable);
                }));
    }

    final void rxGetLike(AnswerLike answerLike) {
        // Only success 1 changes anything: vision 1 shows the like icon, any other value shows the
        // dislike icon, and the Recipe row is saved so the next opening shows the new count before
        // the server replies. Otherwise the message, if any, is only logged.
        if (answerLike.getSuccess() == 1) {
            AnswerLike.Like like = answerLike.getData().getLikes();
            Recipe recipe = Recipe.getResipeForID(idRecipe);
            if (like.getVision() == 1) {
                likeImage.setImageResource(R.drawable.like);
            } else {
                likeImage.setImageResource(R.drawable.dislike_24dp);
            }
            recipe.setVision(like.getVision());
            recipe.setLike(like.getCount());
            recipe.save();
            likeText.setText(String.valueOf(like.getCount()));
        } else if (answerLike.getMessage() != null) {
            Log.i("Ivan|getLike:", answerLike.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending like requests; an unsubscribed CompositeSubscription also cancels
        // anything added to it later.
        subscriptionsLike.unsubscribe();
    }
}
