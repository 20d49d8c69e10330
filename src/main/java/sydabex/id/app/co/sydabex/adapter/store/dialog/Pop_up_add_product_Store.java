/*
 * Shows a dialog for one product in which the user picks a quantity with plus and minus buttons
 * and then submits it as a new product for an existing transaction. onCreate fills the views and
 * seeds a ProductCart with quantity 1, and the buttons route through onClick to change the
 * quantity or to save. Saving first checks that no item already in the transaction is still
 * unreviewed. It then builds a JSON request of the existing items plus the new product and hands
 * it to SaveStoreProductController, which finishes the hosting activity on success or shows the
 * error message on failure.
 */
package sydabex.id.app.co.sydabex.adapter.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import carbon.widget.Button;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.SaveStoreProductController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.main_activity.store.SubDetailCategoryStoreActivity;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class Pop_up_add_product_Store extends Dialog implements
		View.OnClickListener {


	public Activity activity;
	public Dialog d;
	public android.widget.Button yes, no;
	/**
	 * Items already in the transaction; this must be non-null, since the constructor logs it with
	 * toString and saving iterates over it.
	 */
	public ArrayList<ProductCart> productCarts;

	Button btn_add_cart;
	TextView title_product;
	TextView price_product;
	TextView unit_product;
	AppCompatImageButton btn_minus;
	AppCompatImageButton btn_plus;
	EditText product_amount_field;
	AppCompatImageView img_product;


	/**
	 * Chosen quantity, which starts at 1 in onCreate and never goes below 1.
	 */
	Integer valueAmount;
	/**
	 * Unit price, multiplied by the quantity to get the displayed total.
	 */
	Double hargaProduct;
	/**
	 * The product being added; its counter tracks valueAmount, and it becomes the request's
	 * new_product entry.
	 */
	ProductCart productCart = new ProductCart();
	SubDetailCategoryData subDetailCategoryData;
	public SubDetailCategoryStoreActivity subDetailCategoryActivity;
	String idtransaction = new String();

	public Pop_up_add_product_Store(Activity activity, SubDetailCategoryData subDetailCategoryData, SubDetailCategoryStoreActivity subDetailCategoryActivity,ArrayList<ProductCart> productCarts, String idtransaction) {
		super(activity);
		this.activity = activity;
		this.subDetailCategoryData = subDetailCategoryData;
		this.subDetailCategoryActivity = subDetailCategoryActivity;
		this.productCarts = productCarts;
		this.idtransaction = idtransaction;

		System.out.println("nilai dari product cartsnya adalah " + this.productCarts.toString() + " id tras" + idtransaction);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pp_popup_add_product);
		getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		btn_add_cart = findViewById(R.id.btn_add_cart);
		title_product = findViewById(R.id.title_product);
		price_product = findViewById(R.id.price_product);
		unit_product = findViewById(R.id.unit_product);
		btn_minus = findViewById(R.id.btn_minus);
		btn_plus = findViewById(R.id.btn_plus);
		img_product = findViewById(R.id.img_product);
		product_amount_field = findViewById(R.id.product_amount_field);

		// The quantity field is disabled so the amount can change only through the plus and minus
		// buttons, which keeps it in step with valueAmount.
		product_amount_field.setOnClickListener(null);
		product_amount_field.setEnabled(false);
		btn_add_cart.setOnClickListener(this);
		valueAmount = 1;
		hargaProduct = new Double(subDetailCategoryData.getPriceproduct());
		product_amount_field.setText(valueAmount.toString());
		title_product.setText(subDetailCategoryData.getNameProduct());
		Double price = new Double(subDetailCategoryData.getPriceproduct());
		price_product.setText(HelperUtility.formatrupiah(price) + ",-");
		unit_product.setVisibility(View.GONE);

		btn_plus.setOnClickListener(this);
		btn_minus.setOnClickListener(this);
		productCart.setIdProduct(subDetailCategoryData.getIdproduct());
		productCart.setCounter(valueAmount);
		productCart.setNameProduct(subDetailCategoryData.getNameProduct());
		// Integer.parseInt needs a whole-number string here, while the Double parse above also
		// accepts decimals; "15000" works, but "15000.5" would throw NumberFormatException.
		productCart.setPrice(Integer.parseInt(subDetailCategoryData.getPriceproduct()));
		productCart.setUrlImage(subDetailCategoryData.getImageProduct());


		Glide.with(activity)
				.load(subDetailCategoryData.getImageProduct())
				.thumbnail(0.5f)
				.crossFade()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(img_product);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add_cart:
				addtoCart();
				break;
			case R.id.btn_minus:
				conditionRemove();
				break;
			case R.id.btn_plus:
				conditionAdd();
				break;
			default:
				break;
		}
	}

	public void addtoCart() {
		didTapSaveProduct();
	}

	/**
	 * Raises the quantity with no upper bound and redraws the total; with a unit price of 15000,
	 * going from 2 to 3 passes 45000.0 to formatrupiah.
	 */
	public void conditionAdd() {
		valueAmount = valueAmount + 1;
		product_amount_field.setText(valueAmount.toString());
		Double harga = hargaProduct * valueAmount;
		price_product.setText(HelperUtility.formatrupiah(harga));
		productCart.setCounter(valueAmount);

	}

	/**
	 * Lowers the quantity only while it is above 1, so pressing minus at 1 changes nothing.
	 */
	public void conditionRemove() {
		if (valueAmount > 1) {
			valueAmount = valueAmount - 1;
			product_amount_field.setText(valueAmount.toString());
			Double harga = hargaProduct * valueAmount;
			price_product.setText(HelperUtility.formatrupiah(harga));
			productCart.setCounter(valueAmount);
		}
	}

	public void didTapSaveProduct() {

		// every item in the transaction must have been reviewed before a product is added
		Boolean productReject = false;
		// The string "null", compared case-insensitively, marks an item still awaiting review, and
		// one such item blocks the whole save.
		for (int i = 0; i < this.productCarts.size(); i++) {
			if (productCarts.get(i).getAvailable().equalsIgnoreCase("null")) {
				productReject = true;
				break;
			}
		}

		if (productReject) {
			MessageDialogUtility messageDialogUtility = new MessageDialogUtility("Masih ada item yang belum direview, mohon untuk di check", "Sydabex", subDetailCategoryActivity, subDetailCategoryActivity, null, false);
			messageDialogUtility.showConfirmMessageDialog();
		} else {
			JsonArray jsonArray = new JsonArray();

			// Request shape: transaction_id; an items array with item_id, total (the cart item's
			// price) and available for each existing item; and a new_product array that holds
			// exactly one entry with the product id and the chosen quantity.
			JsonObject arrayParent = new JsonObject();
			arrayParent.addProperty("transaction_id", idtransaction);

			// With two existing cart items, the items array gets two objects in list order; an
			// empty cart gives an empty array.
			for (int i = 0; i < productCarts.size(); i++) {
				JsonObject childObject = new JsonObject();
				ProductCart selectedProductCart = productCarts.get(i);
				childObject.addProperty("item_id", selectedProductCart.getIdProduct());
				childObject.addProperty("total", selectedProductCart.getPrice());
				childObject.addProperty("available", selectedProductCart.getAvailable());
				jsonArray.add(childObject);

			}
			arrayParent.add("items", jsonArray);
			JsonArray jsonArrayNew = new JsonArray();
			JsonObject childObjectNew = new JsonObject();
			childObjectNew.addProperty("new_product_size_id", productCart.getIdProduct());
			childObjectNew.addProperty("new_quantity", productCart.getCounter());
			jsonArrayNew.add(childObjectNew);
			arrayParent.add("new_product", jsonArrayNew);

			saveDataToBeInitial(arrayParent);

		}


	}

	/**
	 * Both callbacks dismiss the dialog. Success also finishes the hosting activity, while failure
	 * shows the controller's message in a new dialog.
	 */
	public void saveDataToBeInitial(JsonObject jsonObject) {
		SaveStoreProductController saveStoreProductController = new SaveStoreProductController(subDetailCategoryActivity, subDetailCategoryActivity);
		saveStoreProductController.doSaveAvailbility(jsonObject, new LoginInterface() {
			@Override
			public void onSuccess(String token) {
				dismiss();
				subDetailCategoryActivity.finish();
			}

			@Override
			public void onError(String message) {
				dismiss();
				MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message, "Sydabex information", getContext(), subDetailCategoryActivity, null, false);
				messageDialogUtility.showConfirmMessageDialog();

			}
		});

	}
}
