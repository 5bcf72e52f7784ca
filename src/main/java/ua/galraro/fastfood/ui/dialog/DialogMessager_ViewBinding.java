/*
 * Assigns the dialog's recyclerView from the view with id list when bound, and nulls it on unbind
 * so the dialog keeps no reference to the views.
 */
package ua.galraro.fastfood.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

/**
 * Binds the list of support answers.
 */
public class DialogMessager_ViewBinding<T extends DialogMessager> implements Unbinder {
  protected T target;

  @UiThread
  public DialogMessager_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind a second time ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
