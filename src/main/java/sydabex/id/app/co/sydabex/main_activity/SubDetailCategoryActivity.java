/*
 * Shows a two-column product grid for either a keyword search or one subcategory, chosen in
 * onCreate by the "idproduct" extra. The value "searchfunction" runs the search held in the
 * "search" extra; any other value loads that subcategory's products. Both paths, and any later
 * search typed into the field, hand a JSONArray to initData, which parses it and replaces the
 * grid's adapter. The heading shows the keyword or the product name that was passed in. The cart
 * icon is set once at the end of onCreate, and didTapNav and didTapBack open the cart drawer or
 * leave the screen.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;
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
import sydabex.id.app.co.sydabex.adapter.SubDetailCategoryAdapter;
import sydabex.id.app.co.sydabex.controllerClass.SearchProductController;
import sydabex.id.app.co.sydabex.controllerClass.SubProductController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class SubDetailCategoryActivity extends AppCompatActivity {

    @BindView(R.id.cart_icon)
    AppCompatImageView cartIcon;

    @BindView(R.id.cart_items)
    RecyclerView cartItems;

    @BindView(R.id.cart_title)
    TextView cartTitle;

    @BindView(R.id.cart_total)
    TextView cartTotal;

    @BindView(R.id.box_category)
    LinearLayout boxCategory;

    @BindView(R.id.category_name)
    TextView categoryName;

    @BindView(R.id.grit_product)
    GridView gritProduct;

    @BindView(R.id.btn_nav_back)
    AppCompatImageButton btnNavBack;

    @BindView(R.id.btn_nav_cart)
    AppCompatImageButton btnNavCart;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.search_box)
    FrameLayout searchBox;

    @BindView(R.id.action_bar)
    AppBarLayout actionBar;

    @BindView(R.id.drawer_activity_product)
    DrawerLayout drawerActivityProduct;

    /**
     * Static and set in onCreate to the right-drawer view, which didTapNav passes to
     * ShoppingCartActivity.
     */
    public static View viewShop;

    @BindView(R.id.search_field)
    EditText searchField;

    @BindView(R.id.btn_nav_close)
    AppCompatImageButton btnNavClose;

    View separator;

    @BindView(R.id.separator2)
    View separator2;

    @BindView(R.id.btn_cart_next)
    Button btnCartNext;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_product_list);
        // Must follow setContentView, since the bound fields are looked up in the inflated layout;
        // categoryName and searchField are used right after this.
        ButterKnife.bind(this);
        viewShop = findViewById(R.id.right_drawer_drawer);
        Intent intent = getIntent();
        // "searchfunction" is the sentinel SubCategoryActivity puts in "idproduct" when it starts
        // a search; the heading then shows the keyword instead of a product name.
        if(intent.getStringExtra("idproduct").equalsIgnoreCase("searchfunction")){
            didTapInitSearch(intent.getStringExtra("search"));
            categoryName.setText(intent.getStringExtra("search"));
        }else{
            System.out.println("get id product: "+ intent.getStringExtra("idproduct"));
            initValueData(intent.getStringExtra("idproduct"));
            categoryName.setText(intent.getStringExtra("productname"));
            //nama bar product nya bakal berubah diatas
            }

            //search box
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_ACTION_SEARCH is consumed; other editor actions return false and keep their
            // default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(searchField.length() == 0){
                    // empty keyword: show a dialog

                    MaterialDialog.Builder datadialog = new MaterialDialog.Builder(this)
                            .title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Kata kunci pencarian masih kosong")
                            .positiveText("OK");
                    final MaterialDialog dialog = datadialog.build();
                    dialog.show();
                    datadialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    });
                }else{

                    // Searches in place rather than starting a new activity: the result replaces
                    // the current grid, and the heading changes to the new keyword.
                    didTapInitSearch(searchField.getText().toString());
                    categoryName.setText(searchField.getText().toString());

                }
                handled = true;
            }
            return handled;
        });

        // The cart icon is set only here, so it shows the cart as it was when the screen was
        // created.
        checkShopingCart();
        }


    //    start - btn check cart




    public  void checkShopingCart(){


        // Same rule as in SubCategoryActivity: a non-empty cart list shows the icon with a dot,
        // otherwise the plain icon.
        if(HelperUtility.getCartList().size() >0 ){
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart_dot));
        }else{
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart));
        }


    }

//    end- btn check cart



    //begin - search action
    public void didTapInitSearch(String keyword){

        // Each search builds its own controller, with the activity passed as both constructor
        // arguments; the results reach initData through the callback.
        SearchProductController product = new SearchProductController(this,this);
        product.doSearchProduct(keyword, new SubProductInterface() {
            @Override
            public void onSuccess(JSONArray data) {
                System.out.println("hasil searchnya adalah "+data);
                initData(data);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }
    //end - search action

    //begin -  page nav
    public void didTapNav(){
        // Each call builds a new ShoppingCartActivity over the product drawer and viewShop, then
        // opens the drawer from the right.
        new ShoppingCartActivity(drawerActivityProduct,viewShop,this,getApplicationContext());
        drawerActivityProduct.openDrawer(Gravity.RIGHT);

    }

    public void didTapBack(){
        this.onBackPressed();
    }

    //end -  page nav

    //begin - get data
    public void initValueData(String idProduk){
        SubProductController product = new SubProductController(getApplicationContext(),this);
        product.doGetProduct(idProduk, new SubProductInterface() {
            @Override
            public void onSuccess(JSONArray data) {
                initData(data);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Each element becomes one SubDetailCategoryData. "id" and "price" are read as ints and stored
     * as decimal strings, so a price of 15000 is kept as "15000". A JSONException skips only that
     * element, so the grid shows just the items that parsed.
     */
    public void initData(JSONArray data){
        List<SubDetailCategoryData> listData = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {

            try {
                JSONObject json = (JSONObject) data.get(i);
                SubDetailCategoryData feed = new SubDetailCategoryData();
                feed.setNameProduct(json.getString("name"));
                feed.setIdproduct(String.valueOf(json.getInt("id")));
                feed.setImageProduct(json.getString("image"));
                feed.setPriceproduct(String.valueOf(json.getInt("price")));
                listData.add(feed);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        // The activity is passed as both the first and the last argument. A new adapter on each
        // call replaces any earlier results rather than adding to them.
        SubDetailCategoryAdapter subCategoryAdapter = new SubDetailCategoryAdapter(this,getApplicationContext(),listData,this    );
        gritProduct.setAdapter(subCategoryAdapter);
        gritProduct.setNumColumns(2);
        subCategoryAdapter.notifyDataSetChanged();

        // Tapping a product only refreshes the adapter; no screen is opened from here.
        gritProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                subCategoryAdapter.notifyDataSetChanged();
            }
        });
    }
    //end - get data
}
