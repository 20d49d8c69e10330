/*
 * Runs the customer-side main screen: a non-swipeable pager of tab pages switched by three tab
 * buttons, a search field that opens a results screen, and two side drawers for the cart and
 * notifications. The view fields are filled by MainActivity_ViewBinding during ButterKnife.bind,
 * so nothing may touch them before that call. checkLogin builds fresh fragments and a new pager
 * adapter from the stored DataUser's role. It runs at creation and again on every resume, so a
 * login or logout done in another screen shows up on return. The drawer and its panels sit in
 * static fields that the cart and notification taps read.
 */
package sydabex.id.app.co.sydabex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.DrawerLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.realm.Realm;

import sydabex.id.app.co.sydabex.fragmentFolder.FragmentAccount;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentLogin;
import sydabex.id.app.co.sydabex.fragmentFolder.HomeFragment;
import sydabex.id.app.co.sydabex.fragmentFolder.TransactionsFragment;
import sydabex.id.app.co.sydabex.main_activity.NotificationActivity;
import sydabex.id.app.co.sydabex.main_activity.ShoppingCartActivity;
import sydabex.id.app.co.sydabex.main_activity.SubDetailCategoryActivity;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.pagerAdapter.LockableViewPager;
import sydabex.id.app.co.sydabex.tabMenuPackager.TabsPagerAdapter;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;
import sydabex.id.app.co.sydabex.utitlity.Utility;

public class MainActivity extends AppCompatActivity {

    /**
     * checkLogin replaces the adapter and all four fragments on each call, so a reference taken
     * before a resume points to a discarded instance.
     */
    public TabsPagerAdapter tabsPagerAdapter;
    public FragmentLogin fragmentLogin;
    public FragmentAccount fragmentAccount;
    public HomeFragment homeFragment;
    public TransactionsFragment transactionsFragment;
    FragmentManager fm;



    AppCompatImageButton btnNavNotif;

    AppCompatImageButton btnNavCart;

    TextView title;

    EditText searchField;

    AppBarLayout actionBar;

    LockableViewPager fragmentContainer;

    AppCompatButton btnTabHome;

    AppCompatButton btnTabTransaction;

    AppCompatButton btnTabUser;

    AppCompatImageView cartIcon;

    TextView cartTitle;

    AppCompatImageButton btnNavClose;

    View separator;

    RecyclerView cartItems;

    View separator2;

    Button btnCartNext;

    TextView cartTotal;



    TextView totalPrice;

    DrawerLayout drawerLayout;
    public static boolean isLogin = false;

    /**
     * Static and overwritten by each new MainActivity's onCreate; it is the same view that
     * drawerLayout is bound to.
     */
    public static DrawerLayout drawer;

    public static View viewShop;

    public static View viewNotif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the views inflated by setContentView can load vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_main);
        // Fills the view fields and the click handlers; every later line that uses those fields
        // depends on this call running first.
        ButterKnife.bind(this);

       Utility permissionUtility = new Utility(this);
        permissionUtility.initPermission(this);
        fragmentContainer.setSwipeable(false);
        // These statics are assigned before any tap can reach didTapCart or didTapNotif, which
        // read them.
        drawer = findViewById(R.id.drawer_layout);
        viewShop  = findViewById(R.id.right_drawer_drawer);
        viewNotif  = findViewById(R.id.left_drawer);
        // onResume calls this again, so on first launch the tabs are built twice.
        checkLogin();


        btnTabHome.setSelected(true);

        // Only the search IME action is handled and consumed by returning true; any other action
        // returns false, so its default handling still runs.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text shows an informational dialog and starts nothing. The text is not
                // trimmed, so a field holding only spaces has a nonzero length and is searched.
                if (searchField.length() == 0){
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(MainActivity.this)
                            .title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Kata kunci pencarian masih kosong")
                            .positiveText("OK");
                    dialog.build().show();
                    dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    });
                }else{
                    Intent subCategory = new Intent(MainActivity.this, SubDetailCategoryActivity.class);
                    // Sends a fixed marker under idproduct and the raw typed text under search.
                    subCategory.putExtra("idproduct", "searchfunction");
                    subCategory.putExtra("search", searchField.getText().toString());
                    startActivity(subCategory);
                }

                return true;
            }
            return false;
        });
       checkShopingCart();
    }


    /**
     * Picks the cart icon from the shared cart list size: two items give the dotted icon, zero
     * items give the plain one.
     */
    public void checkShopingCart(){
        if (HelperUtility.getCartList().size() > 0){
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart_dot));
        }else {
            btnNavCart.setImageDrawable(getResources().getDrawable(R.drawable.nav_cart));
        }
    }



    /**
     * Each tab method moves the pager to its page (0 home, 1 transactions, 2 account) and keeps
     * exactly one of the three tab buttons selected.
     */
    public void didTapHome() {
        fragmentContainer.setCurrentItem(0);
        btnTabHome.setSelected(true);
        btnTabTransaction.setSelected(false);
        btnTabUser.setSelected(false);

    }

    /**
     * Reloads all transactions on every tap, through checkTransaction's check for a stored token
     * (without one no request is made and no spinner shows). checkLogin replaces
     * transactionsFragment, so this reaches the newest instance.
     */
    public void didTapTransaction() {
        fragmentContainer.setCurrentItem(1);
        btnTabHome.setSelected(false);
        transactionsFragment.checkTransaction("");
        btnTabTransaction.setSelected(true);
        btnTabUser.setSelected(false);
    }

    public void didTapAccount() {
        fragmentContainer.setCurrentItem(2);
        btnTabHome.setSelected(false);
        btnTabTransaction.setSelected(false);
        btnTabUser.setSelected(true);
    }

    public void didTapCart() {
        // A new ShoppingCartActivity is built over the right drawer panel on every tap, before the
        // drawer opens; the object is not kept.
        new ShoppingCartActivity(drawer,viewShop,this,getApplicationContext());
        drawer.openDrawer(Gravity.RIGHT);

    }

    public void didTapNotif() {
        // Same pattern as didTapCart, using the left drawer panel.
        new NotificationActivity(drawer,viewNotif,MainActivity.this);
        drawer.openDrawer(Gravity.LEFT);
    }



    /**
     * Recreates all four fragments and sets the adapter's final flag from the stored role,
     * compared ignoring case: a role of USER gives true, and any other role except Store gives
     * false.
     */
    public void checkLogin(){
        fm = getSupportFragmentManager();

        homeFragment = new HomeFragment();
        transactionsFragment = new TransactionsFragment();
        fragmentAccount = new FragmentAccount();
        fragmentLogin = new FragmentLogin();

        // findFirst returns null when no DataUser is stored, and the NullPointerException from
        // getRole then sends control to the catch block; a null role does the same.
        DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();
        try {
            if (dataUser.getRole().equalsIgnoreCase("Store")){

            }else{
                if (dataUser.getRole().equalsIgnoreCase("user")){
                    System.out.println("telah login as user");
                    tabsPagerAdapter = new TabsPagerAdapter(fm, homeFragment, transactionsFragment, fragmentAccount,fragmentLogin,true);
                    fragmentContainer.setAdapter(tabsPagerAdapter);
                    fragmentContainer.setCurrentItem(0);
                    tabsPagerAdapter.notifyDataSetChanged();
                    // Keeps the pages on each side of the current one alive, so switching tabs
                    // does not rebuild their fragments.
                    fragmentContainer.setOffscreenPageLimit(3);
                }else{
                    System.out.println("blum  login as user");

                    tabsPagerAdapter = new TabsPagerAdapter(fm, homeFragment, transactionsFragment, fragmentAccount,fragmentLogin,false);
                    fragmentContainer.setAdapter(tabsPagerAdapter);
                    fragmentContainer.setCurrentItem(0);
                    tabsPagerAdapter.notifyDataSetChanged();
                    fragmentContainer.setOffscreenPageLimit(3);
                }
            }
        }catch (NullPointerException e){
            // no stored user: show the logged-out tabs
            tabsPagerAdapter = new TabsPagerAdapter(fm, homeFragment, transactionsFragment, fragmentAccount,fragmentLogin,false);
            fragmentContainer.setAdapter(tabsPagerAdapter);
            fragmentContainer.setCurrentItem(0);
            tabsPagerAdapter.notifyDataSetChanged();
            fragmentContainer.setOffscreenPageLimit(3);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Brings back cart and login changes made in other activities when this screen returns.
        checkShopingCart();
        checkLogin();

    }


}
