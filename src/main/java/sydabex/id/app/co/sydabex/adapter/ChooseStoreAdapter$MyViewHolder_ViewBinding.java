/*
 * Binds the views of one store row into a ChooseStoreAdapter.MyViewHolder and later releases them.
 * The constructor looks up each required child of the row view by its id, casts it to the field's
 * widget type and stores it on the holder, and unbind nulls those same fields. Each binding
 * instance can be unbound only once, because a second call finds its target already cleared and
 * throws.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ChooseStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseStoreAdapter.MyViewHolder target;

  @UiThread
  public ChooseStoreAdapter$MyViewHolder_ViewBinding(ChooseStoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an error naming the quoted field if the row
    // layout has no view with this id, or if the view has another type.
    target.storePic = Utils.findRequiredViewAsType(source, R.id.store_pic, "field 'storePic'", FrameLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", FrameLayout.class);
    target.imagestoreaa = Utils.findRequiredViewAsType(source, R.id.imagestoreaa, "field 'imagestoreaa'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChooseStoreAdapter.MyViewHolder target = this.target;
    // Clearing target right after this check makes a repeated unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storePic = null;
    target.storeName = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.selected = null;
    target.imagestoreaa = null;
  }
}
