/*
 * Dagger binding that builds SupportFragment instances and fills their injected fields. The linker
 * first calls attach, which looks up bindings by key for the four field types and for the members
 * of BaseFragment. getDependencies then reports all five as members-injection dependencies, so
 * they are linked before use. get constructs a fragment with its no-argument constructor and
 * passes it to injectMembers, which sets the four fields and then delegates to the BaseFragment
 * members binding.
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

public final class SupportFragment$$InjectAdapter extends Binding<SupportFragment> implements Provider<SupportFragment>, MembersInjector<SupportFragment> {
  private Binding<PreferenceUtils> preferenceUtils;

  private Binding<PlatformUtils> platformUtils;

  private Binding<DataManager> dataManager;

  private Binding<FoodApi> foodApi;

  private Binding<BaseFragment> supertype;

  public SupportFragment$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get call returns a new fragment.
    super("ua.galraro.fastfood.ui.fragment.SupportFragment", "members/ua.galraro.fastfood.ui.fragment.SupportFragment", false, SupportFragment.class);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", SupportFragment.class, getClass().getClassLoader());
    platformUtils = (Binding<PlatformUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PlatformUtils", SupportFragment.class, getClass().getClassLoader());
    dataManager = (Binding<DataManager>) linker.requestBinding("ua.galraro.fastfood.DataManager", SupportFragment.class, getClass().getClassLoader());
    foodApi = (Binding<FoodApi>) linker.requestBinding("ua.galraro.fastfood.net.FoodApi", SupportFragment.class, getClass().getClassLoader());
    // Asks only for BaseFragment's members binding; false means BaseFragment need not have
    // injections of its own, and true marks it as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseFragment", SupportFragment.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go to injectMembersBindings and none to getBindings, because the constructor takes
    // no arguments.
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(platformUtils);
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(foodApi);
    injectMembersBindings.add(supertype);
  }
  
  @Override
  public SupportFragment get() {
    SupportFragment result = new SupportFragment();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(SupportFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    object.platformUtils = platformUtils.get();
    object.dataManager = dataManager.get();
    object.foodApi = foodApi.get();
    // The superclass fields are filled after this class's own four fields.
    supertype.injectMembers(object);
  }

}
