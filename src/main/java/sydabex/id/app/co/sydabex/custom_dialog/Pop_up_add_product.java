/*
 * Dialog that lets the user choose a quantity of one product and add it to the cart. onCreate
 * binds the views, fills them from the SubDetailCategoryData and seeds a ProductCart with quantity
 * 1. The plus and minus buttons change the quantity, the shown total and the cart's counter
 * together. The add button saves the item through HandleCartController, then asks the owning
 * SubDetailCategoryActivity to refresh its cart and navigate.
 */
package sydabex.id.app.co.sydabex.custom_dialog;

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

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.cartHandler.HandleCartController;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.main_activity.SubDetailCategoryActivity;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class Pop_up_add_product extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public android.widget.Button yes, no;
    SubDetailCategoryData subDetailCategoryData;
    public SubDetailCategoryActivity subDetailCategoryActivity;
    TextView title_product,price_product, unit_product;
    EditText product_amount_field;
    AppCompatImageButton btn_minus, btn_plus;
    AppCompatImageView img_product;
    /**
     * Current quantity, never below 1, kept in step with productCart's counter and the amount
     * field.
     */
    Integer valueAmount;
    /**
     * Unit price; the shown total is this value times the quantity.
     */
    Double hargaProduct;
    Button btn_add_cart;
    /**
     * Built once per dialog and reused, so every click edits the same object that is later handed
     * to the cart.
     */
    ProductCart productCart = new ProductCart();

    public Pop_up_add_product(Activity activity, SubDetailCategoryData subDetailCategoryData, SubDetailCategoryActivity subDetailCategoryActivity) {
        super(activity);
        this.activity = activity;
        this.subDetailCategoryData = subDetailCategoryData;
        this.subDetailCategoryActivity = subDetailCategoryActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pp_popup_add_product);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        btn_add_cart = findViewById(R.id.btn_add_cart);
        title_product = findViewById(R.id.title_product);
        price_product = findViewById(R.id.price_product);
        unit_product = findViewById(R.id.unit_product);
        btn_minus = findViewById(R.id.btn_minus);
        btn_plus = findViewById(R.id.btn_plus);
        img_product = findViewById(R.id.img_product);
        product_amount_field = findViewById(R.id.product_amount_field);
        // The field is also disabled, so the quantity changes only through the plus and minus
        // buttons.
        product_amount_field.setOnClickListener(null);
        product_amount_field.setEnabled(false);
        btn_add_cart.setOnClickListener(this);
        valueAmount = 1;
        // The price string is parsed as a double here and with Integer.parseInt below, so it must
        // be a whole number such as "15000", or that later call throws NumberFormatException.
        hargaProduct = new Double(subDetailCategoryData.getPriceproduct());
        product_amount_field.setText(valueAmount.toString());
        title_product.setText(subDetailCategoryData.getNameProduct());
        Double valNumber = new Double(subDetailCategoryData.getPriceproduct());
        price_product.setText(HelperUtility.formatrupiah(valNumber) + ",-");
        unit_product.setVisibility(View.GONE);
        btn_plus.setOnClickListener(this);
        btn_minus.setOnClickListener(this);
        productCart.setIdProduct(subDetailCategoryData.getIdproduct());
        productCart.setCounter(valueAmount);
        productCart.setNameProduct(subDetailCategoryData.getNameProduct());
        // The cart stores the unit price rather than the total, and the quantity lives in the
        // counter.
        productCart.setPrice(Integer.parseInt(subDetailCategoryData.getPriceproduct()));
        productCart.setUrlImage(subDetailCategoryData.getImageProduct());
        Glide.with(activity).load(subDetailCategoryData.getImageProduct())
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
            case R.id.btn_plus:
                conditionAdd();
                break;
            case R.id.btn_minus:
                conditionRemove();
                break;
            default:
                break;
        }
    }

    public void addtoCart() {
        new HandleCartController(activity).doHandlerCart(productCart,
                new HandlerInterface() {

                    @Override
                    public void onSuccess(String response) {
                        dismiss();
                        // Runs only on success, after the dialog closes; on error the dialog just
                        // closes and nothing is refreshed.
                        subDetailCategoryActivity.checkShopingCart();
                        subDetailCategoryActivity.didTapNav();
                    }

                    @Override
                    public void onError(String result) {
                        dismiss();
                    }
                });
    }

    public void conditionAdd() {
        // Example: with a unit price of 15000 and a quantity going from 2 to 3, the shown total
        // becomes 15000 × 3 = 45000.0, formatted by formatrupiah.
        valueAmount = valueAmount + 1;
        product_amount_field.setText(valueAmount.toString());
        Double harga = hargaProduct * new Double(valueAmount);
        price_product.setText(HelperUtility.formatrupiah(harga));
        productCart.setCounter(valueAmount);
    }

    public void conditionRemove() {
        // The guard keeps the quantity at least 1, so pressing minus at 1 changes nothing.
        if (valueAmount > 1) {
            valueAmount = valueAmount - 1;
            product_amount_field.setText(valueAmount.toString());
            Double harga = hargaProduct * new Double(valueAmount);
            price_product.setText(HelperUtility.formatrupiah(harga));
            productCart.setCounter(valueAmount);
        }
    }
}
