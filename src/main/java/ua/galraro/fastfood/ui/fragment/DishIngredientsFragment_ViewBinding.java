/*
 * Finds the banner, the ingredients LinearLayout and the NestedScrollView in the given view and
 * stores them in the fragment's fields, and unbind clears those fields and then its own target.
 * Construct it on the UI thread with the fragment's inflated view. Call unbind at most once.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.fastfood.R;

/**
 * Binds the banner, the scroll view and the layout that the ingredient groups go into.
 */
public class DishIngredientsFragment_ViewBinding<T extends DishIngredientsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DishIngredientsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the view or has another type; the
    // quoted text names the field in that error.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.ingredientsLayout = Utils.findRequiredViewAsType(source, R.id.rela, "field 'ingredientsLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.ingredientsLayout = null;
    target.scrollView = null;

    // Dropping the target is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
