/*
 * Looks up the views of a SubDetailCategoryActivity layout, stores them in the activity's fields
 * and attaches click handlers to the back and cart buttons, then releases it all on unbind. The
 * two-argument constructor does the work and fails fast if any id is missing or has the wrong
 * type. The one-argument constructor searches the activity's whole window. The two clickable views
 * are also kept here, because unbind needs them to detach their listeners after it has nulled the
 * activity's fields.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SubDetailCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private SubDetailCategoryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the cart button's view field below does the
   * same.
   */
  private View btnNavBackView;

  private View btnNavCartView;

  @UiThread
  public SubDetailCategoryActivity_ViewBinding(SubDetailCategoryActivity target) {
    // The window's decor view is the root, so every view in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubDetailCategoryActivity_ViewBinding(final SubDetailCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.boxCategory = Utils.findRequiredViewAsType(source, R.id.box_category, "field 'boxCategory'", LinearLayout.class);
    target.gritProduct = Utils.findRequiredViewAsType(source, R.id.grit_product, "field 'gritProduct'", GridView.class);
    // The plain View is fetched first and cast afterwards because that same View also gets the
    // click listener; the description names both field and method so a lookup error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls didTapBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_cart, "field 'btnNavCart' and method 'didTapNav'");
    target.btnNavCart = Utils.castView(view, R.id.btn_nav_cart, "field 'btnNavCart'", AppCompatImageButton.class);
    btnNavCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapNav();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.cartIcon = Utils.findRequiredViewAsType(source, R.id.cart_icon, "field 'cartIcon'", AppCompatImageView.class);
    target.cartTitle = Utils.findRequiredViewAsType(source, R.id.cart_title, "field 'cartTitle'", TextView.class);
    target.btnNavClose = Utils.findRequiredViewAsType(source, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    // Both separators are bound as plain View, so their type is not checked.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.cartItems = Utils.findRequiredViewAsType(source, R.id.cart_items, "field 'cartItems'", RecyclerView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.btnCartNext = Utils.findRequiredViewAsType(source, R.id.btn_cart_next, "field 'btnCartNext'", Button.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", TextView.class);
    target.drawerActivityProduct = Utils.findRequiredViewAsType(source, R.id.drawer_activity_product, "field 'drawerActivityProduct'", DrawerLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDetailCategoryActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxCategory = null;
    target.gritProduct = null;
    target.btnNavBack = null;
    target.btnNavCart = null;
    target.title = null;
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
    target.categoryName = null;
    target.searchField = null;

    // Removing the listeners breaks the link from each button to the anonymous listener, which
    // still refers to the activity.
    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
    btnNavCartView.setOnClickListener(null);
    btnNavCartView = null;
  }
}
