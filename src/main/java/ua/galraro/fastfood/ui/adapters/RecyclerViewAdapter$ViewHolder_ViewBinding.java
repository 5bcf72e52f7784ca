/*
 * Looks up the seven views of a recipe row by id and stores them in the matching fields of
 * RecyclerViewAdapter.ViewHolder; unbind() clears those fields again.
 */
package ua.galraro.fastfood.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.galraro.fastfood.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding<T extends RecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view is not of the
    // requested type, and the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.dish_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dish_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.dish_like, "field 'like'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.dish_people, "field 'people'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.dish_image, "field 'image'", ImageView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.dish_image_like, "field 'imageLike'", ImageView.class);
    target.imageFavorite = Utils.findRequiredViewAsType(source, R.id.dish_imege_favorite, "field 'imageFavorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;
    target.like = null;
    target.people = null;
    target.image = null;
    target.imageLike = null;
    target.imageFavorite = null;

    this.target = null;
  }
}
