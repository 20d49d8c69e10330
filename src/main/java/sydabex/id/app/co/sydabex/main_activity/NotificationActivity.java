package sydabex.id.app.co.sydabex.main_activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import carbon.widget.DrawerLayout;
import carbon.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.NotificationAdapter;
import sydabex.id.app.co.sydabex.modelData.NotificationData;

/**
 * Works on a view tree passed in by the caller, not on its own content view, and onCreate sets no
 * layout. Everything it shows lives under rootview.
 */
public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    DrawerLayout drawer;
    View view;
    Activity mainActivity;
    AppCompatImageButton btnclose;
    public NotificationActivity(DrawerLayout drawerLayout, View rootview, Activity mainactivity){
        System.out.println("notif acti");
        drawer = drawerLayout;
        view = rootview;
        mainActivity = mainactivity;
        // rootview must contain btn_nav_close and cart_items; findViewById returns null for a
        // missing id, and the first use then throws.
        btnclose = (AppCompatImageButton) rootview.findViewById(R.id.btn_nav_close);
        // initData reads view and mainActivity, so it must run after both are assigned above.
        initData();
        btnclose.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nav_close:
                System.out.println("close drawer");
                // Closes only the drawer on the left side.
                drawer.closeDrawer(Gravity.LEFT);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initData() {
        List<NotificationData> notificationDataLIst = new ArrayList<NotificationData>();
        // Fixed entries; both pass 1 as the first argument.
        notificationDataLIst.add(new NotificationData(1, "Batu pasir","Notif transaski anda","3 weeks ago"));
        notificationDataLIst.add(new NotificationData(1, "Semen","Notif Pemberitahuan anda","1 weeks ago"));

        RecyclerView recyclerView= (RecyclerView) view.findViewById(R.id.cart_items);

        NotificationAdapter adapter = new NotificationAdapter(mainActivity , notificationDataLIst);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
