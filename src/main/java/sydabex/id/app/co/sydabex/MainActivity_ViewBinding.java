/*
 * Connects MainActivity's view fields and its tab and toolbar clicks to the inflated layout, and
 * undoes those links on unbind. The constructor looks up each id, checks the view's type and
 * stores it straight into the activity's package-private fields. Those field names and ids must
 * therefore match both the layout and MainActivity. Five clickable views are also kept here so
 * that unbind can remove their listeners later. ButterKnife.bind(this) in MainActivity reaches
 * this class by its name, which is the activity's name plus _ViewBinding.
 */
package sydabex.id.app.co.sydabex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.pagerAdapter.LockableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private MainActivity target;

  /**
   * These five views are held only so that unbind can strip the listeners the constructor sets on
   * them.
   */
  private View notifButtonView;
  private View cartButtonView;
  private View homeButtonView;
  private View transactionButtonView;
  private View userButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, and castView then fails
    // if the view is not of the declared class.
    view = Utils.findRequiredView(source, R.id.btn_nav_notif, "field 'btnNavNotif' and method 'didTapNotif'");
    target.btnNavNotif = Utils.castView(view, R.id.btn_nav_notif, "field 'btnNavNotif'", AppCompatImageButton.class);
    notifButtonView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // calls didTapNotif once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapNotif();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_cart, "field 'btnNavCart' and method 'didTapCart'");
    target.btnNavCart = Utils.castView(view, R.id.btn_nav_cart, "field 'btnNavCart'", AppCompatImageButton.class);
    cartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapCart();
      }
    });
    // Views without handlers are located and type-checked in a single step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LockableViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_home, "field 'btnTabHome' and method 'didTapHome'");
    target.btnTabHome = Utils.castView(view, R.id.btn_tab_home, "field 'btnTabHome'", AppCompatButton.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_transaction, "field 'btnTabTransaction' and method 'didTapTransaction'");
    target.btnTabTransaction = Utils.castView(view, R.id.btn_tab_transaction, "field 'btnTabTransaction'", AppCompatButton.class);
    transactionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapTransaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_user, "field 'btnTabUser' and method 'didTapAccount'");
    target.btnTabUser = Utils.castView(view, R.id.btn_tab_user, "field 'btnTabUser'", AppCompatButton.class);
    userButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapAccount();
      }
    });
    target.cartIcon = Utils.findRequiredViewAsType(source, R.id.cart_icon, "field 'cartIcon'", AppCompatImageView.class);
    target.cartTitle = Utils.findRequiredViewAsType(source, R.id.cart_title, "field 'cartTitle'", TextView.class);
    target.btnNavClose = Utils.findRequiredViewAsType(source, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    // The separators are bound as plain View, so no type check applies to them.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.cartItems = Utils.findRequiredViewAsType(source, R.id.cart_items, "field 'cartItems'", RecyclerView.class);
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.btnCartNext = Utils.findRequiredViewAsType(source, R.id.btn_cart_next, "field 'btnCartNext'", Button.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", TextView.class);
    // The same view that MainActivity.onCreate later stores in its static drawer field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any work is done, so a repeated call fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.btnNavNotif = null;
    target.btnNavCart = null;
    target.title = null;
    target.searchField = null;
    target.actionBar = null;
    target.fragmentContainer = null;
    target.btnTabHome = null;
    target.btnTabTransaction = null;
    target.btnTabUser = null;
    target.cartIcon = null;
    target.cartTitle = null;
    target.btnNavClose = null;
    target.separator = null;
    target.cartItems = null;
    target.separator2 = null;
    target.btnCartNext = null;
    target.cartTotal = null;
    target.drawerLayout = null;

    // The anonymous listeners hold the activity, so they are removed as well as the view
    // references.
    notifButtonView.setOnClickListener(null);
    notifButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    transactionButtonView.setOnClickListener(null);
    transactionButtonView = null;
    userButtonView.setOnClickListener(null);
    userButtonView = null;
  }
}
