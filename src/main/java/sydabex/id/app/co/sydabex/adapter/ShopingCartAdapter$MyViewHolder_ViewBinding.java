/*
 * Connects the views of one ShopingCartAdapter row to its holder's fields and later clears them.
 * The constructor finds each view by id inside source and casts it to the field's type; a missing
 * view or a type mismatch fails with an exception naming the field. unbind works once: it clears
 * its holder reference before anything else, so a second call throws, then nulls each bound field
 * so the holder stops keeping the row's views.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ShopingCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopingCartAdapter.MyViewHolder target;

  @UiThread
  public ShopingCartAdapter$MyViewHolder_ViewBinding(ShopingCartAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id and type must match the holder's @BindView declaration and the pp_row_cart_item
    // layout; the lookups are independent, so their order has no effect.
    target.btnItemOption = Utils.findRequiredViewAsType(source, R.id.btn_item_option, "field 'btnItemOption'", AppCompatImageButton.class);
    target.imageStoreB = Utils.findRequiredViewAsType(source, R.id.imageStoreB, "field 'imageStoreB'", AppCompatImageView.class);
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", FrameLayout.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", FrameLayout.class);
    target.itemPieces = Utils.findRequiredViewAsType(source, R.id.item_pieces, "field 'itemPieces'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingCartAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemOption = null;
    target.imageStoreB = null;
    target.itemPic = null;
    target.selected = null;
    target.itemPieces = null;
    target.itemName = null;
    target.itemPrice = null;
  }
}
