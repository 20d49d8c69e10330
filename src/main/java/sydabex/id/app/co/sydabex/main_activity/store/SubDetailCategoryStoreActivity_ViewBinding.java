/*
 * Connects the views in the product grid screen's layout to SubDetailCategoryStoreActivity's
 * fields, links the back button to didTapBack, and undoes both in unbind. Construction from the
 * activity alone searches its decor view, so setContentView must already have run; the second
 * constructor accepts any root view. Each field is looked up by resource id and must exist with
 * the stated type, or binding throws. unbind nulls every field and the back button listener once
 * per binding object.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class SubDetailCategoryStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are cleared.
   */
  private SubDetailCategoryStoreActivity target;

  /**
   * Keeps the back button view so its listener can be removed after the field is nulled.
   */
  private View view7f0900a0;

  public SubDetailCategoryStoreActivity_ViewBinding(SubDetailCategoryStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubDetailCategoryStoreActivity_ViewBinding(final SubDetailCategoryStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted text naming the field, so
    // layout changes surface at bind time.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.boxCategory = Utils.findRequiredViewAsType(source, R.id.box_category, "field 'boxCategory'", LinearLayout.class);
    target.gritProduct = Utils.findRequiredViewAsType(source, R.id.grit_product, "field 'gritProduct'", GridView.class);
    // Fetched as a plain View because it backs both the btnNavBack field and the didTapBack click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    view7f0900a0 = view;
    // Debouncing drops repeat clicks that arrive before the first is handled, so a double tap
    // leaves the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.didTapBack();
      }
    });
    target.btnNavCart = Utils.findRequiredViewAsType(source, R.id.btn_nav_cart, "field 'btnNavCart'", AppCompatImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.cartIcon = Utils.findRequiredViewAsType(source, R.id.cart_icon, "field 'cartIcon'", AppCompatImageView.class);
    target.cartTitle = Utils.findRequiredViewAsType(source, R.id.cart_title, "field 'cartTitle'", TextView.class);
    target.btnNavClose = Utils.findRequiredViewAsType(source, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.cartItems = Utils.findRequiredViewAsType(source, R.id.cart_items, "field 'cartItems'", RecyclerView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.btnCartNext = Utils.findRequiredViewAsType(source, R.id.btn_cart_next, "field 'btnCartNext'", Button.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", TextView.class);
    // This screen's drawer id is drawer_activity_product, so the layout it binds against must
    // contain that id.
    target.drawerActivityProduct = Utils.findRequiredViewAsType(source, R.id.drawer_activity_product, "field 'drawerActivityProduct'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    SubDetailCategoryStoreActivity target = this.target;
    // Calling unbind twice fails here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.boxCategory = null;
    target.gritProduct = null;
    target.btnNavBack = null;
    target.btnNavCart = null;
    target.title = null;
    target.searchField = null;
    target.searchBox = null;
    target.actionBar = null;
    target.cartIcon = null;
    target.cartTitle = null;
    target.btnNavClose = null;
    target.separator = null;
    target.cartItems = null;
    target.separator2 = null;
    target.btnCartNext = null;
    target.cartTotal = null;
    target.drawerActivityProduct = null;

    // Detached through the kept view since the target's field is already null, which releases the
    // listener's reference to the activity.
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
