/*
 * Connects each @BindView field of a TransactionsFragment to its view in an inflated layout, and
 * later disconnects them. The constructor looks up every id in the source view and casts the view
 * to the field's type. Utils.findRequiredViewAsType throws IllegalStateException when the id is
 * missing or the view has another type, and puts the quoted field description in the message.
 * unbind() lets go of the fragment and sets every field to null, so the fragment does not keep
 * views after its view hierarchy is destroyed.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind() sets it to null to mark the binding as cleared.
   */
  private TransactionsFragment target;

  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    // Each lookup is independent of the others. A new @BindView field needs both a lookup here and
    // a null reset in unbind().
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", Space.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'iconLeft'", AppCompatImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", AppCompatImageView.class);
    target.sendTitle = Utils.findRequiredViewAsType(source, R.id.send_title, "field 'sendTitle'", TextView.class);
    target.transactionEmpty = Utils.findRequiredViewAsType(source, R.id.transaction_empty, "field 'transactionEmpty'", ConstraintLayout.class);
    target.pageTransaction = Utils.findRequiredViewAsType(source, R.id.page_transaction, "field 'pageTransaction'", RecyclerView.class);
    target.btnFilterTransactionAll = Utils.findRequiredViewAsType(source, R.id.btn_filter_transaction_all, "field 'btnFilterTransactionAll'", Button.class);
    target.btnFilterTransactionOngoing = Utils.findRequiredViewAsType(source, R.id.btn_filter_transaction_ongoing, "field 'btnFilterTransactionOngoing'", Button.class);
    target.btnFilterTransactionProcessed = Utils.findRequiredViewAsType(source, R.id.btn_filter_transaction_processed, "field 'btnFilterTransactionProcessed'", Button.class);
    target.btnFilterTransactionPaid = Utils.findRequiredViewAsType(source, R.id.btn_filter_transaction_paid, "field 'btnFilterTransactionPaid'", Button.class);
    target.btnFilterTransactionDone = Utils.findRequiredViewAsType(source, R.id.btn_filter_transaction_done, "field 'btnFilterTransactionDone'", Button.class);
    target.spaceFilterTransactionDone = Utils.findRequiredViewAsType(source, R.id.space_filter_transaction_done, "field 'spaceFilterTransactionDone'", Space.class);
    target.filterBox = Utils.findRequiredViewAsType(source, R.id.filter_box, "field 'filterBox'", LinearLayout.class);
    target.transactionExist = Utils.findRequiredViewAsType(source, R.id.transaction_exist, "field 'transactionExist'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a second unbind() fails at once with
    // IllegalStateException instead of running again.
    TransactionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide = null;
    target.iconLeft = null;
    target.iconRight = null;
    target.sendTitle = null;
    target.transactionEmpty = null;
    target.pageTransaction = null;
    target.btnFilterTransactionAll = null;
    target.btnFilterTransactionOngoing = null;
    target.btnFilterTransactionProcessed = null;
    target.btnFilterTransactionPaid = null;
    target.btnFilterTransactionDone = null;
    target.spaceFilterTransactionDone = null;
    target.filterBox = null;
    target.transactionExist = null;
  }
}
