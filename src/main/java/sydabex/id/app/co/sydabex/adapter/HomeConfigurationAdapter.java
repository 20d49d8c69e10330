/*
 * Builds the home screen list from DataHomeConfiguration entries, each shown as one of three row
 * kinds picked by its type: a header with a banner slider and six category buttons, an event row
 * labelled "Info Category" and a footer row labelled "Tentang Sydabex". getItemViewType reports
 * each entry's type, and onCreateViewHolder inflates the matching layout and holder. All row
 * content is set when a holder is created; onBindViewHolder reads the entry but changes nothing.
 * context and activity are static fields written by the constructor and read by the static holder
 * classes, so an adapter must exist before any holder is created, and each new adapter replaces
 * these values for every holder.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.BannerController;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.main_activity.SubCategoryActivity;
import sydabex.id.app.co.sydabex.modelData.DataBanner;
import sydabex.id.app.co.sydabex.modelData.DataHomeConfiguration;

public class HomeConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DataHomeConfiguration> homeConfigurations;
    /**
     * Static so the static nested holders can start activities and load banners; the last adapter
     * constructed decides its value.
     */
    public static Context context;
    public static Activity activity;
    public HomeConfigurationAdapter(Context context, List<DataHomeConfiguration> homeConfigurations, Activity activity) {
        this.context = context;
        this.homeConfigurations = homeConfigurations;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // HEADER_TYPE inflates pp_row_home_header, EVENT_TYPE pp_row_home_footer_title and
        // FOOTER_TYPE pp_row_home_footer_content, each unattached so RecyclerView attaches it
        // itself.
        switch (viewType) {
            case DataHomeConfiguration.HEADER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case DataHomeConfiguration.EVENT_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_footer_title, parent, false);
                viewHolder = new EventViewHolder(view);
                break;
            case DataHomeConfiguration.FOOTER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_footer_content, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No case does any work, so every holder keeps the content set in its constructor whatever
        // position it is bound to.
        DataHomeConfiguration dataHomeConfiguration = homeConfigurations.get(position);

        if (dataHomeConfiguration != null) {
            switch (dataHomeConfiguration.getType()) {
                case DataHomeConfiguration.HEADER_TYPE:
                    break;
                case DataHomeConfiguration.EVENT_TYPE:
                    break;
                case DataHomeConfiguration.FOOTER_TYPE:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so RecyclerView asks for no positions.
        if (homeConfigurations == null)
            return 0;

        return homeConfigurations.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (homeConfigurations != null) {
            DataHomeConfiguration dataHomeConfiguration = homeConfigurations.get(position);
            if (dataHomeConfiguration != null) {
                return dataHomeConfiguration.getType();
            }
        }

        // A null list or a null entry falls back to a header row; for example a null entry at
        // position 3 gets a header holder, which onBindViewHolder then skips through its null
        // check.
        return DataHomeConfiguration.HEADER_TYPE;
    }

    /**
     * Static nested class, so it reaches adapter state only through the static fields.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info_category)
        TextView txtInfoCategory;

        @BindView(R.id.img_info_chevron)
        ImageView imgInfoChevron;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Fixed label set once when the holder is created, not per bound position.
            txtInfoCategory.setText("Info Category");
        }
    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info_article)
        TextView txtInfoArticle;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            txtInfoArticle.setText("Tentang Sydabex");
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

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
         * Each time a header holder is created it requests the banners again and wires the
         * category buttons.
         */
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            loadBanners();
            // Each of the six buttons opens SubCategoryActivity with an idmaterial string extra
            // from "1" to "6", in the order civil work, architectural, electricity, plumbing,
            // accessories, tools.
            btnCategoryCivilWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "1");
                    context.startActivity(intent);
                }
            });
            btnCategoryArchitectural.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial", "2");
                    context.startActivity(intent);
                }
            });
            btnCategoryElectricity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial","3");
                    context.startActivity(intent);
                }
            });
            btnCategoryPlumbing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial","4");
                    context.startActivity(intent);
                }
            });
            btnCategoryAccessories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial","5");
                    context.startActivity(intent);
                }
            });
            btnCategoryTools.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("idmaterial","6");
                    context.startActivity(intent);
                }
            });
        }
        /**
         * Loads banners through BannerController and adds one slide per entry in imageByTitle.
         */
        private void loadBanners(){
            // Built from the static context and activity, which is why the adapter constructor has
            // to run before any header holder is created.
            BannerController bannerController =new BannerController(context,activity);
            bannerController.doGetBanner(new SubProductInterface() {
                @Override
                public void onSuccess(JSONArray result) {
                    System.out.println("data banner " + result);
                    ArrayList<DataBanner> bannerList = new ArrayList<>();
                    // Keyed by title: two banners with the same title leave only the later image
                    // and one slide, and HashMap iteration may not follow the server's order.
                    HashMap<String, String> imageByTitle = new HashMap<>();
                    System.out.println("deliver list data " + result);
                    for (int i = 0; i < result.length(); i++) {
                        // An entry missing id, image or title is skipped through the catch, while
                        // entries parsed before it are kept.
                        try {
                            JSONObject bannerObject = (JSONObject) result.get(i);
                            DataBanner dataBanner = new DataBanner();
                            dataBanner.setIdBanner(String.valueOf(bannerObject.getInt("id")));
                            dataBanner.setImageurl(bannerObject.getString("image"));
                            dataBanner.setTitle(bannerObject.getString("title"));
                            bannerList.add(dataBanner);
                            imageByTitle.put(bannerObject.getString("title"),
                                    bannerObject.getString("image"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Adds one slide per distinct title, using the title as the caption and the
                    // image URL as the picture, scaled to fit.
                    for (String name : imageByTitle.keySet()) {
                        TextSliderView textSliderView = new TextSliderView(context);
                        textSliderView
                                .description(name)
                                .image(imageByTitle.get(name))
                                .setScaleType(BaseSliderView.ScaleType.Fit);

                        // Each slide carries its title in a bundle under the key "extra".
                        textSliderView.bundle(new Bundle());
                        textSliderView.getBundle()
                                .putString("extra",name);
                        homeBanner.addSlider(textSliderView);

                    }
                }

                // Failures are ignored, so the slider stays empty when the request fails.
                @Override
                public void onError(String msg) {

                }
            });

        }

    }
}
