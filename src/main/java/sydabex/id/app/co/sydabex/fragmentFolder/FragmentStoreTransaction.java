/*
 * Shows a store's transactions in a list that the user narrows by status with four filter buttons.
 * Inflating the view binds the widgets, selects the "all" button and loads with an empty status.
 * Each tap selects one button, clears the other three and calls statustransaction with that
 * button's status string. The success callback turns the JSON array into DataStoreTransaction
 * objects and installs a new adapter on pageTransaction. The view fields are assigned and later
 * nulled by FragmentStoreTransaction_ViewBinding, so the callback checks pageTransaction before
 * using them.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.StoreTransactionAdapter;
import sydabex.id.app.co.sydabex.controllerClass.StoreTransactionController;
import sydabex.id.app.co.sydabex.interfaceHandler.InterfaceFilter;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.DataStoreTransaction;

public class FragmentStoreTransaction extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * These view fields are package-private so the generated binding can assign them from the
     * layout; they are null before onCreateView and again after unbind.
     */
    Space guide;
    AppCompatImageView iconLeft;
    AppCompatImageView iconRight;
    TextView sendTitle;
    ConstraintLayout transactionEmpty;
    RecyclerView pageTransaction;
    Button btnFilterTransactionAll;
    Button btnFilterTransactionPending;
    Button btnFilterTransactionOngoing;
    Button btnFilterTransactionComplete;
    LinearLayout filterBox;
    ConstraintLayout transactionExist;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FragmentStoreTransaction() {
    }

    /**
     * Both strings go into the arguments bundle so they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static FragmentStoreTransaction newInstance(String param1, String param2) {
        FragmentStoreTransaction fragment = new FragmentStoreTransaction();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ppstore_fragment_transaction, container, false);
        // Binding has to come first, because the button and list fields are null until it runs.
        unbinder = ButterKnife.bind(this, view);
        btnFilterTransactionAll.setSelected(true);
        // The empty status is the same request didTapFilterAll sends, which matches the "all"
        // button selected just above.
        statustransaction("");
        return view;
    }

    /**
     * Each tap handler sets the selected state on all four buttons so that only one shows as
     * chosen. The pending button sends "request", the ongoing button sends "paid" and the complete
     * button sends "done".
     */
    public void didTapFilterAll(View view) {
        btnFilterTransactionAll.setSelected(true);
        btnFilterTransactionPending.setSelected(false);
        btnFilterTransactionOngoing.setSelected(false);
        btnFilterTransactionComplete.setSelected(false);
        statustransaction("");
    }

    public void didTapProses(View view) {
        btnFilterTransactionAll.setSelected(false);
        btnFilterTransactionPending.setSelected(true);
        btnFilterTransactionOngoing.setSelected(false);
        btnFilterTransactionComplete.setSelected(false);
        statustransaction("request");
    }

    public void didTapPaid(View view) {
        btnFilterTransactionAll.setSelected(false);
        btnFilterTransactionPending.setSelected(false);
        btnFilterTransactionOngoing.setSelected(true);
        btnFilterTransactionComplete.setSelected(false);
        statustransaction("paid");
    }

    public void didTapDone(View view) {
        btnFilterTransactionAll.setSelected(false);
        btnFilterTransactionPending.setSelected(false);
        btnFilterTransactionOngoing.setSelected(false);
        btnFilterTransactionComplete.setSelected(true);
        statustransaction("done");
    }

    /**
     * A new controller is built on every call, and the result only reaches the list through
     * onSuccess. Each success installs a new adapter, so whichever answer arrives last decides
     * what the list shows.
     */
    public void statustransaction(final String stat){
        new StoreTransactionController(getContext(),getActivity()).doGetTransaction(stat, new SubProductInterface() {
            @Override
            public void onSuccess(JSONArray data) {
                System.out.println("nilai transaksi store "+data);
                // The answer may come after the screen was left and its views unbound.
                if (pageTransaction == null) {
                    return;
                }
                List<DataStoreTransaction> dataStoreTransactionList = new ArrayList<>();
                // Each element is parsed on its own, and a JSONException skips only that element.
                // For example, with three objects where the second has no "code", the list gets
                // two rows.
                for(int x=0; x<data.length(); x++){
                    try {
                        DataStoreTransaction dataTransaction = new DataStoreTransaction();
                        JSONObject obj = (JSONObject) data.get(x);
                        // "id" and "total" are read as ints and stored as decimal text, so a total
                        // of 15000 becomes "15000". The store name comes from the "user" key.
                        dataTransaction.setIdTran(String.valueOf(obj.getInt("id")));
                        dataTransaction.setCode(obj.getString("code"));
                        dataTransaction.setStatus(obj.getString("status"));
                        dataTransaction.setStore(obj.getString("user"));
                        dataTransaction.setDate(obj.getString("date"));
                        dataTransaction.setTotal(String.valueOf(obj.getInt("total")));

                        dataStoreTransactionList.add(dataTransaction);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //load data to Adapter
                StoreTransactionAdapter transactionAdapter = new StoreTransactionAdapter(getActivity(),dataStoreTransactionList, getActivity());
                // The layout manager and animator are set again on every load, together with the
                // new adapter.
                pageTransaction.setHasFixedSize(true);
                pageTransaction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
                pageTransaction.setItemAnimator(new DefaultItemAnimator());
                pageTransaction.setAdapter(transactionAdapter);
                transactionAdapter.notifyDataSetChanged();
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
    /**
     * Matches when the status begins with the given text, so "paid" matches "paid". An empty
     * string matches every status, and a null argument is turned into the text "null" by
     * String.valueOf.
     */
    InterfaceFilter filter = new InterfaceFilter<DataStoreTransaction, String>() {

        @Override
        public boolean isMatched(DataStoreTransaction object1, String object2) {
            return object1.getStatus().startsWith(String.valueOf(object2));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, and a second call throws IllegalStateException, so
        // this must run once for each bind.
        unbinder.unbind();
    }


    /**
     * onButtonPressed forwards the Uri to this listener and does nothing while mListener is null.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
