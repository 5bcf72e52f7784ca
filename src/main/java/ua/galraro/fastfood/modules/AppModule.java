package ua.galraro.fastfood.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.MultiApp;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.untils.BannerUtils;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Application module: one instance of each helper, and one DataManager, for the whole app.
 */
@Module(
        injects = MultiApp.class,
        includes = NetworkModule.class,
        library = true
)
public class AppModule {

    private final MultiApp app;

    public AppModule(MultiApp app) {
        this.app = app;
    }

    @Provides @Singleton
    PreferenceUtils providePreferenceUtils() {
        return new PreferenceUtils(app);
    }

    @Provides @Singleton
    BannerUtils provideBannerUtils() {
        return new BannerUtils(app);
    }

    @Provides @Singleton
    PlatformUtils providePlatformUtils() {
        return new PlatformUtils(app);
    }

    /**
     * Making the DataManager starts the background sync, so it runs once for the app.
     */
    @Provides @Singleton
    DataManager provideDataManager(FoodApi foodApi, SociallifeApi sociallifeApi, PreferenceUtils preferenceUtils) {
        return new DataManager(foodApi, sociallifeApi, preferenceUtils);
    }
}
