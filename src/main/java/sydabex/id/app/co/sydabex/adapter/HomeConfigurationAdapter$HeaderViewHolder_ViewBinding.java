/*
 * Connects the home header row's views to a HeaderViewHolder: the banner slider, its next and
 * previous buttons, a separator, the logo, the title, two layout guidelines, six category buttons
 * and the category box. The constructor must run before the holder uses any of these fields, since
 * each field is filled only here by looking its id up in the row view and casting it to the
 * declared type. unbind nulls the same fifteen fields and clears the target first, so a second
 * unbind on the same instance throws rather than repeating the work.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import sydabex.id.app.co.sydabex.R;

public class HomeConfigurationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeConfigurationAdapter.HeaderViewHolder target;

  @UiThread
  public HomeConfigurationAdapter$HeaderViewHolder_ViewBinding(
      HomeConfigurationAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the header layout
    // lacks this id or holds a different widget type.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", SliderLayout.class);
    target.btnNextBanner = Utils.findRequiredViewAsType(source, R.id.btn_next_banner, "field 'btnNextBanner'", AppCompatImageButton.class);
    target.btnPrevBanner = Utils.findRequiredViewAsType(source, R.id.btn_prev_banner, "field 'btnPrevBanner'", AppCompatImageButton.class);
    // The separator field is a plain View, so it is looked up without a type cast.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'homeLogo'", AppCompatImageView.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", TextView.class);
    // Guidelines are constraint-layout helpers, and they are bound by id like visible widgets.
    target.guideLeft = Utils.findRequiredViewAsType(source, R.id.guide_left, "field 'guideLeft'", Guideline.class);
    target.guideRight = Utils.findRequiredViewAsType(source, R.id.guide_right, "field 'guideRight'", Guideline.class);
    target.btnCategoryCivilWork = Utils.findRequiredViewAsType(source, R.id.btn_category_civil_work, "field 'btnCategoryCivilWork'", AppCompatButton.class);
    target.btnCategoryArchitectural = Utils.findRequiredViewAsType(source, R.id.btn_category_architectural, "field 'btnCategoryArchitectural'", AppCompatButton.class);
    target.btnCategoryElectricity = Utils.findRequiredViewAsType(source, R.id.btn_category_electricity, "field 'btnCategoryElectricity'", AppCompatButton.class);
    target.btnCategoryPlumbing = Utils.findRequiredViewAsType(source, R.id.btn_category_plumbing, "field 'btnCategoryPlumbing'", AppCompatButton.class);
    target.btnCategoryAccessories = Utils.findRequiredViewAsType(source, R.id.btn_category_accessories, "field 'btnCategoryAccessories'", AppCompatButton.class);
    target.btnCategoryTools = Utils.findRequiredViewAsType(source, R.id.btn_category_tools, "field 'btnCategoryTools'", AppCompatButton.class);
    target.boxCategory = Utils.findRequiredViewAsType(source, R.id.box_category, "field 'boxCategory'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeConfigurationAdapter.HeaderViewHolder target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.btnNextBanner = null;
    target.btnPrevBanner = null;
    target.separator = null;
    target.homeLogo = null;
    target.homeTitle = null;
    target.guideLeft = null;
    target.guideRight = null;
    target.btnCategoryCivilWork = null;
    target.btnCategoryArchitectural = null;
    target.btnCategoryElectricity = null;
    target.btnCategoryPlumbing = null;
    target.btnCategoryAccessories = null;
    target.btnCategoryTools = null;
    target.boxCategory = null;
  }
}
