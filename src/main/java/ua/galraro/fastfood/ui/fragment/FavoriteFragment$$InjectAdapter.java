package ua.galraro.fastfood.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Generated adapter to inject Dagger dependencies for
 * {@link FavoriteFragment}
 */
public final class FavoriteFragment$$InjectAdapter extends Binding<FavoriteFragment> implements Provider<FavoriteFragment>, MembersInjector<FavoriteFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<PlatformUtils> platformUtils;
  private Binding<DataManager> dataManager;
  private Binding<BaseFragment> supertype;

  public FavoriteFragment$$InjectAdapter() {
    // The provide and members keys name FavoriteFragment; false makes it non-singleton, so each
    // get() yields a new instance.
    super("ua.galraro.fastfood.ui.fragment.FavoriteFragment", "members/ua.galraro.fastfood.ui.fragment.FavoriteFragment", false, FavoriteFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", FavoriteFragment.class, getClass().getClassLoader());
    platformUtils = (Binding<PlatformUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PlatformUtils", FavoriteFragment.class, getClass().getClassLoader());
    dataManager = (Binding<DataManager>) linker.requestBinding("ua.galraro.fastfood.DataManager", FavoriteFragment.class, getClass().getClassLoader());
    // The members key asks only for BaseFragment's field injection, not for a way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseFragment", FavoriteFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the given graph node.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members bindings because the fragment is built with its no-arg
    // constructor and receives everything through fields.
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(platformUtils);
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to provide instances for members of the given
   * graph node.
   */
  @Override
  public FavoriteFragment get() {
    // The new fragment has no listener and no menu item; callers set those through the setters.
    FavoriteFragment result = new FavoriteFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to provide instances for members of the given
   * graph node.
   */
  @Override
  public void injectMembers(FavoriteFragment object) {
    // These fields are package-private, so this adapter, in the same package, can assign them
    // directly.
    object.preferenceUtils = preferenceUtils.get();
    object.platformUtils = platformUtils.get();
    object.dataManager = dataManager.get();
    // BaseFragment's injected fields are filled after this class's three fields.
    supertype.injectMembers(object);
  }

}
