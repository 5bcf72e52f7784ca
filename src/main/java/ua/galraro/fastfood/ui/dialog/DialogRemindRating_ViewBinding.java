/*
 * Wires the three choice views of the rating reminder to the dialog's click method, which receives
 * the tapped view. bindClick finds each required view and attaches a debouncing listener. unbind
 * removes the three listeners and then drops the target.
 */
package ua.galraro.fastfood.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

/**
 * Routes the three choices to click(); the views are kept so unbind can detach the listeners.
 */
public class DialogRemindRating_ViewBinding<T extends DialogRemindRating> implements Unbinder {
  protected T target;

  private View viewChose1;

  private View viewChose2;

  private View viewChose3;

  @UiThread
  public DialogRemindRating_ViewBinding(final T target, View source) {
    this.target = target;

    viewChose1 = bindClick(target, source, R.id.chose1);
    viewChose2 = bindClick(target, source, R.id.chose2);
    viewChose3 = bindClick(target, source, R.id.chose3);
  }

  private static View bindClick(final DialogRemindRating target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'click'");
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    // This reads the field directly. Once target is null, a repeated unbind throws here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewChose1.setOnClickListener(null);
    viewChose1 = null;
    viewChose2.setOnClickListener(null);
    viewChose2 = null;
    viewChose3.setOnClickListener(null);
    viewChose3 = null;

    this.target = null;
  }
}
