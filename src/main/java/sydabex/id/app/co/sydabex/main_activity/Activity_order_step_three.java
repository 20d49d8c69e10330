/*
 * Final order step that turns the delivery data and the cart into a JSON order and submits it.
 * ButterKnife.bind wires the send and back buttons to didTapSend and didTapBack through
 * Activity_order_step_three_ViewBinding. didTapSend reads address, latitude, longitude and idtoko
 * from the intent and the cart from HelperUtility, builds the payload and passes it to
 * checkOrderState. checkOrderState uses idtoko to choose between doOrderController's automatic and
 * store-specific calls. After a successful order and a tap on OK, the cart is cleared and
 * MainActivity is opened.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;

import butterknife.ButterKnife;

import carbon.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.util.List;

import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.doOrderController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;
import sydabex.id.app.co.sydabex.utitlity.SaveCartHelper;

public class Activity_order_step_three extends AppCompatActivity {

    /**
     * Assigned by the generated binding when bind runs in onCreate.
     */
    Button btnSendOrder;
    AppCompatImageButton btnNavBack;
    Button btn_send_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_order_step3);
        // Must come after setContentView: the binding looks the buttons up in the window's decor
        // view and fails if either id is absent.
        ButterKnife.bind(this);

    }

    public void didTapBack() {
        onBackPressed();
    }

    /**
     * Builds an object with latitude, address and longitude, an optional store_id and an optional
     * product array. The coordinates and address are sent as the same strings that were passed
     * through the intents.
     */
    public void didTapSend() {
        JsonArray productArray = new JsonArray();
        List<ProductCart> productcartList = HelperUtility.getCartList();

        JsonObject jsonObject = new JsonObject();
        try {
            Intent intent = getIntent();
            System.out.println("nilai latitude " + intent.getStringExtra("latitude"));
            jsonObject.addProperty("latitude", intent.getStringExtra("latitude"));
            jsonObject.addProperty("address", intent.getStringExtra("address"));
            jsonObject.addProperty("longitude", intent.getStringExtra("longitude"));

            // equalsIgnoreCase makes "kosong" in any letter case leave store_id out; any other
            // value, e.g. "17", is sent as store_id "17".
            if (!(intent.getStringExtra("idtoko").equalsIgnoreCase("kosong"))){
                jsonObject.addProperty("store_id", intent.getStringExtra("idtoko"));
            }

            // With an empty cart the product key is left out entirely, not sent as an empty array.
            if (!productcartList.isEmpty()) {
                for (int i = 0; i < productcartList.size(); i++) {

                    JsonObject productobject = new JsonObject();

                    ProductCart productCart=productcartList.get(i);
                    productobject.addProperty("product_size_id",  productCart.getIdProduct());
                    // Each cart line becomes one array entry; a line whose counter is 2 gives
                    // quantity 2.
                    productobject.addProperty("quantity", productCart.getCounter());

                    productArray.add(productobject);
                }
                //add product array to the order object
                jsonObject.add("product", productArray);

            }
            System.out.println("test" + jsonObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so if building throws JsonIOException the order is still
        // submitted with whatever was added before the throw.
        checkOrderState(jsonObject);
    }

    /**
     * Uses the same case-insensitive "kosong" check as didTapSend, so the call made always matches
     * whether store_id was put in the payload: "kosong" goes to doOrderAutomatioc, anything else
     * to doOrder.
     */
    public void checkOrderState(JsonObject jsonObject) {
        doOrderController doOrderController = new doOrderController(getApplicationContext(), this);

        Intent intent = getIntent();
        if (intent.getStringExtra("idtoko").equalsIgnoreCase("kosong")) {
            doOrderController.doOrderAutomatioc(jsonObject, new LoginInterface() {
                @Override
                public void onSuccess(String response) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(Activity_order_step_three.this).title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                            .content("Order berhasil dilakukan, tunggu konfirmasi dari toko,"+" terimakasih")
                            .positiveText("OK");

                    MaterialDialog dialog = builder.build();
                    dialog.show();
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // The cart is cleared only when the user taps OK on the success
                            // dialog; MainActivity is then opened and this step finishes.
                            Intent intent = new Intent(Activity_order_step_three.this, MainActivity.class);
                            SaveCartHelper saveCartHelper = new SaveCartHelper(getBaseContext());
                            saveCartHelper.clearCarts();
                            startActivity(intent);
                            finish();

                        }
                    });
                }

                @Override
                public void onError(String response) {

                    // On failure the cart and this screen stay as they are, so the user can send
                    // again.
                    new MessageDialogUtility("Gagal melakukan order, check data kiriman atau koneksi internet",
                            "Sydabex", getApplicationContext(), Activity_order_step_three.this, null, false)
                            .showConfirmMessageDialog();

                }
            });
        } else {
            doOrderController.doOrder(jsonObject, new LoginInterface() {
                @Override
                public void onSuccess(String response) {
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(Activity_order_step_three.this).title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                            .content("Order berhasil dilakukan, tunggu konfirmasi dari toko,"+" terimakasih")
                            .positiveText("OK");

                    final MaterialDialog dialog = builder.build();



                    // Same OK handling as the automatic branch: clear the saved cart, open
                    // MainActivity, finish this step.
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog2, DialogAction which) {
                            SaveCartHelper saveCartHelper = new SaveCartHelper(getBaseContext());
                            saveCartHelper.clearCarts();
                            Intent intent = new Intent(Activity_order_step_three.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });

                    dialog.show();

                }

                @Override
                public void onError(String response) {
                    new MessageDialogUtility("Gagal melakukan order, check data kiriman atau koneksi internet",
                            "Sydabex", getApplicationContext(), Activity_order_step_three.this, null, false)
                            .showConfirmMessageDialog();

                }
            });
        }
    }
}
