/*
 * Connects FragmentStoreTransaction's view fields to views in the inflated layout and sends clicks
 * on the four filter buttons to its tap methods. The constructor finds each view by id, casts it
 * to the field's type and attaches a click listener to each button. unbind reverses this by
 * nulling the fields and detaching the listeners. It can run only once per binding.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class FragmentStoreTransaction_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FragmentStoreTransaction target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View viewFilterAll;
  private View viewFilterPending;
  private View viewFilterOngoing;
  private View viewFilterComplete;

  public FragmentStoreTransaction_ViewBinding(final FragmentStoreTransaction target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", Space.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'iconLeft'", AppCompatImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", AppCompatImageView.class);
    target.sendTitle = Utils.findRequiredViewAsType(source, R.id.send_title, "field 'sendTitle'", TextView.class);
    target.transactionEmpty = Utils.findRequiredViewAsType(source, R.id.transaction_empty, "field 'transactionEmpty'", ConstraintLayout.class);
    target.pageTransaction = Utils.findRequiredViewAsType(source, R.id.page_transaction, "field 'pageTransaction'", RecyclerView.class);
    // The button is found as a plain View first so the same object gets both the cast field and
    // the listener; the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_filter_transaction_all, "field 'btnFilterTransactionAll' and method 'didTapFilterAll'");
    target.btnFilterTransactionAll = Utils.castView(view, R.id.btn_filter_transaction_all, "field 'btnFilterTransactionAll'", Button.class);
    viewFilterAll = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself on the next main-thread pass, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapFilterAll(p0);
      }
    });
    // The pending button calls didTapProses, the ongoing button calls didTapPaid and the complete
    // button calls didTapDone.
    view = Utils.findRequiredView(source, R.id.btn_filter_transaction_pending, "field 'btnFilterTransactionPending' and method 'didTapProses'");
    target.btnFilterTransactionPending = Utils.castView(view, R.id.btn_filter_transaction_pending, "field 'btnFilterTransactionPending'", Button.class);
    viewFilterPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapProses(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_transaction_ongoing, "field 'btnFilterTransactionOngoing' and method 'didTapPaid'");
    target.btnFilterTransactionOngoing = Utils.castView(view, R.id.btn_filter_transaction_ongoing, "field 'btnFilterTransactionOngoing'", Button.class);
    viewFilterOngoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapPaid(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_transaction_complete, "field 'btnFilterTransactionComplete' and method 'didTapDone'");
    target.btnFilterTransactionComplete = Utils.castView(view, R.id.btn_filter_transaction_complete, "field 'btnFilterTransactionComplete'", Button.class);
    viewFilterComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapDone(p0);
      }
    });
    target.filterBox = Utils.findRequiredViewAsType(source, R.id.filter_box, "field 'filterBox'", LinearLayout.class);
    target.transactionExist = Utils.findRequiredViewAsType(source, R.id.transaction_exist, "field 'transactionExist'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStoreTransaction target = this.target;
    // A repeated unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.guide = null;
    target.iconLeft = null;
    target.iconRight = null;
    target.sendTitle = null;
    target.transactionEmpty = null;
    // The fragment's onSuccess tests this field for null to drop answers that arrive after the
    // view is gone.
    target.pageTransaction = null;
    target.btnFilterTransactionAll = null;
    target.btnFilterTransactionPending = null;
    target.btnFilterTransactionOngoing = null;
    target.btnFilterTransactionComplete = null;
    target.filterBox = null;
    target.transactionExist = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the fragment.
    viewFilterAll.setOnClickListener(null);
    viewFilterAll = null;
    viewFilterPending.setOnClickListener(null);
    viewFilterPending = null;
    viewFilterOngoing.setOnClickListener(null);
    viewFilterOngoing = null;
    viewFilterComplete.setOnClickListener(null);
    viewFilterComplete = null;
  }
}
