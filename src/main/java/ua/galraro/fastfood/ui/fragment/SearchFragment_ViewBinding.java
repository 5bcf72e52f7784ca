/*
 * Connects a SearchFragment to its inflated layout by assigning seven view fields and routing
 * clicks on the all_dish and all_product headers to showAll. The constructor needs the inflated
 * root view, and each lookup throws if its id is missing or the view has the wrong type. unbind()
 * nulls the fields and removes both click listeners. It can run only once, because it also clears
 * target.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.fastfood.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the all_dish click listener; view2131624210 does the same for
   * all_product.
   */
  private View view2131624205;

  private View view2131624210;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typing = Utils.findRequiredViewAsType(source, R.id.text_typing, "field 'typing'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.search_all_base, "field 'content'", FrameLayout.class);
    target.listDish = Utils.findRequiredViewAsType(source, R.id.list_dish_search, "field 'listDish'", RecyclerView.class);
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product_search, "field 'listProduct'", RecyclerView.class);
    target.allProductShow = Utils.findRequiredViewAsType(source, R.id.all_product_show, "field 'allProductShow'", ImageView.class);
    target.allDishShow = Utils.findRequiredViewAsType(source, R.id.all_dish_show, "field 'allDishShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_dish, "method 'showAll'");
    view2131624205 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_product, "method 'showAll'");
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typing = null;
    target.mAdView = null;
    target.content = null;
    target.listDish = null;
    target.listProduct = null;
    target.allProductShow = null;
    target.allDishShow = null;

    // Removing the listeners stops the header views from calling showAll on a fragment whose
    // fields are now null.
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;

    this.target = null;
  }
}
