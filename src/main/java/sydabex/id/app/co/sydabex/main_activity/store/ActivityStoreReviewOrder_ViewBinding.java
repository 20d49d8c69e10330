/*
 * Looks up a ActivityStoreReviewOrder's views, stores them in its fields and connects four of them
 * to its tap handlers. Close calls didTapBack, save calls didTapSaveProduct, finalize calls
 * didTapFinalizeOrder and the floating add button calls didTapAddItem. The cancel and delete
 * buttons are bound with no listener here; the activity sets the cancel listener itself in
 * onCreate. Each clicked View is also kept here so that unbind can detach its listener after it
 * nulls the activity's fields.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ActivityStoreReviewOrder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind call be detected.
   */
  private ActivityStoreReviewOrder target;

  /**
   * This and the three view fields below exist only so unbind can remove the listeners.
   */
  private View btnNavCloseView;

  private View btnOrderSaveView;

  private View btnOrderFinalizeView;

  private View btnAddItemView;

  @UiThread
  public ActivityStoreReviewOrder_ViewBinding(ActivityStoreReviewOrder target) {
    // Uses the activity's decor view so lookups cover its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStoreReviewOrder_ViewBinding(final ActivityStoreReviewOrder target, View source) {
    this.target = target;

    View view;
    // The close button is fetched as a plain View because that object also takes the click
    // listener; the description names both field and method for lookup errors.
    view = Utils.findRequiredView(source, R.id.btn_nav_close, "field 'btnNavClose' and method 'didTapBack'");
    target.btnNavClose = Utils.castView(view, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    btnNavCloseView = view;
    // Debouncing drops a second click that comes before the first has been handled, which avoids,
    // for example, a double save request from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack();
      }
    });
    target.consumerName = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'consumerName'", TextView.class);
    target.storeTransactionId = Utils.findRequiredViewAsType(source, R.id.store_transaction_id, "field 'storeTransactionId'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.reviseOrderRecyler = Utils.findRequiredViewAsType(source, R.id.revise_order_recyler, "field 'reviseOrderRecyler'", RecyclerView.class);
    // No listener is set here; the activity adds one after binding.
    target.btnOrderCancel = Utils.findRequiredViewAsType(source, R.id.btn_order_cancel, "field 'btnOrderCancel'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.btn_order_save, "field 'btnOrderSave' and method 'didTapSaveProduct'");
    target.btnOrderSave = Utils.castView(view, R.id.btn_order_save, "field 'btnOrderSave'", AppCompatButton.class);
    btnOrderSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSaveProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_finalize, "field 'btnOrderFinalize' and method 'didTapFinalizeOrder'");
    target.btnOrderFinalize = Utils.castView(view, R.id.btn_order_finalize, "field 'btnOrderFinalize'", AppCompatButton.class);
    btnOrderFinalizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapFinalizeOrder();
      }
    });
    // Bound only as a field; nothing in this binding reacts to its clicks.
    target.btnCartItemDelete = Utils.findRequiredViewAsType(source, R.id.btn_cart_item_delete, "field 'btnCartItemDelete'", AppCompatButton.class);
    target.toolbox = Utils.findRequiredViewAsType(source, R.id.toolbox, "field 'toolbox'", LinearLayout.class);
    // The add button is a FloatingActionButton and is cast to that type after the plain lookup.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'didTapAddItem'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", FloatingActionButton.class);
    btnAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapAddItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStoreReviewOrder target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavClose = null;
    target.consumerName = null;
    target.storeTransactionId = null;
    target.actionBar = null;
    target.reviseOrderRecyler = null;
    target.btnOrderCancel = null;
    target.btnOrderSave = null;
    target.btnOrderFinalize = null;
    target.btnCartItemDelete = null;
    target.toolbox = null;
    target.btnAddItem = null;

    // Each removed listener held the activity, so clearing them together with the fields releases
    // the activity.
    btnNavCloseView.setOnClickListener(null);
    btnNavCloseView = null;
    btnOrderSaveView.setOnClickListener(null);
    btnOrderSaveView = null;
    btnOrderFinalizeView.setOnClickListener(null);
    btnOrderFinalizeView = null;
    btnAddItemView.setOnClickListener(null);
    btnAddItemView = null;
  }
}
