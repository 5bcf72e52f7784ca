/*
 * Supplies AboutDishFragment instances to the Dagger object graph and fills their injected fields.
 * attach resolves a binding for each of the four dependencies and for the members-only binding of
 * BaseFragment, and getDependencies reports all five to the graph. get creates a fragment with the
 * no-argument constructor and hands it to injectMembers, which sets the four fields and then lets
 * the BaseFragment binding fill the inherited ones. attach must run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package ua.galraro.fastfood.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

public final class AboutDishFragment$$InjectAdapter extends Binding<AboutDishFragment> implements Provider<AboutDishFragment>, MembersInjector<AboutDishFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<DataManager> dataManager;
  private Binding<FoodApi> foodApi;
  private Binding<PlatformUtils> platformUtils;
  private Binding<BaseFragment> supertype;

  public AboutDishFragment$$InjectAdapter() {
    // The first key is used to provide the type, the "members/" key to inject its fields; false
    // marks the binding as not a singleton.
    super("ua.galraro.fastfood.ui.fragment.AboutDishFragment", "members/ua.galraro.fastfood.ui.fragment.AboutDishFragment", false, AboutDishFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", AboutDishFragment.class, getClass().getClassLoader());
    dataManager = (Binding<DataManager>) linker.requestBinding("ua.galraro.fastfood.DataManager", AboutDishFragment.class, getClass().getClassLoader());
    foodApi = (Binding<FoodApi>) linker.requestBinding("ua.galraro.fastfood.net.FoodApi", AboutDishFragment.class, getClass().getClassLoader());
    platformUtils = (Binding<PlatformUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PlatformUtils", AboutDishFragment.class, getClass().getClassLoader());
    // Requests the members-only key of BaseFragment, so the inherited fields are filled by that
    // class's own binding rather than here.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseFragment", AboutDishFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into injectMembersBindings and none into getBindings, because they are only used
    // to set fields, not to call a constructor.
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(foodApi);
    injectMembersBindings.add(platformUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AboutDishFragment get() {
    AboutDishFragment result = new AboutDishFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AboutDishFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    object.dataManager = dataManager.get();
    object.foodApi = foodApi.get();
    object.platformUtils = platformUtils.get();
    // The superclass fields are injected after this class's own four fields.
    supertype.injectMembers(object);
  }
}
