/*
 * Shows the home screen as one RecyclerView fed by HomeConfigurationV2Adapter. The adapter gets
 * the footer sections built in setData and the forStore flag. onCreateView binds the views,
 * rebuilds the sections and installs a new adapter. The slider callbacks show a toast with the
 * clicked slide's "extra" value and log page changes. recyclerHome is set and cleared by
 * HomeFragment_ViewBinding.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import carbon.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.HomeConfigurationV2Adapter;
import sydabex.id.app.co.sydabex.adapter.SlideHomePagerAdapter;
import sydabex.id.app.co.sydabex.modelData.FooterContent;
import sydabex.id.app.co.sydabex.modelData.FooterListData;
import sydabex.id.app.co.sydabex.sliderPack.SliderView;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {
    Unbinder unbinder;
    /**
     * Set by the binding in onCreateView and null again after onDestroyView.
     */
    RecyclerView recyclerHome;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // Both strings go into the arguments bundle, and onCreate reads them back.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the empty constructor is used directly, and both fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private OnFragmentInteractionListener mListener;
    private SliderLayout mDemoSlider;
    private SlideHomePagerAdapter mAdapter;
    private SliderView sliderView;
    /**
     * Starts empty, but setData replaces it with a new list each time onCreateView runs.
     */
    private ArrayList<FooterListData> footerSections = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pp_fragment_home_v2, container, false);
        unbinder = ButterKnife.bind(this,view);
        // setData has to fill footerSections before the list is passed to the adapter below.
        setData();
        // With only a context, LinearLayoutManager lays the rows out vertically and not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerHome.setLayoutManager(layoutManager);
        HomeConfigurationV2Adapter mAdapter = new HomeConfigurationV2Adapter(getActivity(),getContext(), footerSections,forStore());
        recyclerHome.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        return view;
    }
    /**
     * The store's FragmentHomeStore answers true, so the category buttons open the store catalogue.
     */
    boolean forStore() {
        return false;
    }

    /**
     * Fills a new list with four sections in the order they are handed to the adapter, so a view
     * made again for this fragment gets them once. Each FooterListData pairs a title with its row
     * list.
     */
    private void setData(){
        footerSections = new ArrayList<>();
        ArrayList<FooterContent> sellList = new ArrayList<>();
        sellList.add(new FooterContent("Cara berjualan"));
        sellList.add(new FooterContent("Penarikan dana"));

        ArrayList<FooterContent> buyList = new ArrayList<>();
        buyList.add(new FooterContent("Cara belanja"));
        buyList.add(new FooterContent("Pembayaran"));
        buyList.add(new FooterContent("Pengiriman"));
        buyList.add(new FooterContent("Pengambilan Dana"));

        ArrayList<FooterContent> abList = new ArrayList<>();
        abList.add(new FooterContent("Tentang Sydabex"));
        abList.add(new FooterContent("Kebijakan & Ketentuan"));
        abList.add(new FooterContent("Karier"));
        abList.add(new FooterContent("Identitas Brand"));

        // The first entry has the literal title "null" and a null row list, and it sits at
        // position 0 ahead of the three titled sections. Any code reading the sections must allow
        // for a null list.
        footerSections.add(new FooterListData("null",null));
        footerSections.add(new FooterListData("Sydabex",abList));
        footerSections.add(new FooterListData("Beli",buyList));
        footerSections.add(new FooterListData("Jual",sellList));
    }
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Appending "" turns the stored value of any type into text; a missing "extra" key shows
        // as "null".
        Toast.makeText(getContext(),slider.getBundle().get("extra")+"",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page selection is logged, with the new page index; the two scroll callbacks do
        // nothing.
        Log.d("Slider Demo", "Page Changed: " + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Forwards the Uri to mListener and does nothing while it is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerHome, and a second call throws IllegalStateException.
        unbinder.unbind();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
