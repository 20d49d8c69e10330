/*
 * Lists the products of one sub-category, each row showing the name, the formatted price and an
 * image, and lets a tap on the row or on its buy button open a Pop_up_add_product_Store dialog
 * that adds that product to an existing transaction. Both click paths behave alike. With a null
 * transaction id they only show an information dialog. Otherwise they parse the activity intent's
 * "listproduk" extra from JSON into ProductCart objects and pass those, the tapped row's data and
 * the transaction id to the dialog. The list, the activity references and the transaction id are
 * set at construction.
 */
package sydabex.id.app.co.sydabex.adapter.store;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.store.dialog.Pop_up_add_product_Store;
import sydabex.id.app.co.sydabex.main_activity.store.SubDetailCategoryStoreActivity;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class SubDetailCategoryStoreAdapter extends BaseAdapter {

	private LayoutInflater layoutinflater;
	private List<SubDetailCategoryData> listStorage;
	private Context context;
	private Activity activity;
	String productlist = new String();
	public SubDetailCategoryStoreActivity subDetailCategoryActivity;
	/**
	 * A null value marks the screen as opened outside a transaction, and both click handlers
	 * branch on it.
	 */
	String idtransaction = new String();


	public SubDetailCategoryStoreAdapter(Activity activity, Context context, List<SubDetailCategoryData> products, SubDetailCategoryStoreActivity subDetailCategoryActivity, String productlist, String idtransaction) {
		this.activity = activity;
		this.context = context;
		layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listStorage = products;
		this.productlist = productlist;
		this.subDetailCategoryActivity = subDetailCategoryActivity;
		this.idtransaction = idtransaction;

	}


	@Override
	public int getCount() {
		return listStorage.size();
	}

	/**
	 * Returns the position itself rather than the product at that position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView producTitle;
		TextView price_product;
		TextView unit_product;
		AppCompatImageView imageCategory;
		Button btnBuy;
		/**
		 * Holds the product currently bound to this row; the click listeners hand this object to
		 * the dialog.
		 */
		SubDetailCategoryData subDetailCategoryData;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder listViewHolder;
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
		// The holder's data is overwritten on every bind, so a recycled row never keeps the
		// previous product.
		listViewHolder.subDetailCategoryData = listStorage.get(position);
		listViewHolder.producTitle.setText(listStorage.get(position).getNameProduct());
		listViewHolder.unit_product.setVisibility(View.GONE);
		// The price arrives as a string and is parsed to a Double, so a non-numeric value throws
		// NumberFormatException; for example "15000" becomes 15000.0 before formatting, and ",-"
		// is appended after it.
		Double price = new Double(listStorage.get(position).getPriceproduct());
		listViewHolder.price_product.setText(HelperUtility.formatrupiah(price) + ",-");
		// Final copy for the anonymous listeners, which cannot capture the non-final local.
		final ViewHolder finalListViewHolder = listViewHolder;

		// The listener is replaced on every bind, so a recycled row's button always refers to the
		// current position and holder data.
		listViewHolder.btnBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (idtransaction == null) {
					MessageDialogUtility messageDialog = new MessageDialogUtility("Untuk update transaksi, silahkan dari menu transaction ", "Sydabex information", context, subDetailCategoryActivity, null, false);
					messageDialog.showConfirmMessageDialog();
				} else {
					System.out.println("test data : " + listStorage.get(position).getIdproduct());
					System.out.println("name data : " + listStorage.get(position).getNameProduct());
					Gson gson = new Gson();
					Type productCartListType = new TypeToken<ArrayList<ProductCart>>() {
					}.getType();
					// The cart list is read from the hosting activity's intent on each tap, not
					// from this adapter; a missing extra makes Gson return null, and the dialog
					// constructor then calls toString on it.
					ArrayList<ProductCart> productCarts = gson.fromJson(activity.getIntent().getStringExtra("listproduk"), productCartListType);
					Pop_up_add_product_Store pop_up_add_product = new Pop_up_add_product_Store(activity, finalListViewHolder.subDetailCategoryData, subDetailCategoryActivity, productCarts, idtransaction);
					pop_up_add_product.show();
				}
			}
		});




		// Loads the product image with the same thumbnail and disk-cache settings as the
		// sub-category list.
		Glide.with(context)
				.load(listStorage.get(position).getImageProduct())
				.thumbnail(0.5f)
				.crossFade()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(listViewHolder.imageCategory);


		// A tap anywhere on the row repeats the buy button's logic and opens the same dialog for
		// the same product.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				System.out.println("test view");
				if (idtransaction == null) {
					MessageDialogUtility messageDialog = new MessageDialogUtility("Untuk update transaksi, silahkan dari menu transaction ", "Sydabex information", context, subDetailCategoryActivity, null, false);
					messageDialog.showConfirmMessageDialog();
				} else {
					Gson gson = new Gson();
					System.out.println("test data from view : " + listStorage.get(position).getIdproduct());
					System.out.println("name data from view : " + listStorage.get(position).getNameProduct());

					Type productCartListType = new TypeToken<ArrayList<ProductCart>>() {
					}.getType();
					ArrayList<ProductCart> productCarts = gson.fromJson(activity.getIntent().getStringExtra("listproduk"), productCartListType);
					Pop_up_add_product_Store pop_up_add_product = new Pop_up_add_product_Store(activity, finalListViewHolder.subDetailCategoryData, subDetailCategoryActivity, productCarts, idtransaction);
					pop_up_add_product.show();
				}
			}
		});


		return convertView;
	}
}
