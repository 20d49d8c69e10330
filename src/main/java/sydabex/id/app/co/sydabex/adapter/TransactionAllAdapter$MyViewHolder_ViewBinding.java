/*
 * Connects the view fields of a TransactionAllAdapter.MyViewHolder to the views in its row layout,
 * and later disconnects them. The constructor looks up each id in the source view as a required
 * view of the stated type. A missing id or wrong type throws at bind time, and the quoted field
 * name appears in the error message. unbind nulls every bound field and can succeed only once for
 * each binding.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class TransactionAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TransactionAllAdapter.MyViewHolder target;

  public TransactionAllAdapter$MyViewHolder_ViewBinding(TransactionAllAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup fails immediately if the id is absent from the row, rather than leaving a null
    // field to fail on first use.
    target.transactionStoreName = Utils.findRequiredViewAsType(source, R.id.transaction_store_name, "field 'transactionStoreName'", TextView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", TextView.class);
    target.statusDone = Utils.findRequiredViewAsType(source, R.id.status_done, "field 'statusDone'", TextView.class);
    target.statusPaid = Utils.findRequiredViewAsType(source, R.id.status_paid, "field 'statusPaid'", TextView.class);
    target.statusProcessed = Utils.findRequiredViewAsType(source, R.id.status_processed, "field 'statusProcessed'", TextView.class);
    target.statusOnGoing = Utils.findRequiredViewAsType(source, R.id.status_on_going, "field 'statusOnGoing'", TextView.class);
    target.statusBox = Utils.findRequiredViewAsType(source, R.id.status_box, "field 'statusBox'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransactionAllAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionStoreName = null;
    target.transactionId = null;
    target.transactionDate = null;
    target.statusDone = null;
    target.statusPaid = null;
    target.statusProcessed = null;
    target.statusOnGoing = null;
    target.statusBox = null;
  }
}
