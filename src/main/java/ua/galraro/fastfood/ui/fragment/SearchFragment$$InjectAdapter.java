/*
 * Builds SearchFragment instances for the dependency graph and fills their injected field.
 * attach() must run first: it looks up the PreferenceUtils binding and the members binding of
 * BaseFragment, and both are reported as members-injection dependencies. get() creates a new
 * fragment on every call and passes it to injectMembers(). That method sets preferenceUtils first
 * and then lets the supertype binding fill BaseFragment's own fields.
 */
package ua.galraro.fastfood.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PreferenceUtils;

public final class SearchFragment$$InjectAdapter extends Binding<SearchFragment> implements Provider<SearchFragment>, MembersInjector<SearchFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<BaseFragment> supertype;

  public SearchFragment$$InjectAdapter() {
    super("ua.galraro.fastfood.ui.fragment.SearchFragment", "members/ua.galraro.fastfood.ui.fragment.SearchFragment", false, SearchFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", SearchFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the binding that injects BaseFragment's fields, not one that
    // provides a BaseFragment instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseFragment", SearchFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchFragment get() {
    SearchFragment result = new SearchFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchFragment object) {
    // Both bindings stay null until attach() has run, so calling this earlier fails.
    object.preferenceUtils = preferenceUtils.get();
    supertype.injectMembers(object);
  }

}
