/*
 * Shows a RecyclerView list of DataStoreTransaction rows with store name, code and date, plus a
 * status badge chosen from the transaction's status string. ButterKnife binds each holder's view
 * fields once, when the holder is created. onBindViewHolder stores the current transaction on the
 * holder, so the click listener, set once per holder, reads the row's current data. A click starts
 * ActivityCustomerTransactionDetail with extras chosen by that status.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.main_activity.ActivityCustomerTransactionDetail;
import sydabex.id.app.co.sydabex.modelData.DataStoreTransaction;

public class TransactionAllAdapter extends RecyclerView.Adapter<TransactionAllAdapter.MyViewHolder> {

    /**
     * Static, so every constructor call replaces the list that all instances count and bind from;
     * the one assigned last is used everywhere.
     */
    public static List<DataStoreTransaction> dataStoreTransactions;
    private Context context;
    public Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder before the row can be clicked; recycling the holder for another
         * position changes what a click opens.
         */
        public DataStoreTransaction dataStoreTransactionD;

        // Bound by TransactionAllAdapter$MyViewHolder_ViewBinding
        TextView transactionStoreName;
        TextView transactionId;
        TextView transactionDate;
        TextView statusDone;
        TextView statusPaid;
        TextView statusProcessed;
        TextView statusOnGoing;
        RelativeLayout statusBox;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife looks up TransactionAllAdapter$MyViewHolder_ViewBinding for this class
            // and fills the view fields from the row view.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    System.out.println("move to other ");
                    System.out.println("status transaction " + dataStoreTransactionD.getStatus());
                    // Statuses are matched case-insensitively and must be non-null. A request
                    // opens the detail screen with status request and action waiting, plus the
                    // payable flag, store, id, code and flow.
                    if(dataStoreTransactionD.getStatus().equalsIgnoreCase("request")){
                        // MyViewHolder is an inner class, which gives it access to the adapter's
                        // context for building and starting the intent.
                        Intent intent = new Intent(context, ActivityCustomerTransactionDetail.class);
                        intent.putExtra("status", "request");
                        intent.putExtra("actionType", "waiting");
                        intent.putExtra("typepayable", dataStoreTransactionD.isPayable());
                        intent.putExtra("store", dataStoreTransactionD.getStore());
                        intent.putExtra("idtransaction", dataStoreTransactionD.getIdTran());
                        intent.putExtra("codetransaction", dataStoreTransactionD.getCode());
                        intent.putExtra("flow", dataStoreTransactionD.getFlow());
                        context.startActivity(intent);
                    }else if(dataStoreTransactionD.getStatus().equalsIgnoreCase("pending")){
                        // A pending transaction passes the same extras as a request, except that
                        // it has no actionType.
                        Intent intent = new Intent(context, ActivityCustomerTransactionDetail.class);
                        intent.putExtra("status", "pending");
                        intent.putExtra("typepayable", dataStoreTransactionD.isPayable());
                        intent.putExtra("idtransaction", dataStoreTransactionD.getIdTran());
                        intent.putExtra("store", dataStoreTransactionD.getStore());
                        intent.putExtra("codetransaction", dataStoreTransactionD.getCode());
                        intent.putExtra("flow", dataStoreTransactionD.getFlow());
                        context.startActivity(intent);
                    }else if(dataStoreTransactionD.getStatus().equalsIgnoreCase("paid")){
                        // A paid transaction opens the detail screen as status done, without
                        // actionType or flow.
                        Intent intent = new Intent(context, ActivityCustomerTransactionDetail.class);
                        intent.putExtra("status", "done");
                        intent.putExtra("typepayable", dataStoreTransactionD.isPayable());
                        intent.putExtra("idtransaction", dataStoreTransactionD.getIdTran());
                        intent.putExtra("store", dataStoreTransactionD.getStore());
                        intent.putExtra("codetransaction", dataStoreTransactionD.getCode());
                        context.startActivity(intent);
                    }else if(dataStoreTransactionD.getStatus().equalsIgnoreCase("done")){
                        // Done adds actionType review and leaves out typepayable and flow; any
                        // other status, such as expired, starts nothing.
                        Intent intent = new Intent(context, ActivityCustomerTransactionDetail.class);
                        intent.putExtra("status", "done");
                        intent.putExtra("actionType", "review");
                        intent.putExtra("idtransaction", dataStoreTransactionD.getIdTran());
                        intent.putExtra("store", dataStoreTransactionD.getStore());
                        intent.putExtra("codetransaction", dataStoreTransactionD.getCode());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list by reference in the static field.
     */
    public TransactionAllAdapter(Context context, List<DataStoreTransaction> dataStoreTransactions, Activity activity) {
        this.context = context;
        this.dataStoreTransactions = dataStoreTransactions;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pp_row_transaction, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataStoreTransaction dataStoreTransaction = dataStoreTransactions.get(position);
        // Recorded so the holder's click listener acts on this position's transaction.
        holder.dataStoreTransactionD = dataStoreTransaction;

        // Each known status leaves exactly one badge visible; statuses outside these five change
        // no badge.
        if (dataStoreTransaction.getStatus().equalsIgnoreCase("request")) {
            holder.statusDone.setVisibility(View.GONE);
            holder.statusProcessed.setVisibility(View.GONE);
            holder.statusOnGoing.setVisibility(View.VISIBLE);
            holder.statusPaid.setVisibility(View.GONE);
        } else if (dataStoreTransaction.getStatus().equalsIgnoreCase("pending")) {
            holder.statusDone.setVisibility(View.GONE);
            // Pending shows the processed badge.
            holder.statusProcessed.setVisibility(View.VISIBLE);
            holder.statusOnGoing.setVisibility(View.GONE);
            holder.statusPaid.setVisibility(View.GONE);
        } else if (dataStoreTransaction.getStatus().equalsIgnoreCase("paid")) {
            holder.statusDone.setVisibility(View.GONE);
            holder.statusProcessed.setVisibility(View.GONE);
            holder.statusOnGoing.setVisibility(View.GONE);
            holder.statusPaid.setVisibility(View.VISIBLE);
        }else if (dataStoreTransaction.getStatus().equalsIgnoreCase("expired")) {
            // Expired reuses the done badge with its text replaced.
            holder.statusDone.setVisibility(View.VISIBLE);
            holder.statusDone.setText("Expired");
            holder.statusProcessed.setVisibility(View.GONE);
            holder.statusOnGoing.setVisibility(View.GONE);
            holder.statusPaid.setVisibility(View.GONE);
        } else if (dataStoreTransaction.getStatus().equalsIgnoreCase("done")) {
            holder.statusDone.setVisibility(View.VISIBLE);
            // The label may still read "Expired" from a recycled row.
            holder.statusDone.setText("Done");
            holder.statusProcessed.setVisibility(View.GONE);
            holder.statusOnGoing.setVisibility(View.GONE);
            holder.statusPaid.setVisibility(View.GONE);
        }

        // The text fields are set for every row whatever its status.
        holder.transactionStoreName.setText(dataStoreTransaction.getStore());
        holder.transactionId.setText(dataStoreTransaction.getCode());
        holder.transactionDate.setText(dataStoreTransaction.getDate());
    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects whichever adapter assigned it last.
        return dataStoreTransactions.size();
    }


}
