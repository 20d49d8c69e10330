/*
 * Lists the subcategories of one material category in a two-column grid, and lets the user switch
 * category, search or open the cart. onCreate binds the views with ButterKnife, marks the button
 * that matches the "idmaterial" extra and loads that category through initData. Each category tap
 * clears all six buttons, selects one and reloads the grid. initData's callback rebuilds the
 * adapter, and a grid tap starts SubDetailCategoryActivity with the subcategory's id and name. A
 * search starts the same activity with "idproduct" set to "searchfunction", and onResume refreshes
 * the cart icon from HelperUtility's cart list.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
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
import carbon.widget.ScrollView;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.SubCategoryAdapter;
import sydabex.id.app.co.sydabex.controllerClass.SubCategoryMaterialController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubCategoryMaterialInterface;
import sydabex.id.app.co.sydabex.modelData.SubCategoryData;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

public class SubCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btn_category_civil_work)
    AppCompatButton btnCategoryCivilWork;

    @BindView(R.id.btn_category_architectural)
    AppCompatButton btnCategoryArchitectural;

    @BindView(R.id.btn_category_electricity)
    AppCompatButton btnCategoryElectricity;

    @BindView(R.id.btn_category_plumbing)
    AppCompatButton btnCategoryPlumbing;

    @BindView(R.id.btn_category_accessories)
    AppCompatButton btnCategoryAccessories;

    @BindView(R.id.btn_category_tools)
    AppCompatButton btnCategoryTools;

    @BindView(R.id.category_list)
    ScrollView categoryList;

    @BindView(R.id.separator)
    View separator;

    @BindView(R.id.sub_category_list)
    GridView subCategoryList;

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

    @BindView(R.id.drawer_activity_category)
    DrawerLayout drawerActivityCategory;

    /**
     * Static and assigned in onCreate, so it holds the right-drawer view from the latest onCreate;
     * the cart button hands it to ShoppingCartActivity.
     */
    public static View viewShop;

    @BindView(R.id.search_field)
    EditText searchField;

    @BindView(R.id.btn_nav_close)
    AppCompatImageButton btnNavClose;

    @BindView(R.id.separator2)
    View separator2;

    @BindView(R.id.btn_cart_next)
    Button btnCartNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enables AppCompat's loading of vector drawables from resources before super.onCreate and
        // the layout inflation that follow.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_category);
        // Must follow setContentView, because binding looks the views up in the inflated content;
        // until it runs every @BindView field is null.
        ButterKnife.bind(this);

        // The back button gets its own listener, so the activity-level onClick below only has to
        // handle the six category buttons.
        btnNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnCategoryCivilWork.setOnClickListener(this);
        btnCategoryArchitectural.setOnClickListener(this);
        btnCategoryElectricity.setOnClickListener(this);
        btnCategoryPlumbing.setOnClickListener(this);
        btnCategoryAccessories.setOnClickListener(this);
        btnCategoryTools.setOnClickListener(this);

        Intent intent = getIntent();
        System.out.println("get id material "+intent.getStringExtra("idmaterial"));
        // Loads the grid for the starting category; the results come back through initData's
        // callback, not as a return value.
        initData(intent.getStringExtra("idmaterial"));
        String idmaterial = intent.getStringExtra("idmaterial");
                // Highlights the button whose id string matches: "1" civil work, "2"
                // architectural, "3" electricity, "4" plumbing, "6" accessories, "5" tools. Any
                // other value leaves none selected.
                if (idmaterial.equalsIgnoreCase("1")) {
            btnCategoryCivilWork.setSelected(true);
        }
        else if (idmaterial.equalsIgnoreCase("2")) {
            btnCategoryArchitectural.setSelected(true);
        }
        else if (idmaterial.equalsIgnoreCase("3")) {
            btnCategoryElectricity.setSelected(true);
        }
        else if (idmaterial.equalsIgnoreCase("4")) {
            btnCategoryPlumbing.setSelected(true);
        }
        else if (idmaterial.equalsIgnoreCase("6")) {
            btnCategoryAccessories.setSelected(true);
        }
        else if (idmaterial.equalsIgnoreCase("5")) {
            btnCategoryTools.setSelected(true);
        }

        viewShop = findViewById(R.id.right_drawer_drawer);

        //line shopping cart
        btnNavCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new ShoppingCartActivity over the drawer and the right-drawer
                // view, then opens that drawer from the right edge.
                new ShoppingCartActivity(drawerActivityCategory,viewShop,SubCategoryActivity.this,getApplicationContext());
                drawerActivityCategory.openDrawer(Gravity.RIGHT);

            }
        });


        //line - seach
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_ACTION_SEARCH is consumed; for any other editor action this stays false, so
            // the default handling still applies.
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
                    // The search is not run here: the "searchfunction" sentinel in "idproduct"
                    // tells SubDetailCategoryActivity to run the keyword in "search" instead of
                    // loading a product list.
                    Intent searchIntent =new Intent(this,SubDetailCategoryActivity.class);
                    searchIntent.putExtra("idproduct","searchfunction");
                    searchIntent.putExtra("search",searchField.getText().toString());
                    startActivity(searchIntent);
                }
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Writes every button's selected state, so passing a single true leaves exactly one button
     * highlighted. The argument order is civil work, electricity, architectural, plumbing,
     * accessories, tools, which differs from the field order, and callers must match it.
     */
    public void changeButtonCase(Boolean civilWork,Boolean electricity,Boolean architectural,Boolean plumbing,Boolean accessories,Boolean tools){
        btnCategoryCivilWork.setSelected(civilWork);
        btnCategoryElectricity.setSelected(electricity);
        btnCategoryArchitectural.setSelected(architectural);
        btnCategoryPlumbing.setSelected(plumbing);
        btnCategoryAccessories.setSelected(accessories);
        btnCategoryTools.setSelected(tools);
    }

    @Override
    public void onClick(View v) {
        // Every flag starts false and the matching case flips one, so the previous selection is
        // cleared. Example: tapping plumbing calls changeButtonCase(false, false, false, true,
        // false, false) and then initData("4").
        int id = v.getId();
        Boolean selected = true;
        Boolean unselected = false;

        Boolean civilWork = unselected;
        Boolean electricity = unselected;
        Boolean architectural = unselected;
        Boolean plumbing = unselected;
        Boolean accessories = unselected;
        Boolean tools = unselected;

        switch (id)
        {
            case R.id.btn_category_civil_work:
                civilWork = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                //////ambil data
                this.initData("1");
                break;
            case R.id.btn_category_architectural:
                architectural = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                //////ambil data
                this.initData("2");
                break;
            case R.id.btn_category_electricity:
                //ambil data
                electricity = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                this.initData("3");
                break;
            case R.id.btn_category_plumbing:
                //ambil data
                plumbing = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                this.initData("4");
                break;
            case R.id.btn_category_accessories:
                //ambil data
                accessories = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                this.initData("6");
                break;
            case R.id.btn_category_tools:
                //ambil data
                tools = selected;
                changeButtonCase(civilWork,electricity,architectural,plumbing,accessories,tools);
                this.initData("5");
                break;
            // Clicks from views not listed here are ignored.
            default:
                break;
        }
    }


    //begin - fetch data

    public void initData(String idMaterial){
        // A fresh controller is built on each call, and every callback replaces the grid contents,
        // so the grid shows whichever response is handled last.
        SubCategoryMaterialController material = new SubCategoryMaterialController(getApplicationContext(),this);
        material.doGetSubMaterial(idMaterial, new SubCategoryMaterialInterface() {
            @Override
            public void onSuccess(JSONArray data) {
                List<SubCategoryData> listData = new ArrayList<>();
                // Each element becomes one SubCategoryData, with the numeric "id" stored as a
                // string. A JSONException skips only that element because add is never reached:
                // three items where the second lacks "image" give two grid cells.
                for (int i = 0; i < data.length(); i++) {
                    try {
                        JSONObject json = (JSONObject) data.get(i);
                        SubCategoryData feed = new SubCategoryData();
                        feed.setIdCat(String.valueOf(json.getInt("id")));
                        feed.setName(json.getString("name"));
                        feed.setUrlImage(json.getString("image"));
                        listData.add(feed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A new adapter is set on every response, which replaces the previous list rather
                // than adding to it.
                SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getApplicationContext(), listData);
                subCategoryList.setAdapter(subCategoryAdapter);
                subCategoryList.setNumColumns(2);
                subCategoryAdapter.notifyDataSetChanged();

                // The listener captures this response's listData, so a tapped position indexes the
                // same list the adapter is showing.
                subCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        subCategoryAdapter.notifyDataSetChanged();
                        Intent in = new Intent(SubCategoryActivity.this,SubDetailCategoryActivity.class);
                        in.putExtra("idproduct",listData.get(position).getIdCat());
                        in.putExtra("productname",listData.get(position).getName());
                        startActivity(in);
                     }
                });
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //end - fetch data


//    start - btn check cart


    @Override
    public void onResume(){
        super.onResume();
        // Rechecks on every resume, so the icon reflects cart changes made while another screen
        // was in front.
        checkShopingCart();

    }

    public  void checkShopingCart(){


        // A non-empty cart list switches the icon to the variant with a dot; an empty list
        // restores the plain icon.
        if(HelperUtility.getCartList().size() >0 ){
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart_dot));
        }else{
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart));
        }


    }

//    end- btn check cart
}
