/*
 * Adapts a list of ProductCart items to RecyclerView rows inflated from pp_row_cart_item. The
 * constructor keeps the list by reference, and its current size is the row count. Each holder
 * attaches one click listener when it is created, and binding reads the item at the position.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.ProductCart;

public class TransactionStepOneAdapter extends RecyclerView.Adapter<TransactionStepOneAdapter.MyViewHolder> {


    private Context context;
    List<ProductCart> productCartList;

    /**
     * The list must be non-null, because getItemCount and onBindViewHolder call it directly.
     */
    public TransactionStepOneAdapter(Context context, List<ProductCart> productCartList) {
        this.context = context;
        this.productCartList = productCartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // while the RecyclerView attaches it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pp_row_cart_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Throws IndexOutOfBoundsException if the list shrank without the RecyclerView being
        // notified.
        ProductCart productCart = productCartList.get(position);


    }

    @Override
    public int getItemCount() {
        return productCartList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, description, limitedData;
        public ImageView imageView;
        ProductCart productCart;

        public MyViewHolder(View view) {
            super(view);

            // Set once per holder rather than per bind; it only logs and ignores which product the
            // row shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    System.out.println("move to other ");


                }
            });
        }
    }
}
