/*
 * Shows the first order step: the cart items with their summed total, and a delivery address that
 * starts from the device location and can be replaced through the address picker. onCreate binds
 * views, fills the cart, then reads GPS; the coordinates live in static fields shared by every
 * instance of this screen. didChangeAddress registers this activity as the picker's static
 * callback, and CoordinateBy feeds the picked point back through storeData. didContinue refuses to
 * move on while either coordinate still holds the "kosong" marker; otherwise it passes the address
 * and coordinates to the personal-details step.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ShopingCartAdapter;
import sydabex.id.app.co.sydabex.interfaceHandler.FragmentCallback;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.GPSTracker;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class Order_Activity_Step_One extends AppCompatActivity implements FragmentCallback {

  TextView addressTitle;
  TextView addressContent;
  Button btnChangeAddress;
  Button btnSetAddress;
  ConstraintLayout addressBox;
  RecyclerView recylerTrans;
  AppCompatImageButton btnNavBack;
  AppBarLayout actionBar;
  TextView totalTitle;
  TextView totalShopping;
  Button btnContinue;
  ConstraintLayout boxTotal;
  /**
   * Static, so the last known coordinates outlive this activity instance and are read again by the
   * next order screen in the same process.
   */
  public static String latitude;
  public static String longitude;
  public static String address;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pp_activity_order_step1);
    // Must run before initData, which writes to recylerTrans and totalShopping that the binding
    // fills in.
    ButterKnife.bind(this);
    initData();
    GPSTracker gpsTracker = new GPSTracker(this);
    if (gpsTracker.getIsGPSTrackingEnabled()) {
      String theLatitude = String.valueOf(gpsTracker.getLatitude());
      String theLongitude = String.valueOf(gpsTracker.getLongitude());

      String countryName = gpsTracker.getCountryName(this);
      String city = gpsTracker.getLocality(this);
      String postalCode = gpsTracker.getPostalCode(this);
      String addressLine = gpsTracker.getAddressLine(this);
      System.out.println("get address tota" + countryName + "get city " + city + "get postal" + postalCode);
      System.out.println("address line "+addressLine);

      longitude = theLongitude;
      latitude = theLatitude;
      // Replaces the address text with the geocoded line, while the coordinates are kept as
      // decimal strings of the GPS doubles.
      addressContent.setText(addressLine);

    } else {
      gpsTracker.showSettingsAlert();
      // "kosong" marks that no location is known yet
      longitude = "kosong";
      latitude = "kosong";

    }

  }


  public void didTapBack(View view) {
    onBackPressed();
  }

  public void didContinue(View view) {
    System.out.println("close drawer");
    // Either coordinate alone being unset is enough to block the next step and show the prompt.
    if (latitude.equalsIgnoreCase("kosong") || longitude.equalsIgnoreCase("kosong")) {
      new MessageDialogUtility("Alamat anda belum di tentukan, segera ubah alamat anda", "Sydabex", this.getApplicationContext(), this, null, false).showConfirmMessageDialog();
    } else {
      Intent intentPersonalStep;
      intentPersonalStep = new Intent(this, ActivityOrderStepPersonal.class);
      // The address sent is the displayed text, so an address picked later through storeData
      // replaces the GPS one.
      intentPersonalStep.putExtra("address", addressContent.getText().toString());
      intentPersonalStep.putExtra("longitude", longitude);
      intentPersonalStep.putExtra("latitude", latitude);

      startActivity(intentPersonalStep);
    }
  }

  public void didChangeAddress(View view) {
    Intent addressPickerSpecify;
    addressPickerSpecify = new Intent(this, Specify_AddressPick_Activity.class);
    new Specify_AddressPick_Activity();
    addressPickerSpecify.putExtra("hide", "false");
    // The picker reports back through this static field; without it CoordinateBy would not be
    // called on this screen.
    Specify_AddressPick_Activity.fragmentCallback = this;
    startActivity(addressPickerSpecify);
  }

  @Override
  public void sendData(String key, String data) {

  }

  @Override
  public void CoordinateBy(String key, LatLng latLong, String address) {
    // key is not used on this path; only the point and the address text are kept.
    storeData(key, address, latLong);
  }

  public void storeData(String key, String address, LatLng latLong) {
    longitude = String.valueOf(latLong.longitude);
    latitude = String.valueOf(latLong.latitude);
    addressContent.setText(address);
  }


  public void initData() {
    List<ProductCart> productDataLIst = HelperUtility.getCartList();
    ShopingCartAdapter adapter = new ShopingCartAdapter(this, productDataLIst);
    recylerTrans.setHasFixedSize(true);
    recylerTrans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recylerTrans.setItemAnimator(new DefaultItemAnimator());
    recylerTrans.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // The integer sum is widened to a Double for the currency formatter, and ",-" is appended
    // after the formatted amount.
    Double counter = new Double(counterJumlah(productDataLIst));
    totalShopping.setText(HelperUtility.formatrupiah(counter) + ",-");

  }

  public Integer counterJumlah(List<ProductCart> productList) {
    Integer counter = 0;
    for (ProductCart productCart : productList) {
      // Adds price times counter for each item: items at 15000 x 2 and 5000 x 1 give 30000 + 5000
      // = 35000, and an empty cart gives 0.
      counter = counter + (productCart.getPrice() * productCart.getCounter());
    }
    return counter;
  }

}
