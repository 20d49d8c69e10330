/*
 * Binds the first order step's views by id from a source view, connects three buttons to their
 * handlers, and releases them on unbind. The one-argument constructor uses the window's decor
 * view. Required lookups throw when an id is missing or the view is of another type, so the layout
 * set in onCreate must contain all twelve ids. The change-address, back and continue buttons call
 * didChangeAddress, didTapBack and didContinue with the clicked view. The set-address button is
 * bound only as a field and gets no listener here.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class Order_Activity_Step_One_ViewBinding implements Unbinder {
  private Order_Activity_Step_One target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the
   * activity's fields have been set to null.
   */
  private View viewBtnChangeAddress;

  private View viewBtnNavBack;

  private View viewBtnContinue;

  public Order_Activity_Step_One_ViewBinding(Order_Activity_Step_One target) {
    this(target, target.getWindow().getDecorView());
  }

  public Order_Activity_Step_One_ViewBinding(final Order_Activity_Step_One target, View source) {
    this.target = target;

    View view;
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    // Found as a plain View first because the same reference receives both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_change_address, "field 'btnChangeAddress' and method 'didChangeAddress'");
    target.btnChangeAddress = Utils.castView(view, R.id.btn_change_address, "field 'btnChangeAddress'", Button.class);
    viewBtnChangeAddress = view;
    // Debounced, so a second tap before the first is handled does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didChangeAddress(v);
      }
    });
    // Only a field binding; taps on this button are not routed anywhere by this class.
    target.btnSetAddress = Utils.findRequiredViewAsType(source, R.id.btn_set_address, "field 'btnSetAddress'", Button.class);
    target.addressBox = Utils.findRequiredViewAsType(source, R.id.address_box, "field 'addressBox'", ConstraintLayout.class);
    target.recylerTrans = Utils.findRequiredViewAsType(source, R.id.recyler_trans, "field 'recylerTrans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    viewBtnNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapBack(v);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.totalShopping = Utils.findRequiredViewAsType(source, R.id.total_shopping, "field 'totalShopping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'didContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didContinue(v);
      }
    });
    target.boxTotal = Utils.findRequiredViewAsType(source, R.id.box_total, "field 'boxTotal'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Order_Activity_Step_One target = this.target;
    // The first call nulls this.target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.addressContent = null;
    target.btnChangeAddress = null;
    target.btnSetAddress = null;
    target.addressBox = null;
    target.recylerTrans = null;
    target.btnNavBack = null;
    target.actionBar = null;
    target.totalTitle = null;
    target.totalShopping = null;
    target.btnContinue = null;
    target.boxTotal = null;

    // Listeners are removed through the held views, since the activity fields pointing at them
    // were already cleared above.
    viewBtnChangeAddress.setOnClickListener(null);
    viewBtnChangeAddress = null;
    viewBtnNavBack.setOnClickListener(null);
    viewBtnNavBack = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
