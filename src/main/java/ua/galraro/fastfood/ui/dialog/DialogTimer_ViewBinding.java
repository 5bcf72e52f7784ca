/*
 * ButterKnife binder for DialogTimer. The constructor looks up the three pickers and the start
 * button in the given root view, fails if any is missing or of the wrong type, and wires a click
 * on the button to start(). unbind nulls those fields and removes the listener; a second call
 * throws because target is already cleared.
 */
package ua.galraro.fastfood.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

public class DialogTimer_ViewBinding<T extends DialogTimer> implements Unbinder {
  protected T target;

  /**
   * Keeps the start button so unbind can still detach its listener after the target's field is
   * nulled.
   */
  private View view2131623978;

  @UiThread
  public DialogTimer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pickerHours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'pickerHours'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'pickerMinute'", NumberPicker.class);
    target.pickerSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'pickerSeconds'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'button' and method 'start'");
    target.button = Utils.castView(view, R.id.start, "field 'button'", Button.class);
    view2131623978 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // and then immediately stop the timer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickerHours = null;
    target.pickerMinute = null;
    target.pickerSeconds = null;
    target.button = null;

    view2131623978.setOnClickListener(null);
    view2131623978 = null;

    this.target = null;
  }
}
