package ua.galraro.fastfood;

import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.ui.adapters.FavoriteAdapter;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * The app's one owner of FoodManager and SocialManager; making it starts their background sync.
 */
public class DataManager {

    private final FoodManager foodManager;
    private final SocialManager socialManager;

    public DataManager(FoodApi foodApi, SociallifeApi sociallifeApi, PreferenceUtils preferenceUtils) {
        foodManager = new FoodManager(foodApi, preferenceUtils);
        socialManager = new SocialManager(sociallifeApi, preferenceUtils);
    }

    /**
     * Signs in with the account's email; the id the server gives, or -1, goes to preferences.
     */
    public void getUserId(String credentials) {
        socialManager.getUserId(credentials);
    }

    /**
     * Replaces the local favourites with the account's and refreshes the adapter.
     */
    public void getSync(FavoriteAdapter adapter) {
        foodManager.getSync(adapter);
    }

    public String getSupportStatus() {
        return foodManager.getStatus();
    }
}
