/*
 * Header row of an expandable list holding a banner slider filled from a server request plus six
 * category buttons. The constructor binds the views, stores the activity, context and store flag,
 * starts the banner request through BannerController, then wires the buttons. When the request
 * succeeds, the callback parses the JSON array into DataBanner objects keyed by id and adds one
 * text slide per entry to homeBanner. Each button opens CategoryStoreProduct when the holder is
 * built for a store and SubCategoryActivity otherwise, passing a fixed material id string under
 * "idmaterial".
 */
package sydabex.id.app.co.sydabex.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.BannerController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.main_activity.SubCategoryActivity;
import sydabex.id.app.co.sydabex.main_activity.store.CategoryStoreProduct;
import sydabex.id.app.co.sydabex.modelData.DataBanner;

public class HeaderViewHolder extends GroupViewHolder {
    /**
     * Filled by the banner callback when the response arrives, not during construction; the
     * callback reads this field at that moment, so a setHomeBanner call made before the response
     * lands sends the slides to the new slider.
     */
    @BindView(R.id.home_banner)
    SliderLayout homeBanner;
    @BindView(R.id.btn_next_banner)
    AppCompatImageButton btnNextBanner;
    @BindView(R.id.btn_prev_banner)
    AppCompatImageButton btnPrevBanner;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.home_logo)
    AppCompatImageView homeLogo;
    @BindView(R.id.home_title)
    TextView homeTitle;
    @BindView(R.id.guide_left)
    Guideline guideLeft;
    @BindView(R.id.guide_right)
    Guideline guideRight;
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
    @BindView(R.id.box_category)
    ConstraintLayout boxCategory;
    /**
     * Passed to BannerController together with context; read only by loadBanners, which runs once
     * from the constructor.
     */
    Activity activity;
    /**
     * Used by loadBanners and to build slides; the button listeners use the constructor parameter
     * of the same name instead, so setContext does not change where taps start screens.
     */
    Context context;
    /**
     * Public, but the listeners capture the constructor's final parameter, so changing this field
     * after construction does not change which screen a tap opens.
     */
    public boolean isFromStore;

    public SliderLayout getHomeBanner() {
        return homeBanner;
    }

    /**
     * Replacing the slider after the response has been handled leaves the existing slides on the
     * old view.
     */
    public void setHomeBanner(SliderLayout homeBanner) {
        this.homeBanner = homeBanner;
    }

    public AppCompatImageButton getBtnNextBanner() {
        return btnNextBanner;
    }

    public void setBtnNextBanner(AppCompatImageButton btnNextBanner) {
        this.btnNextBanner = btnNextBanner;
    }

    public AppCompatImageButton getBtnPrevBanner() {
        return btnPrevBanner;
    }

    public void setBtnPrevBanner(AppCompatImageButton btnPrevBanner) {
        this.btnPrevBanner = btnPrevBanner;
    }

    public View getSeparator() {
        return separator;
    }

    public void setSeparator(View separator) {
        this.separator = separator;
    }

    public AppCompatImageView getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(AppCompatImageView homeLogo) {
        this.homeLogo = homeLogo;
    }

    public TextView getHomeTitle() {
        return homeTitle;
    }

    public void setHomeTitle(TextView homeTitle) {
        this.homeTitle = homeTitle;
    }

    public Guideline getGuideLeft() {
        return guideLeft;
    }

    public void setGuideLeft(Guideline guideLeft) {
        this.guideLeft = guideLeft;
    }

    public Guideline getGuideRight() {
        return guideRight;
    }

    public void setGuideRight(Guideline guideRight) {
        this.guideRight = guideRight;
    }

    public AppCompatButton getBtnCategoryCivilWork() {
        return btnCategoryCivilWork;
    }

    /**
     * A button set here after construction has no click listener, because listeners were attached
     * only to the buttons bound in the constructor; the same holds for every button setter.
     */
    public void setBtnCategoryCivilWork(AppCompatButton btnCategoryCivilWork) {
        this.btnCategoryCivilWork = btnCategoryCivilWork;
    }

    public AppCompatButton getBtnCategoryArchitectural() {
        return btnCategoryArchitectural;
    }

    public void setBtnCategoryArchitectural(AppCompatButton btnCategoryArchitectural) {
        this.btnCategoryArchitectural = btnCategoryArchitectural;
    }

    public AppCompatButton getBtnCategoryElectricity() {
        return btnCategoryElectricity;
    }

    public void setBtnCategoryElectricity(AppCompatButton btnCategoryElectricity) {
        this.btnCategoryElectricity = btnCategoryElectricity;
    }

    public AppCompatButton getBtnCategoryPlumbing() {
        return btnCategoryPlumbing;
    }

    public void setBtnCategoryPlumbing(AppCompatButton btnCategoryPlumbing) {
        this.btnCategoryPlumbing = btnCategoryPlumbing;
    }

    public AppCompatButton getBtnCategoryAccessories() {
        return btnCategoryAccessories;
    }

    public void setBtnCategoryAccessories(AppCompatButton btnCategoryAccessories) {
        this.btnCategoryAccessories = btnCategoryAccessories;
    }

    public AppCompatButton getBtnCategoryTools() {
        return btnCategoryTools;
    }

    public void setBtnCategoryTools(AppCompatButton btnCategoryTools) {
        this.btnCategoryTools = btnCategoryTools;
    }

    public ConstraintLayout getBoxCategory() {
        return boxCategory;
    }

    public void setBoxCategory(ConstraintLayout boxCategory) {
        this.boxCategory = boxCategory;
    }

    public Activity getActivity(){return activity;}
    /**
     * Setting activity or context after construction has no effect inside this class, because the
     * banner request has already been sent by then.
     */
    public void setActivity(Activity activity){this.activity = activity;}
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Order matters. Views are bound and activity and context stored before loadBanners reads
     * them, and before listeners go on the bound buttons. Every construction sends its own banner
     * request.
     */
    public HeaderViewHolder(final View itemView, Activity activity, final Context context, final boolean isFromStore) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = context;
        this.isFromStore = isFromStore;
        loadBanners();
        // Material ids by button are civil work 1, architectural 2, electricity 3, plumbing 4,
        // tools 5 and accessories 6, always sent as strings. Example: with isFromStore false,
        // tapping plumbing opens SubCategoryActivity with idmaterial "4".
        btnCategoryCivilWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same extra; only the target screen depends on the store
                // flag.
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "1");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "1");
                    context.startActivity(intent);
                }
            }
        });

        btnCategoryArchitectural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "2");
                    context.startActivity(intent);
                }
            }
        });

        btnCategoryElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "3");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "3");
                    context.startActivity(intent);
                }

            }
        });

        btnCategoryPlumbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "4");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "4");
                    context.startActivity(intent);
                }
            }
        });

        // Accessories sends "6" while tools, wired below, sends "5", so the order of the buttons
        // and the order of the ids differ here.
        btnCategoryAccessories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "6");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "6");
                    context.startActivity(intent);
                }
            }
        });

        btnCategoryTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromStore) {

                    Intent intent = new Intent(context, CategoryStoreProduct.class);
                    intent.putExtra("idmaterial", "5");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "5");
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates a new BannerController on each call and hands it a callback; nothing here waits for
     * the result.
     */
    private void loadBanners() {
        new BannerController(context, activity).doGetBanner(new SubProductInterface() {
            // An error is ignored, which leaves the slider with whatever slides it already had,
            // none for a freshly built holder.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(JSONArray jsonArray) {
                System.out.println("data banner " + jsonArray);
                // Keyed by the banner id as a string, so two entries with the same id keep only
                // the later one, and slides are added in HashMap iteration order rather than in
                // the order of the array.
                HashMap<String, DataBanner> bannersById = new HashMap<String, DataBanner>();
                System.out.println("deliver list data " + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    DataBanner data = new DataBanner();
                    JSONObject object = null;
                    // If image, title or id is missing or cannot be converted, the JSONException
                    // skips this element. Because put runs last, a half-filled DataBanner is
                    // dropped. Example: an entry with image and title but no id adds no slide.
                    try {
                        object = (JSONObject) jsonArray.get(i);
                        data.setImageurl(object.getString("image"));
                        data.setTitle(object.getString("title"));
                        System.out.println("data title : " + object.getString("title"));
                        // getInt followed by String.valueOf turns id 12 into the key "12", the
                        // same text that is later stored under "extra".
                        bannersById.put(String.valueOf(object.getInt("id")), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //set data to slider
                for (String bannerId : bannersById.keySet()) {
                    System.out.println("data name  " + bannerId);
                    // One TextSliderView is built per banner left in the map, using the stored
                    // context.
                    TextSliderView textSliderView = new TextSliderView(context);
                    DataBanner dataBanner = bannersById.get(bannerId);
                    textSliderView
                            .description(dataBanner.getTitle())
                            .image(dataBanner.getImageurl())

                            .setScaleType(BaseSliderView.ScaleType.Fit);

                    // Attaches a fresh Bundle that the next statement reads back to store the
                    // banner id under "extra", so each slide carries the id of its banner.
                    textSliderView.bundle(new Bundle());
                    textSliderView.getBundle()
                            .putString("extra", bannerId);
                    // Appends to the slider; an empty array, or one where every element failed to
                    // parse, adds nothing.
                    homeBanner.addSlider(textSliderView);
                }
            }
        });
    }
}
