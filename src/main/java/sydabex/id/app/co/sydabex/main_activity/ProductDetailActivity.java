/*
 * Shows a product detail layout and binds its views; only the back button has behaviour, returning
 * through onBackPressed.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ProductDetailActivity extends AppCompatActivity {

  AppCompatImageView imgProduct;
  TextView titleProduct;
  TextView priceProduct;
  TextView unitProduct;
  View separator1;
  TextView titleProductDesc;
  TextView descProduct;
  Button btnBuyNow;
  AppCompatImageButton btnNavBack;
  AppCompatImageButton btnNavCart;
  AppBarLayout actionBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pp_activity_product_detail);
    // Must follow setContentView, since the binding looks the views up in the inflated window.
    ButterKnife.bind(this);
  }

  /**
   * Called by the binding when the back button is tapped.
   */
  public void didTapBack(View v) {
    onBackPressed();
  }
}
