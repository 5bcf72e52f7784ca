/*
 * Butter Knife binding for SupportFragment. The constructor finds each required view in the
 * inflated layout, stores it in the fragment's fields, and wires both floating buttons to the
 * fragment's click method. unbind reverses this. The button views are also kept here so unbind can
 * remove their listeners. The required lookups throw if a view is missing or has the wrong type.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

public class SupportFragment_ViewBinding<T extends SupportFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the list_message button so unbind can clear its listener.
   */
  private View view2131624137;

  private View view2131624136;

  @UiThread
  public SupportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'name'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'text'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'category'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.list_message, "field 'listMessage' and method 'click'");
    target.listMessage = Utils.castView(view, R.id.list_message, "field 'listMessage'", FloatingActionButton.class);
    view2131624137 = view;
    // The debouncing listener ignores repeated taps that arrive together, so a fast double tap
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'click'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", FloatingActionButton.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.email = null;
    target.name = null;
    target.text = null;
    target.category = null;
    target.listMessage = null;
    target.sendMessage = null;

    // Removing the listeners drops the views' references, through the anonymous classes, to the
    // fragment.
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;

    this.target = null;
  }
}
