/*
 * Second order step, where the user either chooses a store or lets one be assigned. Both buttons
 * forward the address, latitude and longitude extras received from the previous step. Choosing a
 * store goes to Activity_choose_store; the automatic path goes straight to
 * Activity_order_step_three with idtoko set to "kosong". Back finishes the screen, and onDestroy
 * asks GPSLocation to turn GPS off.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import carbon.widget.Button;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.utitlity.GPSLocation;

public class Activity_order_step_second extends AppCompatActivity implements View.OnClickListener {

    Button btn_auto_store;
    Button btn_choose_store;
    AppCompatImageButton btn_nav_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_order_step2);

        btn_auto_store=findViewById(R.id.btn_auto_store);
        btn_choose_store=findViewById(R.id.btn_choose_store);
        btn_nav_back=findViewById(R.id.btn_nav_back);

        btn_choose_store.setOnClickListener(this);
        btn_auto_store.setOnClickListener(this);
        btn_nav_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Passes the three delivery extras on unchanged; the store id is added later, when
            // Activity_choose_store continues to step three.
            case R.id.btn_choose_store:
                    System.out.println("close drawer");
                    Intent intent=getIntent();
                    String strAddress=intent.getStringExtra("address");
                    String strlongitude=intent.getStringExtra("longitude");
                    String strlatitude=intent.getStringExtra("latitude");
                    System.out.println("longitude by choose store " +strlongitude+" ;"+strlatitude);

                    Intent i = new Intent(this, Activity_choose_store.class);
                    i.putExtra("address",strAddress);
                    i.putExtra("longitude",strlongitude);
                    i.putExtra("latitude",strlatitude);
                    startActivity(i);

                break;
            case R.id.btn_auto_store:
                Intent intentAutoStore = new Intent(this, Activity_order_step_three.class);

                Intent intent2=getIntent();
                String strAddress2=intent2.getStringExtra("address");
                String strlongitude2=intent2.getStringExtra("longitude");
                String strlatitude2=intent2.getStringExtra("latitude");

                System.out.println("longitude and " +strlongitude2+" ;"+strlatitude2);
                intentAutoStore.putExtra("address",strAddress2);
                intentAutoStore.putExtra("longitude",strlongitude2);
                // "kosong" is the value step three checks: it leaves store_id out of the order and
                // submits through doOrderAutomatioc.
                intentAutoStore.putExtra("idtoko","kosong");
                intentAutoStore.putExtra("latitude",strlatitude2);

                startActivity(intentAutoStore);

                break;
            case R.id.btn_nav_back:

                finish();

                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GPSLocation gpsLocation=new GPSLocation(this);
        gpsLocation.turnGPSOff();
    }


}
