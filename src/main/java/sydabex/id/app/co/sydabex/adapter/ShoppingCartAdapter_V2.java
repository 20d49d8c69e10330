/*
 * Lists cart items for display only, using the pp_row_cart_item_v2 row layout: each row shows the
 * product name, a price formatted by HelperUtility.formatrupiah, the item count and the product
 * image loaded with Glide. onBindViewHolder fills rows from productCartList by position and always
 * hides the selected overlay, and getItemCount follows the list's size. Tapping a row only prints
 * a log line.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class ShoppingCartAdapter_V2 extends RecyclerView.Adapter<ShoppingCartAdapter_V2.MyViewHolder> {

    /**
     * Kept by reference, not copied; edits to it appear only after the affected rows are bound
     * again.
     */
    List<ProductCart> productCartList;
    private Context context;

    public ShoppingCartAdapter_V2(Context context, List<ProductCart> productCartList) {
        this.context = context;
        this.productCartList = productCartList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageStoreB)
        AppCompatImageView imageStoreB;
        @BindView(R.id.item_pic)
        FrameLayout itemPic;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_pieces)
        TextView itemPieces;
        @BindView(R.id.btn_item_option)
        AppCompatImageButton btnItemOption;
        @BindView(R.id.selected)
        FrameLayout selected;

        /**
         * Set on each bind to the item this row shows.
         */
        ProductCart productCart;
        boolean isOpenSwipeLayout = false;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("move to other ");

                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.pp_row_cart_item_v2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductCart productCart = productCartList.get(position);
        holder.productCart = productCart;
        holder.itemName.setText(productCart.getNameProduct());
        // intValue drops any fraction before formatting, then ",-" is appended; for example a
        // counter of 4 on the next line shows "4x".
        holder.itemPrice.setText(HelperUtility.formatrupiah(productCart.getPrice().intValue()) + ",-");
        holder.itemPieces.setText(productCart.getCounter() + "x");
        // Hidden on every bind and never shown by this adapter, so a recycled row cannot keep the
        // overlay visible.
        holder.selected.setVisibility(View.GONE);
        // A half-size thumbnail loads first, both original and resized images are cached on disk,
        // and dontAnimate replaces the crossFade set just before it.
        Glide.with(context)
                .load(productCart.getUrlImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageStoreB);
    }

    @Override
    public int getItemCount() {
        return productCartList.size();
    }

}
