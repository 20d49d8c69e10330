/*
 * Lists products for a category, each row showing the product name, a rupiah-formatted price and
 * an image loaded by Glide. Tapping the buy button or anywhere else on the row opens a
 * Pop_up_add_product dialog for that row's SubDetailCategoryData, which is given the activity and
 * the SubDetailCategoryActivity passed to the constructor. Rows are recycled through a ViewHolder
 * kept in the view tag. Both listeners are set again on every bind, so a recycled row always
 * targets the product it shows now.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import carbon.widget.Button;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.custom_dialog.Pop_up_add_product;
import sydabex.id.app.co.sydabex.main_activity.SubDetailCategoryActivity;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class SubDetailCategoryAdapter extends BaseAdapter {

    private LayoutInflater layoutinflater;
    private List<SubDetailCategoryData> listStorage;
    public SubDetailCategoryActivity subDetailCategoryActivity;
    private Context context;
    private Activity activity;

    /**
     * The context builds the inflater and the Glide requests, while the activity and
     * SubDetailCategoryActivity are only handed on to the dialog; the product list is kept by
     * reference.
     */
    public SubDetailCategoryAdapter(Activity activity, Context context, List<SubDetailCategoryData> products, SubDetailCategoryActivity subDetailCategoryActivity) {
        this.activity = activity;
        this.context = context;
        layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listStorage = products;
        this.subDetailCategoryActivity = subDetailCategoryActivity;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Like getItemId, this returns the position rather than the data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder listViewHolder;
        // New rows inflate pp_row_product and cache its five views in a holder, so recycled rows
        // skip the lookups.
        if (convertView == null) {
            listViewHolder = new ViewHolder();
            convertView = layoutinflater.inflate(R.layout.pp_row_product, parent, false);
            listViewHolder.producTitle = convertView.findViewById(R.id.title_product);
            listViewHolder.price_product = convertView.findViewById(R.id.price_product);
            listViewHolder.unit_product = convertView.findViewById(R.id.unit_product);
            listViewHolder.btnBuy = convertView.findViewById(R.id.btn_buy);
            listViewHolder.imageCategory = convertView.findViewById(R.id.img_product);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }

        // The holder keeps the product bound now; the click listeners read this field when
        // clicked, so rebinding a recycled row points them at the new product.
        listViewHolder.subDetailCategoryData = listStorage.get(position);
        listViewHolder.producTitle.setText(listStorage.get(position).getNameProduct());
        // The unit label is hidden on every bind, so no row ever shows it.
        listViewHolder.unit_product.setVisibility(View.GONE);
        // The price is boxed into a Double for HelperUtility.formatrupiah, and ",-" is appended to
        // the formatted text.
        Double totalAmount = new Double(listStorage.get(position).getPriceproduct());
        listViewHolder.price_product.setText(HelperUtility.formatrupiah(totalAmount) + ",-");

        // Anonymous listeners can only capture final locals, so the holder is copied into one
        // before the listeners are created.
        final ViewHolder finalListViewHolder = listViewHolder;
        // Setting the listener on each bind replaces the one left from the row's previous
        // position.
        listViewHolder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("test data : " + listStorage.get(position).getIdproduct());
                System.out.println("name data : " + listStorage.get(position).getNameProduct());
                Pop_up_add_product popUpAddProduct = new Pop_up_add_product(activity, finalListViewHolder.subDetailCategoryData, subDetailCategoryActivity );
                popUpAddProduct.show();
            }
        });
        // Glide loads the product image into the recycled image view with the same thumbnail and
        // disk-cache settings as the sub-category rows.
        Glide.with(context)
                .load(listStorage.get(position).getImageProduct())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(listViewHolder.imageCategory);

        // Set onClick listener
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("test view");
                System.out.println("test data from view : " + listStorage.get(position).getIdproduct());
                System.out.println("name data from view : " + listStorage.get(position).getNameProduct());
                // Opens the same dialog as the buy button, so a tap anywhere on the row behaves
                // like buying.
                Pop_up_add_product popUpAddProduct = new Pop_up_add_product(activity,  finalListViewHolder.subDetailCategoryData, subDetailCategoryActivity );
                popUpAddProduct.show();
            }
        });

        return convertView;
    }

    /**
     * Caches a row's views together with the product currently bound to that row.
     */
    static class ViewHolder {
        SubDetailCategoryData subDetailCategoryData;
        TextView producTitle, price_product, unit_product;
        Button btnBuy;
        AppCompatImageView imageCategory;
    }
}
