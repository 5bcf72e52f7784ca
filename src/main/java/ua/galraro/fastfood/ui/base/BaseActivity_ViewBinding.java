/*
 * Sets BaseActivity's toolbar field from the view tree when bound and clears it on unbind. Because
 * unbind nulls target, a second unbind throws.
 */
package ua.galraro.fastfood.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

/**
 * Binds BaseActivity's toolbar. It serves every subclass that has no binding of its own.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the layout has no R.id.toolbar or that view is not a Toolbar, so every
    // layout bound this way needs one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
