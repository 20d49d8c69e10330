/*
 * Lists a store's transactions in pp_row_transaction rows. onBindViewHolder saves the row's item
 * in its holder and shows at most one of four status labels, chosen by a case-insensitive match on
 * the status. The tap listener is set once per holder in its constructor and reads the saved item
 * only when the tap happens. As a result, a recycled row always opens the detail screen for the
 * item bound to it most recently.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.main_activity.store.ActivityStoreTransactionDetail;
import sydabex.id.app.co.sydabex.modelData.DataStoreTransaction;

/**
 * Store-side twin of TransactionAllAdapter on the same row: buyer, code, date and one status label.
 * A tap opens ActivityStoreTransactionDetail with the raw status.
 */
public class StoreTransactionAdapter extends RecyclerView.Adapter<StoreTransactionAdapter.MyViewHolder> {

    private List<DataStoreTransaction> dataStoreTransactions;
    /**
     * Builds the detail Intent and starts the activity when a row is tapped.
     */
    private Context context;

    public StoreTransactionAdapter(Context context, List<DataStoreTransaction> dataStoreTransactions, Activity activity) {
        this.context = context;
        this.dataStoreTransactions = dataStoreTransactions;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item last bound to this row, written in onBindViewHolder before the row can be shown
         * and tapped.
         */
        DataStoreTransaction dataStoreTransactionD;
        TextView transactionStoreName;
        TextView transactionId;
        TextView transactionDate;
        TextView statusDone;
        TextView statusPaid;
        TextView statusProcessed;
        TextView statusOnGoing;
        CharSequence doneText;

        public MyViewHolder(View view) {
            super(view);
            transactionStoreName = view.findViewById(R.id.transaction_store_name);
            transactionId = view.findViewById(R.id.transaction_id);
            transactionDate = view.findViewById(R.id.transaction_date);
            statusDone = view.findViewById(R.id.status_done);
            statusPaid = view.findViewById(R.id.status_paid);
            statusProcessed = view.findViewById(R.id.status_processed);
            statusOnGoing = view.findViewById(R.id.status_on_going);
            // Kept so a row recycled from an expired item gets its label back.
            doneText = statusDone.getText();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityStoreTransactionDetail.class);
                    // The status goes out unchanged, not the label text, so "expired" reaches the
                    // detail screen in its original case.
                    intent.putExtra("status", dataStoreTransactionD.getStatus());
                    intent.putExtra("idtransaction", dataStoreTransactionD.getIdTran());
                    intent.putExtra("store", dataStoreTransactionD.getStore());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_transaction, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataStoreTransaction dataStoreTransaction = dataStoreTransactions.get(position);
        holder.dataStoreTransactionD = dataStoreTransaction;

        // String.valueOf turns a null status into "null", so the comparisons below never throw,
        // and a null status hides all four labels.
        String status = String.valueOf(dataStoreTransaction.getStatus());
        // The match ignores case, so "Expired" and "EXPIRED" both count.
        boolean expired = status.equalsIgnoreCase("expired");
        // Every label's visibility is set on every bind, so a recycled row shows only the current
        // status; an unlisted value such as "cancelled" shows none.
        holder.statusOnGoing.setVisibility(status.equalsIgnoreCase("request") ? View.VISIBLE : View.GONE);
        holder.statusProcessed.setVisibility(status.equalsIgnoreCase("pending") ? View.VISIBLE : View.GONE);
        holder.statusPaid.setVisibility(status.equalsIgnoreCase("paid") ? View.VISIBLE : View.GONE);
        // Expired transactions reuse the done label rather than having a label of their own.
        holder.statusDone.setVisibility(expired || status.equalsIgnoreCase("done") ? View.VISIBLE : View.GONE);
        holder.statusDone.setText(expired ? "Expired" : holder.doneText);

        // This view shows the value from getStore, whatever that field holds.
        holder.transactionStoreName.setText(dataStoreTransaction.getStore());
        holder.transactionId.setText(dataStoreTransaction.getCode());
        holder.transactionDate.setText(dataStoreTransaction.getDate());
    }

    @Override
    public int getItemCount() {
        return dataStoreTransactions.size();
    }
}
