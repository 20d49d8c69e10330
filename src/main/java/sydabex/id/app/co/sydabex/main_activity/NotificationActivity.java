/*
 * Fills a notification list inside a drawer panel, using views found in a root view handed to the
 * constructor rather than a layout of its own. The constructor stores the drawer, root view and
 * host activity, then runs initData. initData creates the adapter over an empty list, asks the
 * notification controller for data only when a token is stored, and appends entries as the
 * callback reports them. The close button shuts the left drawer, and onCreate adds nothing to the
 * base behaviour.
 */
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

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.NotificationAdapter;
import sydabex.id.app.co.sydabex.controllerClass.NotifacationController;
import sydabex.id.app.co.sydabex.interfaceHandler.NotificationInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.NotificationData;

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
        // Looked up under the given root view, so that view must contain an element with this id.
        btnclose = rootview.findViewById(R.id.btn_nav_close);
        // Runs before the listener is attached; initData needs view and mainActivity, which are
        // set just above.
        initData();
        btnclose.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nav_close:
                System.out.println("close drawer");
                // Gravity.LEFT closes the drawer anchored on the left edge; a drawer on the other
                // side would stay open.
                drawer.closeDrawer(Gravity.LEFT);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initData() {
        // Final so the anonymous callback can append to it after initData has returned.
        final List<NotificationData> notificationDataLIst = new ArrayList<NotificationData>();

        RecyclerView recyclerView= view.findViewById(R.id.cart_items);

        final NotificationAdapter adapter = new NotificationAdapter(mainActivity , notificationDataLIst);
        // doGetNotif reads the stored token unchecked, so nobody logged in means no request.
        if (Realm.getDefaultInstance().where(DataAccessToken.class).findFirst() != null) {
            new NotifacationController().doGetNotif(new NotificationInterface() {
                @Override
                public void onSuccess(JSONArray data) {
                    for (int i = 0; i < data.length(); i++) {
                        // Each entry is parsed on its own, so an entry without id, subject,
                        // description or date is printed and skipped while the rest are still
                        // added.
                        try {
                            JSONObject object = data.getJSONObject(i);
                            notificationDataLIst.add(new NotificationData(object.getInt("id"), object.getString("subject"), object.getString("description"), object.getString("date")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called once after the loop so the list redraws with all parsed entries;
                    // onError leaves the list as it was.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                }
            });
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
        // Refreshes with whatever the list holds now; entries from the request are shown by the
        // notify call in onSuccess.
        adapter.notifyDataSetChanged();
    }
}
