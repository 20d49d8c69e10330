/*
 * Shows one customer transaction and the actions allowed for its status. onCreate reads the
 * status, flow and transaction ids from the launching Intent, starts a fetch through
 * TransactionDetailController, and picks which action buttons are visible. The fetch callback
 * fills the address, total, store and code labels, sets store_id and builds the order item list.
 * The click handlers, wired by ActivityCustomerTransactionDetail_ViewBinding, read the same Intent
 * extras. didTapChat passes store_id on, so it holds the store user only after a successful fetch.
 * payClicked either confirms a saved order or requests a payment token and opens
 * ActivityPaymentSnapJS.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.Space;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ShopingCartAdapter;
import sydabex.id.app.co.sydabex.controllerClass.KonfirmasiTransactionUserController;
import sydabex.id.app.co.sydabex.controllerClass.PaymentController;
import sydabex.id.app.co.sydabex.controllerClass.TransactionDetailController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.ProductDetailTransactionInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SnapJSInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class ActivityCustomerTransactionDetail extends AppCompatActivity {
    // views are bound by ActivityCustomerTransactionDetail_ViewBinding
    Space topSpace;
    TextView addressTitle;
    TextView addressContent;
    TextView totalTitle;
    TextView totalShopping;
    Button btnAddReview;
    TextView ratingTitle;
    AppCompatRatingBar ratingStars;
    TextView ratingComment;
    ConstraintLayout reviewBox;
    Space bottomSpace;
    ConstraintLayout specBox;
    RecyclerView orderItems;
    AppCompatImageButton btnNavBack;
    TextView storeName;
    TextView storeTransactionId;
    AppCompatImageButton btnNavChat;
    AppBarLayout actionBar;
    Button btnToPayment;
    Button btnDeliveryConfirmed;

    /**
     * Set from the transaction's store_user_id in the initData callback; until that runs it is
     * null, and didTapChat passes it on as the userid extra either way.
     */
    public String store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setContentView inflates the layout, so vector drawable resources referenced
        // in it can be loaded through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_transaction_detail);
        // Runs ActivityCustomerTransactionDetail_ViewBinding, which fills every view field and
        // click listener used below; it must follow setContentView because the lookups search the
        // window's views, and the fields stay null before it.
        ButterKnife.bind(this);

        Intent previousintent =  this.getIntent();


        // The "status" extra must be present: the branch chain below calls equalsIgnoreCase on it
        // directly.
        String statusTransation = previousintent.getStringExtra("status");
        boolean mustPayable = previousintent.getBooleanExtra("typepayable",false);

        String idTransact = previousintent.getStringExtra("idtransaction");
        // initData only hands a callback to the controller; the labels and item list are filled
        // when that callback's onSuccess runs, while the button state below comes from the Intent
        // alone.
        initData(idTransact);

        // Status decides the buttons. With request, the payment button shows, disabled with a wait
        // text unless typepayable is true or flow is "saved". With pending, payment and chat show.
        // With paid, only chat shows. With done, the delivery confirmation button shows. Any other
        // status keeps the layout's defaults.
        if(statusTransation.equalsIgnoreCase("request")){
            // ngecek apakah ini focus untuk payable transaction

            if(mustPayable || previousintent.getStringExtra("flow").equalsIgnoreCase("saved")){

                // payClicked branches on the same "flow" extra, so this relabelled button leads to
                // order confirmation rather than payment.
                if(previousintent.getStringExtra("flow").equalsIgnoreCase("saved")){

                    btnToPayment.setVisibility(View.VISIBLE);
                    btnDeliveryConfirmed.setVisibility(View.GONE);
                    btnToPayment.setText("Please confirm to finalize your purchase");

                }else{

                    // The layout's own label is kept; in payClicked a flow other than "saved" goes
                    // to the payment path.
                    btnToPayment.setVisibility(View.VISIBLE);
                    btnDeliveryConfirmed.setVisibility(View.GONE);

                }



            }else{

                btnToPayment.setVisibility(View.VISIBLE);
                btnDeliveryConfirmed.setVisibility(View.GONE);

                btnToPayment.setText("Please wait while your order is being processed");
                // Disabling the button means payClicked cannot be reached while the order is still
                // awaiting processing.
                btnToPayment.setEnabled(false);

            }

        }else if(statusTransation.equalsIgnoreCase("pending")){
            btnToPayment.setVisibility(View.VISIBLE);
            btnDeliveryConfirmed.setVisibility(View.GONE);
            btnNavChat.setVisibility(View.VISIBLE);

        }else if(statusTransation.equalsIgnoreCase("paid")){
            btnToPayment.setVisibility(View.GONE);
            btnDeliveryConfirmed.setVisibility(View.GONE);
            btnNavChat.setVisibility(View.VISIBLE);

        }else if(statusTransation.equalsIgnoreCase("done")){
            btnToPayment.setVisibility(View.GONE);
            btnDeliveryConfirmed.setVisibility(View.VISIBLE);
            btnDeliveryConfirmed.setText("Delivery Confirmation & Review");

        }


    }

    public void didTapBack(){

        onBackPressed();
    }

    /**
     * Forwards the "store" and "idtransaction" extras of this screen's Intent, plus store_id as
     * "userid".
     */
    public void didTapChat(){

        Intent intentToChat = new Intent(ActivityCustomerTransactionDetail.this, ActivityChat.class);
        intentToChat.putExtra("userid",this.store_id);
        intentToChat.putExtra("store",this.getIntent().getStringExtra("store"));
        intentToChat.putExtra("transactionid",this.getIntent().getStringExtra("idtransaction"));

        startActivity(intentToChat);
    }

    /**
     * Reached only from the button shown for the done status; the review screen gets the same
     * transaction id.
     */
    public void didTapDeliveryConfirmation(){

        Intent intentAddReview = new Intent(ActivityCustomerTransactionDetail.this, AddReviewActivity.class);
        intentAddReview.putExtra("idtransaction",this.getIntent().getStringExtra("idtransaction"));


        startActivity(intentAddReview);
    }

    /**
     * The "flow" extra must be present. For "saved", the order is confirmed by its "idtransaction"
     * extra. Otherwise a payment is requested with the "codetransaction" extra, so the two paths
     * identify the transaction by different extras.
     */
    public void payClicked(){


        final Intent previousIntent = this.getIntent();

        if(previousIntent.getStringExtra("flow").equalsIgnoreCase("saved")){
            // manggil service

            KonfirmasiTransactionUserController  konfirmasiTransactionUserController = new KonfirmasiTransactionUserController(this.getApplicationContext(),ActivityCustomerTransactionDetail.this);
            konfirmasiTransactionUserController.doKonfirmasiorder(previousIntent.getStringExtra("idtransaction"), new LoginInterface() {
                @Override
                public void onSuccess(String message) {

                    // On success an information dialog is shown, and its OK callback calls
                    // onBackPressed to leave this screen.
                    MaterialDialog.Builder alert = new MaterialDialog.Builder(ActivityCustomerTransactionDetail.this)
                            .title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Order akan segera di finalize")
                            .positiveText("OK");
                    MaterialDialog dialog = alert.build();
                    dialog.show();
                    alert.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ActivityCustomerTransactionDetail.this.onBackPressed();
                        }
                    });



                }

                @Override
                public void onError(String message) {
                    // The controller's error text is shown as the dialog content under the app
                    // title.
                    MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message, "Sydabex", ActivityCustomerTransactionDetail.this.getApplicationContext(), ActivityCustomerTransactionDetail.this, null, false);
                    messageDialogUtility.showConfirmMessageDialog();
                }
            });

        }else{
            PaymentController paymentController = new PaymentController(this.getApplicationContext(), ActivityCustomerTransactionDetail.this);

            // A successful response must hold snap_token and client_key; they are forwarded as the
            // snaptoken and vtclient extras. If either key is missing, getString throws, the catch
            // prints the trace and no screen is started.
            paymentController.doPayment(previousIntent.getStringExtra("codetransaction") , new SnapJSInterface() {
                @Override
                public void onSuccess(JSONObject response) {

                    try {
                        System.out.println("done sukses"+response.getString("snap_token"));
                        Intent intenttoSnap = new Intent(ActivityCustomerTransactionDetail.this.getApplicationContext(), ActivityPaymentSnapJS.class);
                        intenttoSnap.putExtra("snaptoken",response.getString("snap_token"));
                        intenttoSnap.putExtra("vtclient",response.getString("client_key"));

                        startActivity(intenttoSnap);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String message) {

                }
            });

        }


    }

    /**
     * Fetches the transaction by id; onSuccess receives the item array and the transaction object,
     * fills the header labels and attaches a fresh adapter to orderItems.
     */
    public void initData(String idTransaction){

        TransactionDetailController transactionDetailController = new TransactionDetailController(this.getApplicationContext(),ActivityCustomerTransactionDetail.this);
        transactionDetailController.doGetTransaction(idTransaction, new ProductDetailTransactionInterface() {
            @Override
            public void onSuccess(JSONArray productdetail, JSONObject transactiondetail) {

                List<ProductCart> productCartsList = new ArrayList<>();

                System.out.println("data item " + productdetail);
                System.out.println("data transcstio " + transactiondetail);
                try {

                    // All header reads share one try. The first missing key skips the remaining
                    // labels, store_id and the whole item loop, yet the adapter below is still
                    // attached with whatever items were collected.
                    addressContent.setText(transactiondetail.getString("address").toString());
                    // total is read as text and parsed, e.g. "150000" gives 150000.0, which is
                    // formatted by HelperUtility.formatrupiah and suffixed with ",-". A
                    // non-numeric text throws NumberFormatException, which this JSONException
                    // handler does not catch.
                    Double total =  new Double(String.valueOf(transactiondetail.getString("total").toString()));

                    totalShopping.setText(HelperUtility.formatrupiah(total)+",-");
                    storeName.setText(transactiondetail.getString("store").toString());
                    storeTransactionId.setText(transactiondetail.getString("code").toString());


                    // Kept as a decimal string, e.g. 42 becomes "42", because didTapChat sends it
                    // as a String extra.
                    store_id = String.valueOf(ConvertorUtility.checkJsonToInt(transactiondetail,"store_user_id"));

                    // add product list cart
                    for(int i=0;i<productdetail.length();i++){
                        // Each item has its own try, so an item with a missing or mistyped key is
                        // left out while the others are still added.
                        try {

                            ProductCart productCart = new ProductCart();

                            JSONObject itemDetail = (JSONObject) productdetail.get(i);

                            // item_id is read as an int and stored as text; total and quantity
                            // must also read as ints.
                            productCart.setIdProduct(String.valueOf(itemDetail.getInt("item_id")));
                            productCart.setNameProduct(itemDetail.getString("name"));
                            productCart.setUrlImage(itemDetail.getString("image"));
                            productCart.setUnitProduct(itemDetail.getString("size"));

                            productCart.setPrice((itemDetail.getInt("total")));
                            productCart.setCounter(itemDetail.getInt("quantity"));

                            productCartsList.add(productCart);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }








                // Built after both try blocks so the list is shown even when parsing stopped
                // partway.
                final ShopingCartAdapter shopingCartAdapter  = new ShopingCartAdapter(ActivityCustomerTransactionDetail.this,productCartsList);

                // The item list is not changed after this adapter is set, so the RecyclerView's
                // own size can be treated as fixed.
                orderItems.setHasFixedSize(true);
                orderItems.setLayoutManager(new LinearLayoutManager(ActivityCustomerTransactionDetail.this,LinearLayoutManager.VERTICAL, false));
                orderItems.setItemAnimator(new DefaultItemAnimator());

                orderItems.setAdapter(shopingCartAdapter);

                shopingCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {

            }
        });

    }
}
