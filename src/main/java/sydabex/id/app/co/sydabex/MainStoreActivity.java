/*
 * Runs the store-side main screen: a non-swipeable three-page pager of store home, store
 * transactions and store account fragments, switched by three tab buttons, plus a notification
 * drawer. Only the tab buttons come from MainStoreActivity_ViewBinding through ButterKnife.bind.
 * The pager, drawer, notification button and drawer panel are looked up directly with
 * findViewById. Unlike MainActivity, the pager and its fragments are built once in onCreate and
 * never rebuilt on resume.
 */
package sydabex.id.app.co.sydabex;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import carbon.widget.DrawerLayout;

import sydabex.id.app.co.sydabex.fragmentFolder.FragmentHomeStore;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreAccount;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreTransaction;
import sydabex.id.app.co.sydabex.main_activity.NotificationActivity;
import sydabex.id.app.co.sydabex.pagerAdapter.LockableViewPager;
import sydabex.id.app.co.sydabex.tabMenuPackager.TabsStoreAdapter;

public class MainStoreActivity extends BaseActivity {
    FragmentStoreAccount fragmentStoreAccount;
    FragmentHomeStore homeFragment;
    FragmentStoreTransaction fragmentStoreTransaction;
    AppCompatButton btnTabHome;
    AppCompatButton btnTabTransaction;
    AppCompatButton btnTabUser;
    AppCompatImageButton btn_nav_notif;
    public LockableViewPager pager;
    /**
     * Static and replaced by each new instance's onCreate; the notification listener reads it at
     * tap time.
     */
    public static DrawerLayout drawer;
    public static View viewNotif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppstore_activity_main);
        // Must run before the tab listeners below are attached, because they use the bound
        // buttons.
        ButterKnife.bind(this);
        pager = findViewById(R.id.fragment_container_store);
        drawer = findViewById(R.id.drawer_layout);
        btn_nav_notif = findViewById(R.id.btn_nav_notif);
        viewNotif  = findViewById(R.id.left_drawer);

        pager.setSwipeable(false);

        FragmentManager fm = getSupportFragmentManager();
        fragmentStoreAccount = new FragmentStoreAccount();
        homeFragment = new FragmentHomeStore();
        fragmentStoreTransaction = new FragmentStoreTransaction();
        TabsStoreAdapter tabsPagerAdapter = new TabsStoreAdapter(fm, homeFragment, fragmentStoreTransaction, fragmentStoreAccount);

        pager.setAdapter(tabsPagerAdapter);
        pager.setCurrentItem(0);
        tabsPagerAdapter.notifyDataSetChanged();
        // Keeps the pages beside the current one alive, so tab switches do not rebuild them.
        pager.setOffscreenPageLimit(3);

        // Home starts selected to match page 0. Each listener below moves the pager (0 home, 1
        // transactions, 2 account) and keeps exactly one button selected.
        btnTabHome.setSelected(true);
        btnTabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
                btnTabHome.setSelected(true);
                btnTabTransaction.setSelected(false);
                btnTabUser.setSelected(false);
            }
        });

        btnTabTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
                btnTabHome.setSelected(false);
                btnTabTransaction.setSelected(true);
                btnTabUser.setSelected(false);
            }
        });

        btnTabUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(2);
                btnTabHome.setSelected(false);
                btnTabTransaction.setSelected(false);
                btnTabUser.setSelected(true);
            }
        });

        btn_nav_notif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new NotificationActivity is built over the left drawer panel on every tap, and
                // then the drawer opens.
                new NotificationActivity(drawer,viewNotif,MainStoreActivity.this);
                drawer.openDrawer(Gravity.LEFT);

            }
        });
    }
}
