/*
 * Assigns the three RecyclerView fields of the developers screen from the view when bound, and
 * sets them back to null on unbind, so code using them after unbind meets null.
 */
package ua.galraro.fastfood.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

/**
 * Binds the three grids of the developers screen.
 */
public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a RecyclerView, so the layout must
    // contain all three lists.
    target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'", RecyclerView.class);
    target.listContact = Utils.findRequiredViewAsType(source, R.id.list_contact, "field 'listContact'", RecyclerView.class);
    target.listGames = Utils.findRequiredViewAsType(source, R.id.list_games, "field 'listGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listProject = null;
    target.listContact = null;
    target.listGames = null;

    this.target = null;
  }
}
