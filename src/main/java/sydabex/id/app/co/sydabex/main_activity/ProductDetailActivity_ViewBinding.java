/*
 * Binds the product detail screen's eleven views by id from a source view and gives the back
 * button a click handler. The buy-now and cart buttons are bound only as fields. The one-argument
 * constructor searches the activity window's decor view, and each required lookup throws if the id
 * is missing or the view has another type. unbind nulls every field, removes the one listener and
 * fails if called a second time.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View viewBtnNavBack;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", AppCompatImageView.class);
    target.titleProduct = Utils.findRequiredViewAsType(source, R.id.title_product, "field 'titleProduct'", TextView.class);
    target.priceProduct = Utils.findRequiredViewAsType(source, R.id.price_product, "field 'priceProduct'", TextView.class);
    target.unitProduct = Utils.findRequiredViewAsType(source, R.id.unit_product, "field 'unitProduct'", TextView.class);
    // Bound as a plain View with no type check, since the field is declared as View.
    target.separator1 = Utils.findRequiredView(source, R.id.separator1, "field 'separator1'");
    target.titleProductDesc = Utils.findRequiredViewAsType(source, R.id.title_product_desc, "field 'titleProductDesc'", TextView.class);
    target.descProduct = Utils.findRequiredViewAsType(source, R.id.desc_product, "field 'descProduct'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    // Looked up untyped first so the same view can receive both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    viewBtnNavBack = view;
    // Passes the clicked view on to match didTapBack's parameter; a repeat click before the first
    // is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapBack(v);
      }
    });
    target.btnNavCart = Utils.findRequiredViewAsType(source, R.id.btn_nav_cart, "field 'btnNavCart'", AppCompatImageButton.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Guards against a second call, because target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.titleProduct = null;
    target.priceProduct = null;
    target.unitProduct = null;
    target.separator1 = null;
    target.titleProductDesc = null;
    target.descProduct = null;
    target.btnBuyNow = null;
    target.btnNavBack = null;
    target.btnNavCart = null;
    target.actionBar = null;

    // The separate reference is needed here because btnNavBack on the activity was nulled just
    // above.
    viewBtnNavBack.setOnClickListener(null);
    viewBtnNavBack = null;
  }
}
