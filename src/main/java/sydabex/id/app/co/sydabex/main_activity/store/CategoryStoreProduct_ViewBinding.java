/*
 * Wires the views of a CategoryStoreProduct screen into that object's fields, connects its back
 * button, and later tears all of it down again. The one-argument constructor looks views up under
 * the window's decor view, and the two-argument one looks them up under any given root. Each
 * lookup is by resource id and must find a view of the stated type. unbind clears every field and
 * detaches the back button's listener, and it may run only once per binding object, because it
 * nulls target and throws if called again.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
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
import carbon.widget.RecyclerView;
import carbon.widget.ScrollView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class CategoryStoreProduct_ViewBinding implements Unbinder {
  /**
   * Holds the screen being bound until unbind runs; a null value afterwards marks this binding as
   * cleared.
   */
  private CategoryStoreProduct target;

  /**
   * Keeps the back button view so unbind can still remove its click listener after the target's
   * own field has been nulled.
   */
  private View view7f0900a0;

  public CategoryStoreProduct_ViewBinding(CategoryStoreProduct target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryStoreProduct_ViewBinding(final CategoryStoreProduct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted text names the field in the error. A layout change that drops or retypes one
    // of these views therefore fails here at bind time, not later at first use.
    target.btnCategoryCivilWork = Utils.findRequiredViewAsType(source, R.id.btn_category_civil_work, "field 'btnCategoryCivilWork'", AppCompatButton.class);
    target.btnCategoryArchitectural = Utils.findRequiredViewAsType(source, R.id.btn_category_architectural, "field 'btnCategoryArchitectural'", AppCompatButton.class);
    target.btnCategoryElectricity = Utils.findRequiredViewAsType(source, R.id.btn_category_electricity, "field 'btnCategoryElectricity'", AppCompatButton.class);
    target.btnCategoryPlumbing = Utils.findRequiredViewAsType(source, R.id.btn_category_plumbing, "field 'btnCategoryPlumbing'", AppCompatButton.class);
    target.btnCategoryAccessories = Utils.findRequiredViewAsType(source, R.id.btn_category_accessories, "field 'btnCategoryAccessories'", AppCompatButton.class);
    target.btnCategoryTools = Utils.findRequiredViewAsType(source, R.id.btn_category_tools, "field 'btnCategoryTools'", AppCompatButton.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ScrollView.class);
    // Separators are kept as plain View, so no type check is made for them.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.subCategoryList = Utils.findRequiredViewAsType(source, R.id.sub_category_list, "field 'subCategoryList'", GridView.class);
    // The back button is fetched as a plain View first because the same view serves both the field
    // and the click listener; the quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    view7f0900a0 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls didTapBack once.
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
    target.cartItems = Utils.findRequiredViewAsType(source, R.id.cart_items, "field 'cartItems'", RecyclerView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.btnCartNext = Utils.findRequiredViewAsType(source, R.id.btn_cart_next, "field 'btnCartNext'", Button.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", TextView.class);
    target.drawerActivityCategory = Utils.findRequiredViewAsType(source, R.id.drawer_activity_category, "field 'drawerActivityCategory'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    CategoryStoreProduct target = this.target;
    // A second call to unbind on the same object fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCategoryCivilWork = null;
    target.btnCategoryArchitectural = null;
    target.btnCategoryElectricity = null;
    target.btnCategoryPlumbing = null;
    target.btnCategoryAccessories = null;
    target.btnCategoryTools = null;
    target.categoryList = null;
    target.separator = null;
    target.subCategoryList = null;
    target.btnNavBack = null;
    target.btnNavCart = null;
    target.title = null;
    target.searchField = null;
    target.searchBox = null;
    target.actionBar = null;
    target.cartIcon = null;
    target.cartTitle = null;
    target.btnNavClose = null;
    target.cartItems = null;
    target.separator2 = null;
    target.btnCartNext = null;
    target.cartTotal = null;
    target.drawerActivityCategory = null;

    // The listener is detached through the kept view because target.btnNavBack was already nulled
    // above; this also drops the anonymous listener's reference to the old target.
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
