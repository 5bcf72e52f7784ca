/*
 * Registers each provider method of NetworkModule with Dagger's binding graph under a string key
 * of the form "@Qualifier()/type" or a bare type name, wrapping each method in a nested binding
 * class whose get() calls that method on the shared module instance. Bindings that take arguments
 * ask the Linker for their inputs by key in attach(), report them in getDependencies() so the
 * graph can check them, and read them in get(); attach must therefore run before get, or the input
 * fields are still null. The chains run endpoint URL, OkHttpClient and Gson converter into a
 * qualified Retrofit, then into FoodApi or SociallifeApi.
 */
package ua.galraro.fastfood.modules;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Module adapter for {@link NetworkModule}.
 */
public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  /**
   * All three lists are empty: the module names no injection targets, static injections or
   * included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NetworkModule$$ModuleAdapter() {
    // The module is not complete, so inputs such as PreferenceUtils may be bound by other modules;
    // library mode keeps unused bindings from being reported as errors.
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public NetworkModule newModule() {
    return new NetworkModule();
  }

  /**
   * Nine keys are contributed, one per provider method; each key must match, character for
   * character, the strings that other adapters pass to requestBinding, or linking fails with an
   * unresolved binding.
   */
  @Override public void getBindings(BindingsGroup map, NetworkModule module) {
    // Food URL key; ProvideFoodRestAdapterProvidesAdapter requests this exact string for its
    // baseUrl.
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.FoodApiUrl()/java.lang.String", new ProvideFoodEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.SocialApiUrl()/java.lang.String", new ProvideMainEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.fastfood.net.FoodApi", new ProvideFoodApiProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.fastfood.net.SociallifeApi", new ProvideSociallifeApiProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.FoodRetrofit()/retrofit2.Retrofit", new ProvideFoodRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.SocialRetrofit()/retrofit2.Retrofit", new ProvideSocialRestAdapterProvidesAdapter(module));
    // The one OkHttpClient binding is unqualified, so both Retrofit bindings resolve to the same
    // client.
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    // Two GsonConverterFactory bindings coexist only because their qualifier prefixes give them
    // distinct keys.
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory", new ProvideGsonConverterFactorySocialProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.fastfood.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory", new ProvideGsonConverterFactoryFoodProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideGsonConverterFactoryFood()
   */
  public static final class ProvideGsonConverterFactoryFoodProvidesAdapter extends ProvidesBinding<GsonConverterFactory> implements Provider<GsonConverterFactory> {
    private final NetworkModule module;

    public ProvideGsonConverterFactoryFoodProvidesAdapter(NetworkModule module) {
      // Arguments are the binding key, the singleton flag, and the module class and method
      // reported as the binding's source; true makes the graph keep the first result.
      super("@ua.galraro.fastfood.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory", true, "ua.galraro.fastfood.modules.NetworkModule", "provideGsonConverterFactoryFood");
      this.module = module;
      // Library mode keeps this binding from being flagged if nothing in the graph injects it.
      setLibrary(true);
    }

    @Override public GsonConverterFactory get() {
      // No inputs, so this class overrides neither attach nor getDependencies.
      return module.provideGsonConverterFactoryFood();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideGsonConverterFactorySocial()
   */
  public static final class ProvideGsonConverterFactorySocialProvidesAdapter extends ProvidesBinding<GsonConverterFactory> implements Provider<GsonConverterFactory> {
    private final NetworkModule module;

    public ProvideGsonConverterFactorySocialProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.fastfood.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory", true, "ua.galraro.fastfood.modules.NetworkModule", "provideGsonConverterFactorySocial");
      this.module = module;
      setLibrary(true);
    }

    @Override public GsonConverterFactory get() {
      return module.provideGsonConverterFactorySocial();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideHttpClient()
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    /**
     * Shared by both Retrofit adapters through the unqualified key "okhttp3.OkHttpClient".
     */
    private final NetworkModule module;

    public ProvideHttpClientProvidesAdapter(NetworkModule module) {
      super("okhttp3.OkHttpClient", true, "ua.galraro.fastfood.modules.NetworkModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public OkHttpClient get() {
      return module.provideHttpClient();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideSocialRestAdapter(String, OkHttpClient, GsonConverterFactory)
   */
  public static final class ProvideSocialRestAdapterProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    private final NetworkModule module;
    /**
     * Filled in attach(); null until the linker has run, so get() depends on that ordering.
     */
    private Binding<String> baseUrl;
    private Binding<OkHttpClient> httpClient;
    private Binding<GsonConverterFactory> gsonConverterFactory;

    public ProvideSocialRestAdapterProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.fastfood.modules.SocialRetrofit()/retrofit2.Retrofit", true, "ua.galraro.fastfood.modules.NetworkModule", "provideSocialRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Each request uses the social qualifiers, so this Retrofit gets the fixed social URL and
      // the converter with only the Developers deserializer.
      baseUrl = (Binding<String>) linker.requestBinding("@ua.galraro.fastfood.modules.SocialApiUrl()/java.lang.String", NetworkModule.class, getClass().getClassLoader());
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
      gsonConverterFactory = (Binding<GsonConverterFactory>) linker.requestBinding("@ua.galraro.fastfood.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory", NetworkModule.class, getClass().getClassLoader());
    }

    /**
     * Adding all three inputs lets the graph check and link them before this binding is used;
     * injectMembersBindings stays empty because nothing is field-injected here.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseUrl);
      getBindings.add(httpClient);
      getBindings.add(gsonConverterFactory);
    }

    @Override public Retrofit get() {
      // Argument order matches the provider method's signature: URL, client, converter.
      return module.provideSocialRestAdapter(baseUrl.get(), httpClient.get(), gsonConverterFactory.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideFoodRestAdapter(String, OkHttpClient, GsonConverterFactory)
   */
  public static final class ProvideFoodRestAdapterProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    private final NetworkModule module;
    private Binding<String> baseUrl;
    private Binding<OkHttpClient> httpClient;
    private Binding<GsonConverterFactory> gsonConverterFactory;

    public ProvideFoodRestAdapterProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.fastfood.modules.FoodRetrofit()/retrofit2.Retrofit", true, "ua.galraro.fastfood.modules.NetworkModule", "provideFoodRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the food URL key, which is bound to a value read from PreferenceUtils.
      baseUrl = (Binding<String>) linker.requestBinding("@ua.galraro.fastfood.modules.FoodApiUrl()/java.lang.String", NetworkModule.class, getClass().getClassLoader());
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
      // The food converter key selects the Gson instance with the six recipe-model deserializers.
      gsonConverterFactory = (Binding<GsonConverterFactory>) linker.requestBinding("@ua.galraro.fastfood.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseUrl);
      getBindings.add(httpClient);
      getBindings.add(gsonConverterFactory);
    }

    @Override public Retrofit get() {
      // Calls into provideFoodRestAdapter; with the singleton flag the graph calls it once and
      // reuses the Retrofit.
      return module.provideFoodRestAdapter(baseUrl.get(), httpClient.get(), gsonConverterFactory.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideSociallifeApi(Retrofit)
   */
  public static final class ProvideSociallifeApiProvidesAdapter extends ProvidesBinding<SociallifeApi> implements Provider<SociallifeApi> {
    private final NetworkModule module;
    private Binding<Retrofit> restAdapter;

    public ProvideSociallifeApiProvidesAdapter(NetworkModule module) {
      super("ua.galraro.fastfood.net.SociallifeApi", true, "ua.galraro.fastfood.modules.NetworkModule", "provideSociallifeApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The SocialRetrofit qualifier is what keeps this API off the food base URL, since both
      // Retrofit bindings share a type.
      restAdapter = (Binding<Retrofit>) linker.requestBinding("@ua.galraro.fastfood.modules.SocialRetrofit()/retrofit2.Retrofit", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public SociallifeApi get() {
      // Delegates to Retrofit.create through the module, yielding a proxy implementing
      // SociallifeApi.
      return module.provideSociallifeApi(restAdapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideFoodApi(Retrofit)
   */
  public static final class ProvideFoodApiProvidesAdapter extends ProvidesBinding<FoodApi> implements Provider<FoodApi> {
    private final NetworkModule module;
    private Binding<Retrofit> restAdapter;

    public ProvideFoodApiProvidesAdapter(NetworkModule module) {
      super("ua.galraro.fastfood.net.FoodApi", true, "ua.galraro.fastfood.modules.NetworkModule", "provideFoodApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Must name the FoodRetrofit key; the unqualified Retrofit type has no binding here.
      restAdapter = (Binding<Retrofit>) linker.requestBinding("@ua.galraro.fastfood.modules.FoodRetrofit()/retrofit2.Retrofit", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public FoodApi get() {
      return module.provideFoodApi(restAdapter.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideMainEndpoint()
   */
  public static final class ProvideMainEndpointProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final NetworkModule module;

    public ProvideMainEndpointProvidesAdapter(NetworkModule module) {
      // The key says SocialApiUrl while the method is provideMainEndpoint; they are linked only
      // through this string.
      super("@ua.galraro.fastfood.modules.SocialApiUrl()/java.lang.String", true, "ua.galraro.fastfood.modules.NetworkModule", "provideMainEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override public String get() {
      return module.provideMainEndpoint();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider#get()}.
   * @see NetworkModule#provideFoodEndpoint(PreferenceUtils)
   */
  public static final class ProvideFoodEndpointProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final NetworkModule module;
    /**
     * PreferenceUtils has no binding in this module; it must come from another module in the same
     * graph.
     */
    private Binding<PreferenceUtils> preferenceUtils;

    public ProvideFoodEndpointProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.fastfood.modules.FoodApiUrl()/java.lang.String", true, "ua.galraro.fastfood.modules.NetworkModule", "provideFoodEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolved from elsewhere in the graph, which is allowed because the module is declared
      // incomplete.
      preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", NetworkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferenceUtils);
    }

    @Override public String get() {
      // Because the binding is singleton, the preference is read once and later changes do not
      // reach the Retrofit already built.
      return module.provideFoodEndpoint(preferenceUtils.get());
    }
  }
}
