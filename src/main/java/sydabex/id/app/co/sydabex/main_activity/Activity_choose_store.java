/*
 * Lets the user pick a store near a delivery point before the order is sent. onCreate reads the
 * address, latitude and longitude extras and asks the user to confirm them. Accepting calls
 * initData, which fetches nearby stores through NearestController and lists them in a RecyclerView
 * backed by dataStoreList. Choosing to pick again opens Specify_AddressPick_Activity with this
 * activity set as its static fragmentCallback, so a new point comes back through CoordinateBy and
 * storeData runs the same confirm-and-load cycle. Continue sends the delivery extras and the first
 * selected store's id to Activity_order_step_three.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import carbon.widget.Button;
import carbon.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ChooseStoreAdapter;
import sydabex.id.app.co.sydabex.controllerClass.NearestController;
import sydabex.id.app.co.sydabex.interfaceHandler.FragmentCallback;
import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.DataStore;
import sydabex.id.app.co.sydabex.utitlity.GPSTrackerOffline;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class Activity_choose_store extends AppCompatActivity implements View.OnClickListener, FragmentCallback {

    /**
     * Filled only by initData and handed to ChooseStoreAdapter as this same list; Continue scans
     * it for the selected entry.
     */
    List<DataStore> dataStoreList=new ArrayList<>();
    Button btn_continue;
    RecyclerView recylerView;
    AppCompatImageButton btn_nav_close;
    GPSTrackerOffline gpsTrackerOffline=new GPSTrackerOffline();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_choose_store);
        btn_continue=findViewById(R.id.btn_continue);
        recylerView=findViewById(R.id.store_recyler);
        btn_nav_close=findViewById(R.id.btn_nav_close);

        Intent intent=getIntent();
        String strAddress=intent.getStringExtra("address");
        String strlongitude=intent.getStringExtra("longitude");
        String strlatitude=intent.getStringExtra("latitude");
        // Log.d throws on a null message, so a missing address, latitude or longitude extra lands
        // in the catch block, which shows the unreachable-address dialog instead of loading
        // stores.
        try {
            Log.d("alamat yang didapat", strAddress);
            Log.d("lokasi latitude tag ", strlatitude);
            Log.d("lokasi longitude ", strlongitude);
            // Confirm dialog for the received address: OK loads stores for these coordinates, and
            // the negative button sends the user back to choose a location.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(R.string.app_name)
                    .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                    .content("Apakah yakin ingin menggunakan alamat ini " + strAddress + " ?")
                    .positiveText("OK")
                    .negativeText("Pilih kembali lokasi");
            MaterialDialog dialog = builder.build();
            dialog.show();
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    initData(strlatitude, strlongitude);
                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    Intent intent = new Intent(Activity_choose_store.this, Specify_AddressPick_Activity.class);
                    new Specify_AddressPick_Activity();
                    intent.putExtra("hide", "false");
                    // Registering this activity as the picker's static callback lets the picker
                    // hand the new point back through CoordinateBy.
                    Specify_AddressPick_Activity.fragmentCallback = Activity_choose_store.this;
                    startActivity(intent);
                }
            });
        }catch (Exception e){
                // Reached when the extras could not be read or logged; it asks the user to turn on
                // location, and its OK only closes the dialog.
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(this).title(R.string.app_name)
                        .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                        .content("Alamat pengiriman tidak dapat dijangkau,silahkan aktifkan lokasi anda")
                        .positiveText("OK");

                MaterialDialog dialog2 = builder2.build();
                dialog2.show();
                builder2.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                });
        }





        btn_continue.setOnClickListener(this);
        btn_nav_close.setOnClickListener(this);




    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_continue:

                System.out.println("close");
                // The list is only filled by a successful initData, so it is empty when no store
                // came back or before the address was confirmed; the user is then told to change
                // the delivery address.
                if (!dataStoreList.isEmpty()){
                    boolean hasSelectStore=false;
                    DataStore dataStore = new DataStore();
                    // Only the first entry with its selected flag set is used; with flags false,
                    // true, true the second store is sent.
                    for (int i=0; i<dataStoreList.size();i++){
                        DataStore dataStoreLists = dataStoreList.get(i);
                        if (dataStoreLists.isSelected()){

                            hasSelectStore=true;
                            dataStore=dataStoreLists;
                            break;
                    }
                        }


                    if (hasSelectStore){
                        // The delivery extras come from the intent that opened this screen, or
                        // from the place picked again and confirmed in storeData.
                        Intent intent=getIntent();
                        String strAddress=intent.getStringExtra("address");
                        String strlongitude=intent.getStringExtra("longitude");
                        String strlatitude=intent.getStringExtra("latitude");

                        // idtoko carries the chosen store's id; step three sends it as store_id
                        // and uses the store-specific order call.
                        Intent i = new Intent(this, Activity_order_step_three.class);
                        i.putExtra("address",strAddress);
                        i.putExtra("longitude",strlongitude);
                        i.putExtra("latitude",strlatitude);
                        i.putExtra("idtoko",dataStore.getIdStore());
                        System.out.println("id store yg dipilih " +dataStore.getIdStore());
                        startActivity(i);

                    }else{
                        // Stores were loaded but none is flagged as selected, so the user stays on
                        // this screen.
                        new MessageDialogUtility("Anda belum menentukan toko ",
                                "Sydabex", getApplicationContext(), this, null, false)
                                .showConfirmMessageDialog();
                    }

                }else {

                    new MessageDialogUtility("Tidak ada toko di area anda, mohon ganti alamat pengiriman ",
                            "Sydabex", getApplicationContext(), this, null, false)
                            .showConfirmMessageDialog();
                }




                break;

            case R.id.btn_nav_close:
                finish();

                break;

        }

    }

    /**
     * Asks NearestController for stores around the given coordinates, which stay the strings they
     * arrived as. On success each JSON object becomes an unselected DataStore appended to
     * dataStoreList, then a new ChooseStoreAdapter is attached to show the list.
     */
    public void initData(String latitude, String longitude) {

        new NearestController(getApplicationContext(), this).
                doGetNearest(latitude, longitude, new SubProductInterface() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        System.out.println("datas store "+response);
                        for (int i = 0; i < response.length(); i++) {
                            // A JSONException skips only that store; the rest of the array is
                            // still loaded and shown.
                            try {
                                JSONObject object = (JSONObject) response.get(i);
                                DataStore dataStore=new DataStore();
                                // org.json getInt accepts a number or a numeric string, so 42 and
                                // "42" both become "42".
                                dataStore.setIdStore(String.valueOf(object.getInt("id")));
                                dataStore.setName(object.getString("name"));
                                dataStore.setAddress(object.getString("address"));
                                dataStore.setImageurl(object.getString("image"));
                                // getInt cuts off a fractional distance, so 1250.8 is stored as
                                // "1250".
                                dataStore.setDistancem(String.valueOf(object.getInt("distance")));
                                // getString keeps the decimals of a numeric value, e.g. "-0.895".
                                dataStore.setLatitude(object.getString("latitude"));
                                dataStore.setLongitude(object.getString("longitude"));
                                // Every store starts unselected, so Continue refuses to move on
                                // until one entry has been flagged.
                                dataStore.setSelected(false);
                                dataStoreList.add(dataStore);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Layout manager, animator and adapter are all set again on each
                        // successful load, replacing the adapter from any earlier load.
                        RecyclerView.Adapter storeAdapter = new ChooseStoreAdapter(recylerView, Activity_choose_store.this, dataStoreList);
                        recylerView.setHasFixedSize(true);
                        recylerView.setLayoutManager(new LinearLayoutManager(Activity_choose_store.this,LinearLayoutManager.VERTICAL, false));
                        recylerView.setItemAnimator(new DefaultItemAnimator());
                        recylerView.setAdapter(storeAdapter);
                        storeAdapter.notifyDataSetChanged();
                    }

                    // A failed lookup leaves the list and screen unchanged, with no message to the
                    // user.
                    @Override
                    public void onError(String response) {

                    }
                });


    }

    /**
     * Required by FragmentCallback; this screen does nothing with it.
     */
    @Override
    public void sendData(String data,String data2) {

    }

    @Override
    public void CoordinateBy(String tag, LatLng latLng,String currentAddress) {

        storeData(tag,currentAddress,latLng);
    }

    /**
     * Repeats the onCreate confirmation for a newly chosen point. The coordinates are turned into
     * strings first, e.g. latitude -6.2 becomes "-6.2", so they match the extras format and can be
     * used inside the callbacks. OK loads stores for them, and the negative button reopens the
     * picker, so the cycle can repeat.
     */
    public void storeData(String tag, String currentAddress, LatLng latLng) {
        final String stringLatitude = String.valueOf(latLng.latitude);
        final String stringlongitude = String.valueOf(latLng.longitude);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(R.string.app_name)
                .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                .content("Apakah yakin ingin menggunakan alamat ini " + currentAddress + " ?")
                .positiveText("OK")
                .negativeText("Pilih kembali lokasi");
        MaterialDialog dialog = builder.build();
        dialog.show();

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Continue reads the delivery extras from this intent, so they follow the pick.
                getIntent().putExtra("address", currentAddress)
                        .putExtra("latitude", stringLatitude)
                        .putExtra("longitude", stringlongitude);
                initData(stringLatitude,stringlongitude);
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Intent intent = new Intent(Activity_choose_store.this, Specify_AddressPick_Activity.class);
                new Specify_AddressPick_Activity();
                intent.putExtra("hide", "false");
                Specify_AddressPick_Activity.fragmentCallback = Activity_choose_store.this;
                startActivity(intent);
            }
        });

    }
}
