/*
 * Shows a two-column grid of products, either those belonging to one product id or those matching
 * a search term, depending on the intent that started the screen. onCreate binds the views, loads
 * the first list, and lets the user start new searches from the keyboard's search action. Both
 * loading paths hand a JSONArray to initData through a SubProductInterface callback. initData
 * turns that array into SubDetailCategoryData entries and installs a fresh adapter. The view
 * fields are filled by ButterKnife.bind through the matching _ViewBinding class, so they are null
 * before that call.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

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
import sydabex.id.app.co.sydabex.adapter.store.SubDetailCategoryStoreAdapter;
import sydabex.id.app.co.sydabex.controllerClass.SearchProductController;
import sydabex.id.app.co.sydabex.controllerClass.SubProductController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.SubDetailCategoryData;

public class SubDetailCategoryStoreActivity extends AppCompatActivity {

  /**
   * Each view field is assigned by the binding class, so its name and type must match what that
   * class sets.
   */
  TextView categoryName;
  LinearLayout boxCategory;
  GridView gritProduct;
  AppCompatImageButton btnNavBack;
  AppCompatImageButton btnNavCart;
  TextView title;
  EditText searchField;
  FrameLayout searchBox;
  AppBarLayout actionBar;
  AppCompatImageView cartIcon;
  TextView cartTitle;
  AppCompatImageButton btnNavClose;
  View separator;
  RecyclerView cartItems;
  View separator2;
  Button btnCartNext;
  TextView cartTotal;
  DrawerLayout drawerActivityProduct;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pp_activity_product_list);
    // Must follow setContentView, since binding searches the window for the layout's views; every
    // later field use depends on it.
    ButterKnife.bind(this);
    btnNavCart.setVisibility(View.GONE);
    // The launching intent is expected to carry an idproduct extra, and its value decides which of
    // the two loads runs.
    Intent intent = getIntent();
    // "searchfunction" as product id means the screen shows search results
    if (intent.getStringExtra("idproduct").equalsIgnoreCase("searchfunction")){
      didTapInitSearch(intent.getStringExtra("search"));
      // The heading shows the search text while the results load through the controller callback.
      categoryName.setText(intent.getStringExtra("search"));
    }else {
      System.out.println("get id product: "+intent.getStringExtra("idproduct"));
      // Any other id loads that product's list and uses the productname extra as the heading.
      initValueData(intent.getStringExtra("idproduct"));
      categoryName.setText(intent.getStringExtra("productname"));
    }
    // Only the keyboard's search action is handled; returning true consumes it, and returning
    // false leaves other actions to default handling.
    searchField.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH){
        // An empty field shows a message dialog and no search runs.
        if (searchField.length() == 0){
          // dialog
          MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(this)
                  .title("Sydabex")
                  .iconRes(R.mipmap.ic_launcher)
                  .limitIconToDefaultSize()
                  .content("Kata kunci pencarian masih kosong")
                  .positiveText("OK");
          materialDialog.build().show();
          materialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
          });
        }else {
          // A new search replaces the grid contents but leaves categoryName showing its earlier
          // text.
          didTapInitSearch(searchField.getText().toString());
        }
        return true;
      }
      return false;
    });
  }
  /**
   * Results arrive in onSuccess and go to initData; onError does nothing, so a failed search
   * leaves the grid as it was.
   */
  public void didTapInitSearch(String search){
    SearchProductController searchProductController = new SearchProductController(this,this);
    searchProductController.doSearchProduct(search, new SubProductInterface() {
      @Override
      public void onSuccess(JSONArray jsonArray) {
        System.out.println("hasil searchnya adalah "+jsonArray);
        initData(jsonArray);
      }
      @Override
      public void onError(String message) {

      }
    });
  }
  /**
   * Invoked by the back button listener that the binding class installs.
   */
  public void didTapBack(){
    onBackPressed();
  }
  /**
   * Loads the products for idproduct and passes the result to initData, the same way
   * didTapInitSearch does.
   */
  public void initValueData(String idproduct){
    SubProductController subProductController = new SubProductController(getApplicationContext(),this);
    subProductController.doGetProduct(idproduct, new SubProductInterface() {
      @Override
      public void onSuccess(JSONArray jsonArray) {
        initData(jsonArray);
      }

      @Override
      public void onError(String message) {

      }
    });
  }
  /**
   * Rebuilds the grid from scratch on each call, so an empty array gives an empty grid.
   */
  public void initData(JSONArray jsonArray){
    List<SubDetailCategoryData> subDetailCategoryData = new ArrayList<>();
    for (int i = 0; i < jsonArray.length();i++){
      // Each element is parsed in its own try block, so an element missing name, id, image or
      // price is skipped while the rest still show. For three elements where the second lacks
      // price, the grid gets two items.
      try {
        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
        SubDetailCategoryData subCategoryData = new SubDetailCategoryData();
        subCategoryData.setNameProduct(jsonObject.getString("name"));
        subCategoryData.setIdproduct(String.valueOf(jsonObject.getInt("id")));
        subCategoryData.setImageProduct(jsonObject.getString("image"));
        // id and price are read as ints and stored as text: a price of 15000 becomes "15000", and
        // a fractional price such as 1500.5 is truncated to "1500".
        subCategoryData.setPriceproduct(String.valueOf(jsonObject.getInt("price")));
        subDetailCategoryData.add(subCategoryData);
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    // The adapter also receives the listproduk and idtransaction extras from the launching intent;
    // if either is absent, it arrives as null.
    final SubDetailCategoryStoreAdapter subCategoryAdapter = new SubDetailCategoryStoreAdapter(this,getApplicationContext(), subDetailCategoryData,this,getIntent().getStringExtra("listproduk"),getIntent().getStringExtra("idtransaction"));
    gritProduct.setAdapter(subCategoryAdapter);
    gritProduct.setNumColumns(2);
    subCategoryAdapter.notifyDataSetChanged();
    // Tapping an item only asks the adapter to redraw the grid.
    gritProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        subCategoryAdapter.notifyDataSetChanged();
      }
    });

  }
}
