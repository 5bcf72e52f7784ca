/*
 * Follows the same pattern for the favourites screen. The constructor sets mRecyclerView and
 * mAdView from the view, and unbind sets them to null, then the target. A second unbind throws
 * IllegalStateException.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.fastfood.R;

/**
 * Binds the favourites list and the banner.
 */
public class FavoriteFragment_ViewBinding<T extends FavoriteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FavoriteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mAdView = null;

    this.target = null;
  }
}
