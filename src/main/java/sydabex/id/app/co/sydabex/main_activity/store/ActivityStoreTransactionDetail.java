/*
 * Shows one store-side order transaction. The activity reads a status and a transaction id from
 * the intent that launched it, chooses which action buttons to show for that status, and fetches
 * the transaction through TransactionDetailController to fill in the buyer name, total, code,
 * address and item list. ButterKnife.bind in onCreate attaches the views and click handlers
 * through the matching _ViewBinding class, so every field is set before onResume runs. The fetch
 * callback stores the buyer id in user_id, and the chat screen receives it from there. The revise
 * and send-delivery actions reuse the intent's transaction id.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.content.Intent;
import android.os.Bundle;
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
import sydabex.id.app.co.sydabex.adapter.ShoppingCartAdapter_V2;
import sydabex.id.app.co.sydabex.controllerClass.DeliveryController;
import sydabex.id.app.co.sydabex.controllerClass.TransactionDetailController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.ProductDetailTransactionInterface;
import sydabex.id.app.co.sydabex.main_activity.ActivityChat;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class ActivityStoreTransactionDetail extends AppCompatActivity {

    /**
     * Filled only when the transaction fetch succeeds. Until then it stays null, and didTapchat
     * passes null as the userid extra.
     */
    public String user_id;
    Space topSpace;
    TextView addressTitle;
    TextView addressContent;
    TextView totalTitle;
    TextView totalShopping;
    TextView ratingTitle;
    AppCompatRatingBar ratingStars;
    TextView ratingComment;
    ConstraintLayout reviewBox;
    Space bottomSpace;
    ConstraintLayout specBox;
    AppCompatImageButton btnNavBack;
    TextView consumerName;
    TextView storeTransactionId;
    AppCompatImageButton btnNavChat;
    AppBarLayout actionBar;
    RecyclerView orderItems;
    Button btnOrderRefuse;
    Button btnOrderAccept;
    ConstraintLayout confirmBox;
    Button btnReviseOrder;
    Button btnSendDelivery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Switched on before the layout is inflated so that compat vector drawables referenced
        // from resources can be loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppstore_activity_transaction_detail);
        // Binds the plain fields and the four click handlers through
        // ActivityStoreTransactionDetail_ViewBinding. It must follow setContentView so that the
        // views already exist.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        // Status handling and the fetch run in onResume rather than onCreate. The screen is
        // therefore refilled from the server each time it returns to the foreground, for example
        // after the revise-order screen closes.
        super.onResume();

        Intent dataIntent = getIntent();

        String getStatus = dataIntent.getStringExtra("status");
        System.out.println("status " + getStatus);
        // The intent must carry a status extra, because equalsIgnoreCase is called on it directly.
        // Every branch hides confirmBox. Request shows only the revise button, paid shows only
        // send-delivery, and pending shows neither. Any other status leaves those two buttons as
        // they were.
        if (getStatus.equalsIgnoreCase("request")) {
            confirmBox.setVisibility(View.GONE);//request
            btnReviseOrder.setVisibility(View.VISIBLE);
            btnNavChat.setVisibility(View.VISIBLE);
            btnSendDelivery.setVisibility(View.GONE);
        } else if (getStatus.equalsIgnoreCase("paid")) {
            confirmBox.setVisibility(View.GONE);//paid
            btnReviseOrder.setVisibility(View.GONE);
            btnNavChat.setVisibility(View.VISIBLE);
            btnSendDelivery.setVisibility(View.VISIBLE);
        } else if (getStatus.equalsIgnoreCase("pending")) {
            confirmBox.setVisibility(View.GONE);//pending
            btnReviseOrder.setVisibility(View.GONE);
            btnNavChat.setVisibility(View.VISIBLE);
            btnSendDelivery.setVisibility(View.GONE);
        } else {
            confirmBox.setVisibility(View.GONE);
            btnNavChat.setVisibility(View.VISIBLE);
        }

        // The chat, delivery and revise handlers read this same idtransaction extra again.
        String getid = dataIntent.getStringExtra("idtransaction");
        initData(getid);
    }


    /**
     * Opens chat for this transaction. It passes the transaction id and the store extra from the
     * launching intent, plus the buyer id taken from the last successful fetch.
     */
    public void didTapchat() {
        Intent intentku = new Intent(this, ActivityChat.class);
        intentku.putExtra("transactionid", getIntent().getStringExtra("idtransaction"));
        intentku.putExtra("userid", user_id);
        intentku.putExtra("store", getIntent().getStringExtra("store"));
        startActivity(intentku);
    }

    public void didTapSendDelivery() {

        // Asks the server to mark this transaction as sent. The result comes back through the
        // LoginInterface callbacks, and each callback shows a dialog.
        DeliveryController deliveryController = new DeliveryController(getApplicationContext(), this);
        deliveryController.doDelivery(getIntent().getStringExtra("idtransaction"), new LoginInterface() {
            @Override
            public void onSuccess(String maessage) {
                // On success, a dialog reports that the delivery was made.
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(ActivityStoreTransactionDetail.this)
                        .title("Sydabex")
                        .iconRes(R.mipmap.ic_launcher)
                        .limitIconToDefaultSize()
                        .content("Berhasil melakukan pengiriman")
                        .positiveText("OK");
                MaterialDialog mdlg = mBuilder.build();
                mdlg.show();
                mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        finish();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // On failure, the dialog shows the server's message with only a negative OK
                // button.
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(ActivityStoreTransactionDetail.this)
                        .title("Sydabex")
                        .iconRes(R.mipmap.ic_launcher)
                        .limitIconToDefaultSize()
                        .content(message)
                        .negativeText("OK");
                MaterialDialog mdlg = mBuilder.build();
                mdlg.show();
                mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {


                    }
                });



            }


        });

    }

    public void didTapBack() {
        onBackPressed();
    }

    /**
     * Opens the review-order screen for the same transaction. When that screen closes, onResume
     * reloads this one.
     */
    public void didTapRevisiOrder() {
        Intent intent = new Intent(getApplicationContext(), ActivityStoreReviewOrder.class);
        intent.putExtra("idtransaction", getIntent().getStringExtra("idtransaction")); //transcation id
        startActivity(intent);
    }

    /**
     * Fetches one transaction and fills the header views from its summary object. Each element of
     * the item array becomes a ProductCart, and a new ShoppingCartAdapter_V2 shows them.
     */
    public void initData(String idtransaction) {
        TransactionDetailController transactionDetailController = new TransactionDetailController(getApplicationContext(), this);
        transactionDetailController.doGetTransaction(idtransaction, new ProductDetailTransactionInterface() {
            @Override
            public void onSuccess(JSONArray arrayShopping, JSONObject objectShoppingTransaction) {

                List<ProductCart> items = new ArrayList<>();
                System.out.println("data item " + arrayShopping);
                System.out.println("data transcstio " + objectShoppingTransaction);
                try {
                    consumerName.setText(objectShoppingTransaction.getString("user").toString());

                    // total arrives as a string and is parsed into a Double; for example "150000"
                    // becomes 150000.0. That value is then formatted by
                    // HelperUtility.formatrupiah, and ",-" is appended.
                    Double DoTotal = new Double(String.valueOf(objectShoppingTransaction.getString("total").toString()));

                    totalShopping.setText(HelperUtility.formatrupiah(DoTotal) + ",-");

                    storeTransactionId.setText(objectShoppingTransaction.getString("code").toString());
                    addressContent.setText(objectShoppingTransaction.getString("address").toString());

                    // user_id is read with ConvertorUtility.checkJsonToInt and kept as text for
                    // the chat intent.
                    user_id = String.valueOf(ConvertorUtility.checkJsonToInt(objectShoppingTransaction, "user_id"));

                    int i;
                    for (i = 0; i < arrayShopping.length(); i++) {
                        // Each item has its own try, so one malformed entry is skipped while the
                        // rest are still added. An error in the header fields above jumps past the
                        // whole loop, which leaves items empty.
                        try {
                            ProductCart cartItem = new ProductCart();

                            JSONObject product = (JSONObject) arrayShopping.get(i);

                            cartItem.setIdProduct(String.valueOf(product.getInt("item_id")));
                            cartItem.setNameProduct(product.getString("name"));
                            cartItem.setUrlImage(product.getString("image"));
                            cartItem.setUnitProduct(product.getString("size"));
                            cartItem.setPrice(product.getInt("total"));
                            cartItem.setCounter(product.getInt("quantity"));

                            // A JSON null in available is stored as the literal string "null"
                            // rather than as a Java null.
                            if (product.isNull("available")){
                                cartItem.setAvailable("null");
                            } else {
                                cartItem.setAvailable(product.getString("available"));
                            }

                            items.add(cartItem);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The adapter is built after both try blocks, so the list is always replaced, even
                // with zero items when parsing failed.
                final ShoppingCartAdapter_V2 cartAdapter = new ShoppingCartAdapter_V2(ActivityStoreTransactionDetail.this, items);
                orderItems.setHasFixedSize(true);
                orderItems.setLayoutManager(new LinearLayoutManager(ActivityStoreTransactionDetail.this, LinearLayoutManager.VERTICAL, false));
                orderItems.setItemAnimator(new DefaultItemAnimator());
                orderItems.setAdapter(cartAdapter);
                cartAdapter.notifyDataSetChanged();

            }

            // Fetch errors are ignored, so the views keep whatever the layout or the previous load
            // put there.
            @Override
            public void onError(String maessage) {
            }
        });
    }
}
