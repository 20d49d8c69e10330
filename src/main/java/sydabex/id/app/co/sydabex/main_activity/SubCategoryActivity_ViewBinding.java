/*
 * Connects SubCategoryActivity's @BindView fields to the views under a given root and clears them
 * again on unbind. Each field is looked up by its resource id with ButterKnife's required-view
 * helpers, so a missing view makes binding fail at once. unbind nulls the same fields. The static
 * viewShop field carries no annotation and is not handled here.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ScrollView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class SubCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private SubCategoryActivity target;

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target) {
    // With only an activity given, the root searched is the window's decor view, which covers the
    // whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
    this.target = target;

    // The string names the field in the exception ButterKnife throws when the id is absent or the
    // view is not of the requested class.
    target.btnCategoryCivilWork = Utils.findRequiredViewAsType(source, R.id.btn_category_civil_work, "field 'btnCategoryCivilWork'", AppCompatButton.class);
    target.btnCategoryArchitectural = Utils.findRequiredViewAsType(source, R.id.btn_category_architectural, "field 'btnCategoryArchitectural'", AppCompatButton.class);
    target.btnCategoryElectricity = Utils.findRequiredViewAsType(source, R.id.btn_category_electricity, "field 'btnCategoryElectricity'", AppCompatButton.class);
    target.btnCategoryPlumbing = Utils.findRequiredViewAsType(source, R.id.btn_category_plumbing, "field 'btnCategoryPlumbing'", AppCompatButton.class);
    target.btnCategoryAccessories = Utils.findRequiredViewAsType(source, R.id.btn_category_accessories, "field 'btnCategoryAccessories'", AppCompatButton.class);
    target.btnCategoryTools = Utils.findRequiredViewAsType(source, R.id.btn_category_tools, "field 'btnCategoryTools'", AppCompatButton.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ScrollView.class);
    // The two separators are plain Views, so they are looked up without a type check.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.subCategoryList = Utils.findRequiredViewAsType(source, R.id.sub_category_list, "field 'subCategoryList'", GridView.class);
    target.btnNavBack = Utils.findRequiredViewAsType(source, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    target.btnNavCart = Utils.findRequiredViewAsType(source, R.id.btn_nav_cart, "field 'btnNavCart'", AppCompatImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", FrameLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.btnNavClose = Utils.findRequiredViewAsType(source, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.btnCartNext = Utils.findRequiredViewAsType(source, R.id.btn_cart_next, "field 'btnCartNext'", Button.class);
    target.drawerActivityCategory = Utils.findRequiredViewAsType(source, R.id.drawer_activity_category, "field 'drawerActivityCategory'", DrawerLayout.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads any of these fields gets null instead of a view.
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
    target.searchBox = null;
    target.actionBar = null;
    target.btnNavClose = null;
    target.separator2 = null;
    target.btnCartNext = null;
    target.drawerActivityCategory = null;
    target.searchField = null;
  }
}
