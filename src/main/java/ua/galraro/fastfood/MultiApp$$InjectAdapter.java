/*
 * Dagger binding that builds and injects MultiApp. attach asks the linker for the PreferenceUtils
 * binding and for the members binding of InjectingApplication. get creates a MultiApp and passes
 * it to injectMembers, which sets the preferenceUtils field and then lets the supertype binding
 * inject the inherited members.
 */
package ua.galraro.fastfood;

import com.fizzbuzz.android.dagger.InjectingApplication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * A dependency injection binding for <code>MultiApp</code>.
 */
public final class MultiApp$$InjectAdapter extends Binding<MultiApp> implements Provider<MultiApp>, MembersInjector<MultiApp>   {

    private Binding<PreferenceUtils> preferenceUtils;
    private Binding<InjectingApplication> supertype;
    
    public MultiApp$$InjectAdapter() {
        super("ua.galraro.fastfood.MultiApp", "members/ua.galraro.fastfood.MultiApp", false, MultiApp.class);
    }

    public void attach(Linker linker) {
      preferenceUtils = (Binding<PreferenceUtils>)linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", MultiApp.class, getClass().getClassLoader());
      // The "members/" key requests member injection for the superclass, not a provider for it.
      supertype = (Binding<InjectingApplication>)linker.requestBinding("members/com.fizzbuzz.android.dagger.InjectingApplication", MultiApp.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Both bindings count only as member-injection dependencies, because MultiApp is built with
     * its no-argument constructor.
     */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(preferenceUtils);
      injectMembersBindings.add(supertype);
    }

    /**
     * Returns a provided instance.
     */
    public MultiApp get() {
      MultiApp result = new MultiApp();
      injectMembers(result);
      return result;
    }

    /**
     * Injects any <code>@Inject</code> annotated fields in the
     * supplied <code>object</code>.
     */
    public void injectMembers(MultiApp object) {
      // The own field is set first, then the superclass members are injected.
      object.preferenceUtils = preferenceUtils.get();
      supertype.injectMembers(object);
    }

}
