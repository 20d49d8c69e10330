/*
 * Backs a RecyclerView of DataTransaction rows inflated from pp_row_cart_item_v2. Each holder
 * finds its image, text fields, option button and selection frame once, when it is created, and
 * attaches its click listeners at the same time. onBindViewHolder only records the row's
 * DataTransaction on the holder. The list sits in a static field, so the most recently constructed
 * adapter decides what every instance counts and binds.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.DataTransaction;

public class TransactionCustomerAdapter extends RecyclerView.Adapter<TransactionCustomerAdapter.MyViewHolder> {

    /**
     * Shared by all instances; each constructor call replaces it.
     */
    public static List<DataTransaction> dataTransactions;
    private Context context;
    public Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageStoreB;
        public TextView item_name, item_price, item_pieces;
        public AppCompatImageButton btn_item_option;
        public FrameLayout selected;

        public DataTransaction dataTransaction;

        /**
         * Views are found once per holder; because RecyclerView reuses the holder across
         * positions, per-position data has to be set in onBindViewHolder.
         */
        public MyViewHolder(View view) {
            super(view);
            imageStoreB = view.findViewById(R.id.imageStoreB);
            item_name = view.findViewById(R.id.item_name);
            item_price = view.findViewById(R.id.item_price);
            item_pieces = view.findViewById(R.id.item_pieces);
            btn_item_option = view.findViewById(R.id.btn_item_option);
            selected = view.findViewById(R.id.selected);

            // A row click only logs and does not read dataTransaction.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("move to other transaction ");
                }
            });

            btn_item_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
        }
    }


    public TransactionCustomerAdapter(Context context, List<DataTransaction> dataTransactions, Activity activity) {
        this.context = context;
        // Writing through this still sets the static field, replacing the list for every instance.
        this.dataTransactions = dataTransactions;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pp_row_cart_item_v2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataTransaction dataTransaction = dataTransactions.get(position);
        // Replaces the transaction left on the holder from its previous position.
        holder.dataTransaction = dataTransaction;

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared static list.
        return dataTransactions.size();
    }


}
