/*
 * Shows the signed-in store's account page. onCreateView binds the views and fills the header from
 * the first DataUser in the default Realm: name, verified value, the getGender value as score and
 * stars, address, and an image loaded by Glide. It then calls initData, which asks
 * ReviewStorePreviewController for review data; when that arrives, the "reviews" array becomes
 * DataStoreReview items in a vertical list. Logging out removes the stored access token and
 * restarts at SplashActivity.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.StoreReviewListAdapter;
import sydabex.id.app.co.sydabex.controllerClass.ReviewStorePreviewController;
import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.interfaceHandler.ReviewStoreInterface;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;
import sydabex.id.app.co.sydabex.modelData.DataStoreReview;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link FragmentStoreAccount.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentStoreAccount#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentStoreAccount extends Fragment {

    /**
     * Each bound view is valid only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView.
     */
    @BindView(R.id.account_pic)
    ImageView accountPic;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.header_bg)
    ConstraintLayout headerBg;
    @BindView(R.id.center_guide)
    Guideline centerGuide;
    @BindView(R.id.total_rating_star)
    AppCompatRatingBar totalRatingStar;
    @BindView(R.id.total_rating_score)
    TextView totalRatingScore;
    @BindView(R.id.total_transaction_ratio)
    TextView totalTransactionRatio;
    @BindView(R.id.spec_box)
    ConstraintLayout specBox;
    @BindView(R.id.review_list)
    RecyclerView reviewList;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * Handle from ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so values must
     * travel in the arguments Bundle.
     */
    public FragmentStoreAccount() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentStoreAccount.
     */
    public static FragmentStoreAccount newInstance(String param1, String param2) {
        FragmentStoreAccount fragment = new FragmentStoreAccount();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the plain constructor was used; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ppstore_fragment_account_v2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read once per view creation, so the header shows the Realm contents at that moment and
        // does not update while the page stays open.
        DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();


        storeName.setText(dataUser.getName());
        // String.valueOf gives the plain text form of getVerified, whatever its type.
        totalTransactionRatio.setText(String.valueOf(dataUser.getVerified()));

        totalRatingScore.setText(dataUser.getGender());
        // The same string feeds the score text and, through Float.parseFloat, the star bar: for
        // example, "4.5" shows as text and sets the rating to 4.5, while a non-numeric value
        // throws NumberFormatException.
        totalRatingStar.setRating(Float.parseFloat(dataUser.getGender()));

        storeAddress.setText(dataUser.getAddress());


        // thumbnail(0.5f) shows a half-size load first, and DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk.
        Glide.with(getContext()).load(dataUser.getImage_url()).
                thumbnail(0.5f).
                crossFade().
                dontAnimate().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(accountPic);

        // Starts the review request after the header is filled; the list gets its adapter only
        // when the answer arrives.
        initData();
        return view;
    }

    @OnClick(R.id.btn_logout)
    public void didTapLogout() {

        // Removes the stored access token before leaving the page.
        UserHelper userHelper = new UserHelper(getContext());
        userHelper.removeAcessToken();


        Intent intent = new Intent(getContext(), SplashActivity.class);
        getActivity().startActivity(intent);
        // Finishing the host after starting SplashActivity keeps back from returning to the
        // account page.
        getActivity().finish();
    }


    /**
     * The request is asynchronous. Each onSuccess builds a new adapter rather than updating an
     * existing one, and onError does nothing, so the list stays empty on failure.
     */
    public void initData() {
        ReviewStorePreviewController reviewStorePreviewController = new ReviewStorePreviewController(getContext(), getActivity());
        reviewStorePreviewController.doGetStorePrevieww(new ReviewStoreInterface() {

            @Override
            public void onSuccess(JSONObject jsonObject) {

                System.out.println("data store yg inging kita data " + jsonObject);
                // The answer may come after the screen was left and its views unbound.
                if (reviewList == null) {
                    return;
                }
                List<DataStoreReview> dataStoreReviewList = new ArrayList<>();

                try {
                    // getJSONArray throws JSONException when "reviews" is missing or not an array;
                    // the catch then prints the trace and no adapter is set.
                    JSONArray jsonReviewArray = jsonObject.getJSONArray("reviews");
                    for (int i = 0; i < jsonReviewArray.length(); i++) {

                        DataStoreReview dataStoreReview = new DataStoreReview();
                        JSONObject reviewObject = (JSONObject) jsonReviewArray.get(i);

                        // Each review is read key by key through ConvertorUtility. The rating is
                        // read as an int and stored as its string, for example 4 becomes "4".
                        dataStoreReview.setNama(ConvertorUtility.checkJsonToString(reviewObject, "user"));
                        dataStoreReview.setDescriptionReview(ConvertorUtility.checkJsonToString(reviewObject, "review"));
                        dataStoreReview.setDateReview(ConvertorUtility.checkJsonToString(reviewObject, "time"));
                        dataStoreReview.setRatingValue(String.valueOf(ConvertorUtility.checkJsonToInt(reviewObject, "rating")));

                        dataStoreReviewList.add(dataStoreReview);
                    }

                    StoreReviewListAdapter storeReviewListAdapter = new StoreReviewListAdapter(getContext(), dataStoreReviewList, getActivity());
                    // setHasFixedSize tells RecyclerView that item changes do not change the
                    // list's own size, which lets it skip some layout passes.
                    reviewList.setHasFixedSize(true);
                    reviewList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    reviewList.setItemAnimator(new DefaultItemAnimator());
                    reviewList.setAdapter(storeReviewListAdapter);
                    storeReviewListAdapter.notifyDataSetChanged();

                    ConvertorUtility.checkJsonToInt(jsonObject, "success_transaction");
                    ConvertorUtility.checkJsonToString(jsonObject, "rating");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so a late initData answer sees reviewList as null and returns
        // early.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
