/*
 * Lets the graph fill a MainActivity. attach looks up the DataManager binding and the BaseActivity
 * members binding. injectMembers then sets the field and hands the same object to the parent's
 * injector, so the inherited fields get filled too.
 */
package ua.galraro.fastfood.ui;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.ui.base.BaseActivity;

/**
 * Fills MainActivity's DataManager, then lets the BaseActivity binding inject the parent's
 * members.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<DataManager> dataManager;
  private Binding<BaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // The false flag means MainActivity is not kept as a singleton. The members key is the one
    // ActivityModule lists in its injects.
    super("ua.galraro.fastfood.ui.MainActivity", "members/ua.galraro.fastfood.ui.MainActivity", false, MainActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    dataManager = (Binding<DataManager>) linker.requestBinding("ua.galraro.fastfood.DataManager", MainActivity.class, getClass().getClassLoader());
    // The false flag lets BaseActivity have no injected fields of its own. The true flag marks the
    // request as library, so it is not reported as unused.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.galraro.fastfood.ui.base.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field-filling bindings for an existing object, so they go into
    // injectMembersBindings.
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.dataManager = dataManager.get();
    supertype.injectMembers(object);
  }
}
