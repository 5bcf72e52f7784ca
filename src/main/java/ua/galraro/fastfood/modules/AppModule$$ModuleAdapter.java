/*
 * Exposes AppModule's four provider methods to the graph. getBindings registers one adapter per
 * provided type under its class-name key, and each adapter's get calls the matching method on the
 * AppModule instance it was given. Only the DataManager adapter has dependencies. Its attach
 * resolves the two APIs and the preferences, getDependencies reports them so the graph links them
 * first, and get passes their current values to the module method.
 */
package ua.galraro.fastfood.modules;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.untils.BannerUtils;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Module adapter for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Only the application object is field-injected through this module.
   */
  private static final String[] INJECTS = { "members/ua.galraro.fastfood.MultiApp", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Listing NetworkModule here puts its bindings into the same graph as AppModule's.
   */
  private static final Class<?>[] INCLUDES = { NetworkModule.class, };

  public AppModule$$ModuleAdapter() {
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, true /* library */);
  }

  @Override public void getBindings(BindingsGroup map, AppModule module) {
    // Keys are fully qualified class names with no qualifier, so a request must use exactly the
    // same string to find the binding.
    map.contributeProvidesBinding("ua.galraro.fastfood.untils.PreferenceUtils", new ProvidePreferenceUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.fastfood.untils.BannerUtils", new ProvideBannerUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.fastfood.untils.PlatformUtils", new ProvidePlatformUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.fastfood.DataManager", new ProvideDataManagerProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see AppModule#providePreferenceUtils()
   */
  public static final class ProvidePreferenceUtilsProvidesAdapter extends ProvidesBinding<PreferenceUtils> implements Provider<PreferenceUtils> {
    private final AppModule module;

    public ProvidePreferenceUtilsProvidesAdapter(AppModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on the module
      // method. The graph then keeps the first object get returns, and later requests share it.
      super("ua.galraro.fastfood.untils.PreferenceUtils", true, "ua.galraro.fastfood.modules.AppModule", "providePreferenceUtils");
      this.module = module;
      // This follows the module's library flag, so the graph does not report the binding when
      // nothing in it asks for it.
      setLibrary(true);
    }

    @Override public PreferenceUtils get() {
      return module.providePreferenceUtils();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see AppModule#provideBannerUtils()
   */
  public static final class ProvideBannerUtilsProvidesAdapter extends ProvidesBinding<BannerUtils> implements Provider<BannerUtils> {
    private final AppModule module;

    public ProvideBannerUtilsProvidesAdapter(AppModule module) {
      super("ua.galraro.fastfood.untils.BannerUtils", true, "ua.galraro.fastfood.modules.AppModule", "provideBannerUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override public BannerUtils get() {
      return module.provideBannerUtils();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see AppModule#providePlatformUtils()
   */
  public static final class ProvidePlatformUtilsProvidesAdapter extends ProvidesBinding<PlatformUtils> implements Provider<PlatformUtils> {
    private final AppModule module;

    public ProvidePlatformUtilsProvidesAdapter(AppModule module) {
      super("ua.galraro.fastfood.untils.PlatformUtils", true, "ua.galraro.fastfood.modules.AppModule", "providePlatformUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override public PlatformUtils get() {
      return module.providePlatformUtils();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see AppModule#provideDataManager(FoodApi, SociallifeApi, PreferenceUtils)
   */
  public static final class ProvideDataManagerProvidesAdapter extends ProvidesBinding<DataManager> implements Provider<DataManager> {
    private final AppModule module;
    private Binding<FoodApi> foodApi;
    private Binding<SociallifeApi> sociallifeApi;
    private Binding<PreferenceUtils> preferenceUtils;

    public ProvideDataManagerProvidesAdapter(AppModule module) {
      super("ua.galraro.fastfood.DataManager", true, "ua.galraro.fastfood.modules.AppModule", "provideDataManager");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Linking calls attach before any get, and get relies on the three fields it sets here.
     */
    @Override public void attach(Linker linker) {
      // AppModule is passed as the requester so that lookup errors name it. The class loader is
      // the one that loaded this adapter.
      foodApi = (Binding<FoodApi>) linker.requestBinding("ua.galraro.fastfood.net.FoodApi", AppModule.class, getClass().getClassLoader());
      sociallifeApi = (Binding<SociallifeApi>) linker.requestBinding("ua.galraro.fastfood.net.SociallifeApi", AppModule.class, getClass().getClassLoader());
      preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", AppModule.class, getClass().getClassLoader());
    }

    /**
     * The three go into getBindings rather than injectMembersBindings, because they are passed as
     * method arguments and not set into fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(foodApi);
      getBindings.add(sociallifeApi);
      getBindings.add(preferenceUtils);
    }

    @Override public DataManager get() {
      // Each value comes through its own binding, so the PreferenceUtils passed here is the same
      // singleton the preference adapter hands out elsewhere.
      return module.provideDataManager(foodApi.get(), sociallifeApi.get(), preferenceUtils.get());
    }
  }
}
