package ua.galraro.fastfood.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Generated adapter to inject Dagger dependencies for
 * {@link DishIngredientsFragment}
 */
public final class DishIngredientsFragment$$InjectAdapter extends Binding<DishIngredientsFragment> implements Provider<DishIngredientsFragment>, MembersInjector<DishIngredientsFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<BaseFragment> supertype;

  public DishIngredientsFragment$$InjectAdapter() {
    // The first key is the provide key and the second the members key; false makes the binding
    // non-singleton, so get() builds a new fragment on each call.
    super("ua.galraro.fastfood.ui.fragment.DishIngredientsFragment", "members/ua.galraro.fastfood.ui.fragment.DishIngredientsFragment", false, DishIngredientsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", DishIngredientsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseFragment", DishIngredientsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the given graph node.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into injectMembersBindings because they only fill fields; the no-arg
    // constructor needs nothing.
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to provide instances for members of the given
   * graph node.
   */
  @Override
  public DishIngredientsFragment get() {
    // No arguments bundle is set here, so idRecipe stays 0 unless arguments are added afterwards.
    DishIngredientsFragment result = new DishIngredientsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to provide instances for members of the given
   * graph node.
   */
  @Override
  public void injectMembers(DishIngredientsFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    // This class's own field is set first, then BaseFragment's injected fields.
    supertype.injectMembers(object);
  }

}
