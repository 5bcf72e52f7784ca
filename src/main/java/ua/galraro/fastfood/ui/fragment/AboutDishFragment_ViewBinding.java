/*
 * Connects AboutDishFragment's view fields to views in the inflated layout and sends clicks on the
 * like and favorite icons to favoriteLike. The constructor looks up each required view by id and
 * fails when one is missing or of the wrong type, keeping the two clickable views so that unbind
 * can remove their listeners. unbind clears every field and listener and can run only once.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ua.galraro.fastfood.R;

public class AboutDishFragment_ViewBinding<T extends AboutDishFragment> implements Unbinder {
  protected T target;

  /**
   * The like icon, kept so that unbind can remove its click listener.
   */
  private View view2131624120;

  /**
   * The favorite icon, kept for the same reason.
   */
  private View view2131624123;

  @UiThread
  public AboutDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.about_dish_title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.about_dish_info, "field 'info'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.about_dish_like_text, "field 'likeText'", TextView.class);
    target.countPeople = Utils.findRequiredViewAsType(source, R.id.about_dish_count_people, "field 'countPeople'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.about_dish_time, "field 'time'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.about_dish_lire_image, "field 'likeImage' and method 'favoriteLike'");
    target.likeImage = Utils.castView(view, R.id.about_dish_lire_image, "field 'likeImage'", ImageView.class);
    view2131624120 = view;
    // The debouncing listener ignores a second click that arrives before the first one is released
    // on the main thread, so a quick double tap calls favoriteLike once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteLike(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.about_dish_photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_favorite, "field 'favoriteImage' and method 'favoriteLike'");
    target.favoriteImage = Utils.castView(view, R.id.about_favorite, "field 'favoriteImage'", ImageView.class);
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteLike(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;
    target.title = null;
    target.info = null;
    target.likeText = null;
    target.countPeople = null;
    target.time = null;
    target.likeImage = null;
    target.photo = null;
    target.favoriteImage = null;

    view2131624120.setOnClickListener(null);
    view2131624120 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
