/*
 * Lets a user browse the store subcategories of one material category and search for products.
 * onCreate reads the category id from the idmaterial extra, loads that category's subcategories
 * into a two-column grid and highlights the matching category button. Tapping another category
 * button highlights it and reloads the grid for its id. Tapping a subcategory or submitting a
 * search opens SubDetailCategoryStoreActivity. A subcategory tap also forwards the idtransaction
 * and listproduk extras and closes this screen.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.FrameLayout;
import carbon.widget.RecyclerView;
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
import sydabex.id.app.co.sydabex.adapter.store.SubCategoryStoreAdapter;
import sydabex.id.app.co.sydabex.controllerClass.SubCategoryMaterialController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubCategoryMaterialInterface;
import sydabex.id.app.co.sydabex.modelData.SubCategoryData;

/**
 * The activity is itself the click listener for the six category buttons, and in onClick the
 * button's id decides which category is loaded.
 */
public class CategoryStoreProduct extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_bar)
    AppBarLayout actionBar;
    @BindView(R.id.btn_nav_back)
    AppCompatImageButton btnNavBack;
    @BindView(R.id.search_field)
    EditText searchField;
    @BindView(R.id.search_box)
    FrameLayout searchBox;
    @BindView(R.id.btn_nav_cart)
    AppCompatImageButton btnNavCart;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.category_list)
    ScrollView categoryList;
    @BindView(R.id.separator2)
    View separator2;
    @BindView(R.id.sub_category_list)
    GridView subCategoryList;
    @BindView(R.id.drawer_activity_category)
    DrawerLayout drawerActivityCategory;
    @BindView(R.id.cart_title)
    TextView cartTitle;
    @BindView(R.id.cart_total)
    TextView cartTotal;
    @BindView(R.id.cart_items)
    RecyclerView cartItems;
    @BindView(R.id.btn_cart_next)
    Button btnCartNext;
    @BindView(R.id.btn_nav_close)
    AppCompatImageButton btnNavClose;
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
    @BindView(R.id.cart_icon)
    AppCompatImageView cartIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_category);
        ButterKnife.bind(this);

        //hide cart icon
        btnNavCart.setVisibility(View.GONE);

        // The category buttons go through this activity's onClick rather than ButterKnife
        // annotations. Only the back button is bound with @OnClick.
        btnCategoryCivilWork.setOnClickListener(this);
        btnCategoryArchitectural.setOnClickListener(this);
        btnCategoryElectricity.setOnClickListener(this);
        btnCategoryPlumbing.setOnClickListener(this);
        btnCategoryAccessories.setOnClickListener(this);
        btnCategoryTools.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must carry idmaterial, because the value is passed straight to the fetch and
        // later compared with equalsIgnoreCase.
        final String getid = intent.getStringExtra("idmaterial");
        System.out.println("get id material " + getid);
        initData(getid);

        String getValue = intent.getStringExtra("idmaterial");
        // Ids map to buttons as 1 civil work, 2 architectural, 3 electricity, 4 plumbing, 5 tools
        // and 6 accessories, the same mapping onClick uses. An id outside 1 to 6 still loads data
        // but highlights no button.
        if (getValue.equalsIgnoreCase("1")) {
            btnCategoryCivilWork.setSelected(true);
        } else if (getValue.equalsIgnoreCase("2")) {
            btnCategoryArchitectural.setSelected(true);
        } else if (getValue.equalsIgnoreCase("3")) {
            btnCategoryElectricity.setSelected(true);
        } else if (getValue.equalsIgnoreCase("4")) {
            btnCategoryPlumbing.setSelected(true);
        } else if (getValue.equalsIgnoreCase("6")) {
            btnCategoryAccessories.setSelected(true);
        } else if (getValue.equalsIgnoreCase("5")) {
            btnCategoryTools.setSelected(true);
        }

        // Handles only the keyboard's search action. Returning true consumes it, and any other
        // action returns false so that default handling continues.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // An empty field shows a dialog saying the search keyword is still empty, and
                // nothing is opened.
                if (searchField.length() == 0) {
                    MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(CategoryStoreProduct.this)
                            .title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Kata kunci pencarian masih kosong")
                            .positiveText("OK");
                    MaterialDialog dialog = mBuilder.build();
                    dialog.show();
                    mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    });
                } else {
                    Intent newIntent = new Intent(CategoryStoreProduct.this, SubDetailCategoryStoreActivity.class);
                    // The fixed value searchfunction is sent in place of a subcategory id, with
                    // the typed text in the search extra.
                    newIntent.putExtra("idproduct", "searchfunction");
                    newIntent.putExtra("search", searchField.getText().toString());
                    startActivity(newIntent);
                }
                return true;
            }

            return false;
        });
    }

    /**
     * Each call fetches again and builds a fresh adapter and click listener, replacing what the
     * grid showed before. The grid changes only when the request succeeds.
     */
    public void initData(String id) {
        SubCategoryMaterialController sc = new SubCategoryMaterialController(getApplicationContext(), this);
        sc.doGetSubMaterial(id, new SubCategoryMaterialInterface() {
            @Override
            public void onSuccess(JSONArray arrayResult) {
                final List<SubCategoryData> categories = new ArrayList<>();

                int i;
                for (i = 0; i < arrayResult.length(); i++) {
                    // Each element has its own try, so an entry missing id, name or image is
                    // skipped while the rest still appear. Grid positions therefore count only the
                    // entries that parsed.
                    try {
                        JSONObject category = (JSONObject) arrayResult.get(i);
                        SubCategoryData mSubCategoryData = new SubCategoryData();

                        mSubCategoryData.setIdCat(String.valueOf(category.getInt("id")));
                        mSubCategoryData.setName(category.getString("name"));
                        mSubCategoryData.setUrlImage(category.getString("image"));

                        categories.add(mSubCategoryData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                final SubCategoryStoreAdapter subCategoryAdapter = new SubCategoryStoreAdapter(getApplicationContext(), categories);
                subCategoryList.setAdapter(subCategoryAdapter);
                subCategoryList.setNumColumns(2);
                subCategoryAdapter.notifyDataSetChanged();
                // position indexes the categories list captured for this load, which is the same
                // list the adapter was built from.
                subCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView parent, View v, int position, long id) {
                        //subcategory on click
                        subCategoryAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(CategoryStoreProduct.this, SubDetailCategoryStoreActivity.class);
                        intent.putExtra("idproduct", categories.get(position).getIdCat());
                        // idtransaction and listproduk are passed on unchanged from this screen's
                        // own intent, so they are null if the launcher did not set them.
                        intent.putExtra("idtransaction", getIntent().getStringExtra("idtransaction"));
                        intent.putExtra("listproduk",  getIntent().getStringExtra("listproduk"));
                        intent.putExtra("productname", categories.get(position).getName());

                        startActivity(intent);
                        // finish removes this screen, so going back from the detail screen skips
                        // the category grid.
                        finish();
                    }
                });
            }

            // Errors are ignored. A failed reload keeps the previous grid even though the newly
            // tapped button is already highlighted.
            @Override
            public void onError(String maessage) {
            }
        });
    }


    @Override
    public void onClick(View view) {

        Boolean t = true;
        Boolean f = false;

        // Each case highlights only the tapped button, then reloads the grid for its category id.
        switch (view.getId()) {

            case R.id.btn_category_civil_work:
                changeButtonCase(t, f, f, f, f, f);
                initData("1");
                break;
            case R.id.btn_category_architectural:
                // The argument order is civil, electricity, architectural, plumbing, accessories,
                // tools. Architectural therefore sets the third flag and electricity the second.
                changeButtonCase(f, f, t, f, f, f);
                initData("2");
                break;
            case R.id.btn_category_electricity:
                changeButtonCase(f, t, f, f, f, f);
                initData("3");
                break;
            case R.id.btn_category_plumbing:
                changeButtonCase(f, f, f, t, f, f);
                initData("4");
                break;
            case R.id.btn_category_accessories:
                changeButtonCase(f, f, f, f, t, f);
                initData("6");
                break;
            case R.id.btn_category_tools:
                changeButtonCase(f, f, f, f, f, t);
                initData("5");
                break;
            default:
                break;
        }
    }

    /**
     * Sets each button's selected state directly from its flag, so exactly one button is selected
     * when a single flag is true.
     */
    public void changeButtonCase(Boolean c, Boolean elec, Boolean arc, Boolean plmb, Boolean asr, Boolean tools) {
        btnCategoryCivilWork.setSelected(c);
        btnCategoryElectricity.setSelected(elec);
        btnCategoryArchitectural.setSelected(arc);
        btnCategoryPlumbing.setSelected(plmb);
        btnCategoryAccessories.setSelected(asr);
        btnCategoryTools.setSelected(tools);
    }

    @OnClick(R.id.btn_nav_back)
    public void didTapBack() {
        // Uses the default back behaviour, which closes this screen.
        onBackPressed();
    }

}
