/*
 * Dagger 1 members-injection binding for BaseActivity. attach resolves bindings for the two
 * injected utility fields and for InjectingActivity's own members. getDependencies reports those
 * three to the graph, and injectMembers fills the fields and then hands the object on. attach must
 * run before injectMembers, because the three Binding fields stay null until then.
 */
package ua.galraro.fastfood.ui.base;

import com.fizzbuzz.android.dagger.InjectingActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.galraro.fastfood.untils.BannerUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity>
        implements MembersInjector<BaseActivity> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<BannerUtils> bannerUtils;
  private Binding<InjectingActivity> supertype;

  public BaseActivity$$InjectAdapter() {
    // The members key with a null provide key and a false singleton flag means this binding only
    // injects into an existing instance and never constructs one.
    super(null, "members/ua.galraro.fastfood.ui.base.BaseActivity", false, BaseActivity.class);
  }

  @Override public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.fastfood.untils.PreferenceUtils", BaseActivity.class, getClass().getClassLoader());
    bannerUtils = (Binding<BannerUtils>) linker.requestBinding("ua.galraro.fastfood.untils.BannerUtils", BaseActivity.class, getClass().getClassLoader());
    supertype = (Binding<InjectingActivity>) linker.requestBinding("members/com.fizzbuzz.android.dagger.InjectingActivity", BaseActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(bannerUtils);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(BaseActivity object) {
    object.preferenceUtils = preferenceUtils.get();
    object.bannerUtils = bannerUtils.get();
    // Runs after the two field assignments, so InjectingActivity's own injected members are filled
    // on the same object.
    supertype.injectMembers(object);
  }

}
