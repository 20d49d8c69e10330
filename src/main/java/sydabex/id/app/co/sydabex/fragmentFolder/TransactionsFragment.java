/*
 * Shows the signed-in user's transactions in a list that can be narrowed by status with four
 * filter buttons. onCreateView binds the layout, wires the buttons and loads the unfiltered list.
 * Each button press marks itself selected, clears the other three and calls checkTransaction with
 * a status string. checkTransaction reads the stored access token from Realm, and only when a
 * non-empty token exists does initTransactionData ask TransactionUserController for transactions
 * of that status. The success callback turns the JSON array into DataStoreTransaction objects and
 * gives the RecyclerView a fresh adapter.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.TransactionAllAdapter;
import sydabex.id.app.co.sydabex.controllerClass.TransactionUserController;
import sydabex.id.app.co.sydabex.interfaceHandler.InterfaceFilter;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataStoreTransaction;

public class TransactionsFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    @BindView(R.id.guide)
    Space guide;
    @BindView(R.id.icon_left)
    AppCompatImageView iconLeft;
    @BindView(R.id.icon_right)
    AppCompatImageView iconRight;
    @BindView(R.id.send_title)
    TextView sendTitle;
    @BindView(R.id.transaction_empty)
    ConstraintLayout transactionEmpty;
    @BindView(R.id.page_transaction)

    RecyclerView pageTransaction;
    @BindView(R.id.btn_filter_transaction_all)
    Button btnFilterTransactionAll;
    @BindView(R.id.btn_filter_transaction_ongoing)
    Button btnFilterTransactionOngoing;
    @BindView(R.id.btn_filter_transaction_processed)
    Button btnFilterTransactionProcessed;
    @BindView(R.id.btn_filter_transaction_paid)
    Button btnFilterTransactionPaid;
    @BindView(R.id.btn_filter_transaction_done)
    Button btnFilterTransactionDone;
    @BindView(R.id.space_filter_transaction_done)
    Space spaceFilterTransactionDone;
    @BindView(R.id.filter_box)
    LinearLayout filterBox;
    @BindView(R.id.transaction_exist)
    ConstraintLayout transactionExist;
    Unbinder unbinder;
    public List<DataStoreTransaction> getEmpList;
    public List<DataStoreTransaction> empList;
    RecyclerView pageTransactionManually;
    /**
     * A transaction matches when its status starts with the filter string, so an empty filter
     * matches every transaction and "pa" would match "paid".
     */
    InterfaceFilter filter = new InterfaceFilter<DataStoreTransaction, String>() {
        @Override
        public boolean isMatched(DataStoreTransaction transaction, String filerBy) {
            return transaction.getStatus().startsWith(String.valueOf(filerBy));
        }

    };

    private OnFragmentInteractionListener mListener;

    public TransactionsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TransactionsFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static TransactionsFragment newInstance(String param1, String param2) {
        TransactionsFragment fragment = new TransactionsFragment();
        // The arguments go in a Bundle because the framework restores that Bundle when it
        // recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The request is asynchronous, so the list changes when the callback runs, not when this
     * method returns. Any exception thrown while setting up the request is caught and ignored, and
     * the list stays as it was.
     */
    public void initTransactionData(String status) {
        try {
            TransactionUserController transactionUserController = new TransactionUserController(getContext(), getActivity());
            transactionUserController.doGetTransaction(status, new SubProductInterface() {
                @Override
                public void onSuccess(JSONArray response) {
                    System.out.println("nilai transaksi " + response);
                    // An element that lacks a field or has a field of the wrong type throws
                    // JSONException and is skipped on its own, so the others are kept. For
                    // example, three objects where the second has no "flow" give a two-item list.
                    List<DataStoreTransaction> transactionList = new ArrayList<>();
                    for (int a = 0; a < response.length(); a++) {
                        try {
                            DataStoreTransaction dataStoreTransaction = new DataStoreTransaction();
                            JSONObject jsonObject = (JSONObject) response.get(a);
                            // id and total are read with getInt, so they must be numeric; they are
                            // stored as decimal strings, so a total of 1500 becomes "1500".
                            dataStoreTransaction.setIdTran(String.valueOf(jsonObject.getInt("id")));
                            dataStoreTransaction.setCode(jsonObject.getString("code"));
                            dataStoreTransaction.setStatus(jsonObject.getString("status"));
                            dataStoreTransaction.setStore(jsonObject.getString("store"));
                            dataStoreTransaction.setDate(jsonObject.getString("date"));
                            dataStoreTransaction.setPayable(jsonObject.getBoolean("payable"));
                            dataStoreTransaction.setTotal(String.valueOf(jsonObject.getInt("total")));
                            dataStoreTransaction.setFlow(jsonObject.getString("flow"));
                            transactionList.add(dataStoreTransaction);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every successful load builds a new adapter and layout manager, so each
                    // filter change replaces the whole list rather than merging into it.
                    TransactionAllAdapter transactionAllAdapter = new TransactionAllAdapter
                            (getContext(), transactionList, getActivity());

                    pageTransactionManually.setLayoutManager
                            (new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    // Tells the RecyclerView that adapter changes do not change its own size,
                    // which lets it skip re-measuring itself.
                    pageTransactionManually.setHasFixedSize(true);
                    pageTransactionManually.setAdapter(transactionAllAdapter);
                    transactionAllAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Loads only when Realm holds a DataAccessToken row with a non-empty access token. If there is
     * no row, findFirst returns null and the NullPointerException is caught, so no request is
     * made.
     */
    public void checkTransaction(String mode) {
        Realm realm;
        realm = Realm.getDefaultInstance();
        DataAccessToken userInfo = realm.where(DataAccessToken.class).findFirst();
        try {
            if (!userInfo.getAccessToken().isEmpty()) {
                initTransactionData(mode);
            }

        } catch (NullPointerException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bind() must run before any button is used, because the @BindView fields are null until
        // it fills them.
        View view = inflater.inflate(R.layout.pp_fragment_transaction, container, false);
        unbinder = ButterKnife.bind(this, view);
        pageTransactionManually = view.findViewById(R.id.page_transaction);
        // All starts selected to match the unfiltered load at the end of this method.
        btnFilterTransactionAll.setSelected(true);
        btnFilterTransactionAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnFilterTransactionAll.setSelected(true);
                btnFilterTransactionProcessed.setSelected(false);
                btnFilterTransactionPaid.setSelected(false);
                btnFilterTransactionDone.setSelected(false);
                checkTransaction("");
            }
        });
        btnFilterTransactionProcessed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnFilterTransactionAll.setSelected(false);
                btnFilterTransactionProcessed.setSelected(true);
                btnFilterTransactionPaid.setSelected(false);
                btnFilterTransactionDone.setSelected(false);
                // The processed filter sends the status "request", not "processed".
                checkTransaction("request");
            }
        });
        btnFilterTransactionPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnFilterTransactionAll.setSelected(false);
                btnFilterTransactionProcessed.setSelected(false);
                btnFilterTransactionPaid.setSelected(true);
                btnFilterTransactionDone.setSelected(false);
                checkTransaction("paid");
            }
        });
        btnFilterTransactionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnFilterTransactionAll.setSelected(false);
                btnFilterTransactionProcessed.setSelected(false);
                btnFilterTransactionPaid.setSelected(false);
                btnFilterTransactionDone.setSelected(true);
                checkTransaction("done");
            }
        });
        // Initial load with an empty status, matching the All button selected above.
        checkTransaction("");
        return view;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields; the binding throws IllegalStateException on a second
        // unbind, so it must run once per onCreateView.
        unbinder.unbind();
    }


    /**
     * Lets a host receive the Uri passed to onButtonPressed; onButtonPressed does nothing while
     * mListener is null.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void initData(View v) {


    }
}
