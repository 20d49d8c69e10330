/*
 * Drives the shopping cart panel shown in a drawer. The constructor takes the drawer, a root view
 * holding the cart views, the host activity and a context, then fills the list from the cart and
 * shows the summed price. Close shuts the drawer at the end edge, and the next button opens the
 * first order step through the host activity. Only the four-argument constructor sets up views;
 * the no-argument one leaves every field unset.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ShopingCartAdapter;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView reclyerView;
    TextView totalPrice;
    AppCompatImageButton btnClose;
    Button btn_cart_next;
    DrawerLayout drawer;
    View view;
    Activity mainActivity;
    Context context;

    public ShoppingCartActivity() {
    }

    public ShoppingCartActivity(DrawerLayout drawerLayout, View rootview, Activity mainac, Context cont) {
        System.out.println("activity done");
        drawer = drawerLayout;
        view = rootview;
        mainActivity = mainac;
        context = cont;
        btnClose = rootview.findViewById(R.id.btn_nav_close);
        totalPrice = rootview.findViewById(R.id.cart_total);
        btn_cart_next = rootview.findViewById(R.id.btn_cart_next);
        // A zero placeholder until initData, a few lines down, writes the computed total.
        totalPrice.setText("Rp. " + 0 + ",-");

        // Runs after totalPrice is found, because initData writes into it; the listeners are
        // attached afterwards.
        initData();
        btnClose.setOnClickListener(this);
        btn_cart_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nav_close:
                System.out.println("close drawer");
                // Gravity.END closes the drawer on the end edge, which is the right side in
                // left-to-right layouts.
                drawer.closeDrawer(Gravity.END);
                break;
            case R.id.btn_cart_next:
                checkOutNext();
                break;

        }
    }

    public void checkOutNext() {
        Intent intentStepOne;
        intentStepOne = new Intent(context, Order_Activity_Step_One.class);
        // Launched through mainActivity, the activity passed to the constructor; context is used
        // only to build the intent.
        mainActivity.startActivity(intentStepOne);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initData() {
        // The adapter and the total both use the cart list.
        List<ProductCart> productDataLIst = HelperUtility.getCartList();
        reclyerView = view.findViewById(R.id.cart_items);

        ShopingCartAdapter adapter = new ShopingCartAdapter(mainActivity, productDataLIst);

        reclyerView.setHasFixedSize(true);
        reclyerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        reclyerView.setItemAnimator(new DefaultItemAnimator());
        reclyerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Double counter = new Double(counterJumlah(productDataLIst));
        totalPrice.setText(HelperUtility.formatrupiah(counter) + ",-");
    }

    public Integer counterJumlah(List<ProductCart> productList) {
        Integer counter = 0;
        for (ProductCart productCart : productList) {
            // Sums price times counter: two items at 20000 with counter 3 and 1 give 60000 + 20000
            // = 80000, and an empty cart gives 0.
            counter = counter + (productCart.getPrice() * productCart.getCounter());
        }
        return counter;
    }
}
