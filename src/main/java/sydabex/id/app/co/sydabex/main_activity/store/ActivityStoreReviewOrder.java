/*
 * Lets a store review the lines of one transaction, whose id comes from the "idtransaction" intent
 * extra. Each onResume fetches the transaction again and rebuilds the list adapter from its items.
 * The save, finalize and add-item handlers then read that adapter's productCartList. Saving sends
 * each line's availability to the server, finalizing sends only the id, and adding hands the
 * current lines to CategoryStoreProduct as JSON. Results come back through callbacks and are shown
 * in a message dialog.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.custom_dialog.ppstore_popup_confirm_cancel_order;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ReviewOrderStoreAdapter;
import sydabex.id.app.co.sydabex.controllerClass.FinalizeOrderController;
import sydabex.id.app.co.sydabex.controllerClass.SaveStoreProductController;
import sydabex.id.app.co.sydabex.controllerClass.TransactionDetailController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.ProductDetailTransactionInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class ActivityStoreReviewOrder extends AppCompatActivity {


    AppCompatImageButton btnNavClose;
    TextView consumerName, storeTransactionId;
    AppBarLayout actionBar;
    RecyclerView reviseOrderRecyler;
    AppCompatButton btnOrderCancel, btnOrderSave, btnOrderFinalize, btnCartItemDelete;
    LinearLayout toolbox;
    FloatingActionButton btnAddItem;


    /**
     * Stays null until the first successful load, which is why the tap handlers check it first.
     */
    public ReviewOrderStoreAdapter reviewOrderAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppstore_activity_revise_order);

        // The bind call must come before the cancel listener is set, because it is what assigns
        // btnOrderCancel.
        ButterKnife.bind(this);
        // Cancel asks to reject the whole transaction.
        btnOrderCancel.setOnClickListener(v -> new ppstore_popup_confirm_cancel_order(getApplicationContext(),
                this, getIntent().getStringExtra("idtransaction")).show());
    }

    /**
     * Reloading on every resume means that returning from the product picker shows the order as
     * the server now has it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String idtransaction = intent.getStringExtra("idtransaction");
        initData(idtransaction);
    }



    public void didTapAddItem(){
        // Nothing to add to until the order's lines have loaded.
        if (reviewOrderAdapter == null) {
            return;
        }

        Gson gson = new Gson();
        // The whole current line list is serialised so the picker gets what the order already
        // holds.
        String json=gson.toJson(reviewOrderAdapter.productCartList);

        Intent intent = new Intent(this, CategoryStoreProduct.class);
        intent.putExtra("listproduk", json);
        Intent intenttransaksi = getIntent();
        intent.putExtra("idtransaction",intenttransaksi.getStringExtra("idtransaction"));
        intent.putExtra("idmaterial","1");
        startActivity(intent);

    }


    public void didTapBack(){
        onBackPressed();
    }


    /**
     * Finalizing needs only the transaction id; the server decides whether the order can be
     * finalized.
     */
    public void didTapFinalizeOrder(){

        Intent intent = getIntent();
        FinalizeOrderController finalizeOrderController = new FinalizeOrderController(getApplicationContext(),this);
        finalizeOrderController.doFinalizeOrder(intent.getStringExtra("idtransaction"), new LoginInterface() {
            @Override
            public void onSuccess(String data) {
                String message = "Berhasil finalize order";
                MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),ActivityStoreReviewOrder.this,null,false);
                messageDialogUtility.showConfirmMessageDialog();
            }

            @Override
            public void onError(String message) {
                // A bare "error" from the controller is replaced by a message asking to check and
                // validate availability; any other text is shown as it arrived.
                if (!message.equalsIgnoreCase("error")) {
                    MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),ActivityStoreReviewOrder.this,null,false);
                    messageDialogUtility.showConfirmMessageDialog();
                } else {
                    message = "Gagal finalize order, check availability pesanan anda dan pastikan di validasi";
                    MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),ActivityStoreReviewOrder.this,null,false);
                    messageDialogUtility.showConfirmMessageDialog();
                }

            }
        });

    }


    /**
     * Saving is blocked until every line has an availability; one unreviewed line is enough to
     * show the warning and send nothing.
     */
    public void didTapSaveProduct(){
        if (reviewOrderAdapter == null) {
            return;
        }

        boolean emptyReview = false;
        String message = "";

        for (int i = 0; i < reviewOrderAdapter.productCartList.size(); i++) {
            // The string "null" is the marker initData stores when the server sent no availability
            // for a line.
            if (reviewOrderAdapter.productCartList.get(i).getAvailable().equalsIgnoreCase("null")) {
                emptyReview = true;
                break;
            }
        }

        if (emptyReview) {
           message = "Masih ada item yang belum direview, mohon untuk di check";
            MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),this,null,false);
            messageDialogUtility.showConfirmMessageDialog();

        } else {
            Intent intent = getIntent();

            // The payload has the form {"transaction_id": id, "items": [...]}; a line with id "7",
            // price 15000 and availability "1" becomes
            // {"item_id":"7","total":15000,"available":"1"}.
            JsonArray itemArray = new JsonArray();
            JsonObject availabilityData = new JsonObject();

            availabilityData.addProperty("transaction_id", intent.getStringExtra("idtransaction"));

            for (int i =0 ; i<reviewOrderAdapter.productCartList.size(); i++){

                JsonObject jsonObject= new JsonObject();

                ProductCart productCart = reviewOrderAdapter.productCartList.get(i);
                jsonObject.addProperty("item_id",productCart.getIdProduct());
                jsonObject.addProperty("total",productCart.getPrice());
                jsonObject.addProperty("available",productCart.getAvailable());
                itemArray.add(jsonObject);

            }

            availabilityData.add("items",itemArray);
            saveDataToBeInitial(availabilityData);


        }

    }

    /**
     * Sends the availability payload; a success tells the store to wait for the buyer's
     * confirmation.
     */
    public void saveDataToBeInitial(JsonObject availabilityData){

        SaveStoreProductController saveStoreProductController = new SaveStoreProductController(getApplicationContext(),this);
        saveStoreProductController.doSaveAvailbility(availabilityData, new LoginInterface() {
            @Override
            public void onSuccess(String data) {

                String message = "Berhasil di review, tunggu konfirmasi dari pembeli";
                MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),ActivityStoreReviewOrder.this,null,false);
                messageDialogUtility.showConfirmMessageDialog();

            }

            @Override
            public void onError(String message) {
                // The server's message is dropped and a fixed failure text is shown instead.
                message = "Gagal melakukan review order";
                MessageDialogUtility messageDialogUtility = new MessageDialogUtility(message,"Sydabex",getApplicationContext(),ActivityStoreReviewOrder.this,null,false);
                messageDialogUtility.showConfirmMessageDialog();
            }
        });


    }

    /**
     * Fetches the transaction header and items, turns each item into a ProductCart and puts a new
     * adapter on the list.
     */
    public void initData(String idTrans){
        TransactionDetailController transactionDetailController = new TransactionDetailController(getApplicationContext(),this);

        transactionDetailController.doGetTransaction(idTrans, new ProductDetailTransactionInterface() {
            @Override
            public void onSuccess(JSONArray arrayData,JSONObject dataTrans) {

                List<ProductCart> productCarts = new ArrayList<>();
                System.out.println("data item review order "+arrayData);
                System.out.println("data transcstio review order"+dataTrans);
                try {




                    consumerName.setText(dataTrans.getString("user").toString());
                    Double total = new Double(String.valueOf(dataTrans.getString("total").toString()));

                    storeTransactionId.setText(dataTrans.getString("code").toString());

                    for (int i = 0; i < arrayData.length(); i++) {

                        // Each item has its own try block, so a malformed item is skipped and the
                        // others still load.
                        try {

                            ProductCart productCart = new ProductCart();
                            JSONObject itemTrans = (JSONObject) arrayData.get(i);
                            // The numeric item id is stored as a string, so 7 becomes "7".
                            productCart.setIdProduct(String.valueOf(itemTrans.getInt("item_id")));
                            productCart.setNameProduct(itemTrans.getString("name"));
                            productCart.setUrlImage(itemTrans.getString("image"));
                            productCart.setUnitProduct(itemTrans.getString("size"));
                            productCart.setPrice(itemTrans.getInt("total"));
                            productCart.setCounter(itemTrans.getInt("quantity"));

                            // A JSON null availability becomes the "null" marker; otherwise the
                            // integer becomes its text, so 1 becomes "1".
                            if (itemTrans.isNull("available")){
                                productCart.setAvailable("null");
                            }else{
                                productCart.setAvailable(String.valueOf(itemTrans.getInt("available")));
                            }
                            productCarts.add(productCart);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The adapter is rebuilt on every load, so the tap handlers always read the newest
                // lines.
                reviewOrderAdapter = new ReviewOrderStoreAdapter(getApplicationContext(), productCarts,ActivityStoreReviewOrder.this,idTrans);
                reviseOrderRecyler.setHasFixedSize(true);
                reviseOrderRecyler.setLayoutManager(new LinearLayoutManager(ActivityStoreReviewOrder.this, LinearLayoutManager.VERTICAL,false));
                reviseOrderRecyler.setItemAnimator(new DefaultItemAnimator());
                reviseOrderRecyler.setAdapter(reviewOrderAdapter);
                reviewOrderAdapter.notifyDataSetChanged();

            }

            // Failures are ignored; the previous adapter stays, which on the first load leaves it
            // null.
            @Override
            public void onError(String message) {

            }
        });

    }



}
