/*
 * Robolectric tests of the customer's path through the app: the splash and onboarding hand-off,
 * the address picker, the main screen's tab bar, the home page's banners, category buttons and
 * collapsible info groups, and the notification drawer. Each test builds activities, taps views,
 * and idles the main looper so posted work and server answers run before asserting. Where one
 * screen starts another, `next` fetches the screen that was handed on to, typed by the class
 * given. The address picker reads places registered through `Places.add`, so `confirm` must
 * register a place before its text can be resolved.
 */
package sydabex.id.app.co.sydabex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import carbon.widget.DrawerLayout;
import sydabex.id.app.co.sydabex.interfaceHandler.FragmentCallback;
import sydabex.id.app.co.sydabex.main_activity.OnBoardingActivity;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;
import sydabex.id.app.co.sydabex.main_activity.Specify_AddressPick_Activity;
import sydabex.id.app.co.sydabex.main_activity.SubCategoryActivity;
import sydabex.id.app.co.sydabex.main_activity.WebViewActivity;
import sydabex.id.app.co.sydabex.pagerAdapter.LockableViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's start, onboarding, address pick, tabs, home page and drawers. */
public class HomeTest extends AppTest {

    /**
     * A store-role account with onboarding already marked done makes the splash skip the customer
     * shop and open the store's main screen.
     */
    @Test
    public void startOpensTheStoreScreenForAStoreRoleInAnyCase() {
        // The role is set in the server's state before logging in, so the login that follows
        // receives it.
        server.state().account("store1@sydabex.test").role = "store";
        // Only serves as a screen to log in from.
        OnBoardingActivity host = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        login(host, "store1@sydabex.test");
        // Writes the same flag that the onboarding start button leaves (see the check after its
        // click), marking onboarding as done.
        host.getSharedPreferences("once", Context.MODE_PRIVATE).edit().putString("name", "already").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash decides during setup and finishes at once, with no user input.
        assertTrue(splash.isFinishing());
        next(splash, MainStoreActivity.class);
    }

    @Test
    public void onboardingAsksAllPermissionsAtOnceThenOpensTheAddressPicker() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Compared as sets, so this checks only that one request carried exactly these five
        // permissions, in any order.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)),
                new HashSet<>(Arrays.asList(shadowOf(onboarding).getLastRequestedPermission().requestedPermissions)));

        onboarding.findViewById(R.id.btn_start).performClick();
        // Runs the work the click posted before the preference and the next screen are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("already", onboarding.getSharedPreferences("once", Context.MODE_PRIVATE).getString("name", ""));
        assertTrue(onboarding.isFinishing());
        Specify_AddressPick_Activity pick = next(onboarding, Specify_AddressPick_Activity.class);
        // When opened from onboarding the picker gets this extra and hides its back button; opened
        // directly (next test), the button stays visible.
        assertEquals("backbutton", pick.getIntent().getStringExtra("hide"));
        assertEquals(View.GONE, pick.findViewById(R.id.btn_nav_back).getVisibility());
        // With coordinates given, the geocoder can resolve this text, so the picker accepts it and
        // moves on to the shop.
        confirm(pick, "Jl. Sam Ratulangi, Palu", -0.89, 119.87);
        assertTrue(pick.isFinishing());
        next(pick, MainActivity.class);
    }

    @Test
    public void addressPickerReportsThePlacedAddressAndRejectsAnUnknownOne() {
        // Holds tag, position and title from the callback; all three stay null while the callback
        // has not fired.
        Object[] got = new Object[3];
        // Set before the picker is built, because it is a static field the picker reports through.
        Specify_AddressPick_Activity.fragmentCallback = new FragmentCallback() {
            @Override
            public void sendData(String item, String qty) {
            }

            @Override
            public void CoordinateBy(String tag, LatLng at, String title) {
                got[0] = tag;
                got[1] = at;
                got[2] = title;
            }
        };
        Specify_AddressPick_Activity pick = Robolectric.buildActivity(Specify_AddressPick_Activity.class).setup().get();
        assertEquals(View.VISIBLE, pick.findViewById(R.id.btn_nav_back).getVisibility());

        // No coordinates are passed, so the geocoder finds nothing: the picker shows a not-found
        // dialog, does not call back and stays open.
        confirm(pick, "Nowhere 99");
        waitForDialog("Alamat tidak ditemukan");
        assertNull(got[0]);
        assertFalse(pick.isFinishing());

        confirm(pick, "Jl. Sam Ratulangi, Palu", -0.89, 119.87);
        // The callback receives tag "address", the coordinates that were registered, and the typed
        // text as the title.
        assertEquals(Arrays.asList("address", new LatLng(-0.89, 119.87), "Jl. Sam Ratulangi, Palu"), Arrays.asList(got));
        assertTrue(pick.isFinishing());
        // When a callback is set, the picker finishes without starting the shop, unlike the
        // onboarding path.
        assertNull(shadowOf(pick).getNextStartedActivity());
    }

    /** Types the address, lets the geocoder place it (not when no coordinates are given), confirms. */
    private void confirm(Specify_AddressPick_Activity pick, String text, double... latLng) {
        // Exactly two values mean latitude and longitude; with none, the text stays unknown to the
        // geocoder.
        if (latLng.length == 2) {
            Places.add(text, latLng[0], latLng[1]);
        }
        ((EditText) pick.findViewById(R.id.address_field)).setText(text);
        // The click triggers the geocoder lookup, and idling the looper lets its result be handled
        // before returning.
        pick.findViewById(R.id.btn_confirm_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabButtonsSwitchPagesAndTheAccountTabFollowsTheLogin() {
        // The controller is kept so the activity can be paused and resumed after the login further
        // down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        LockableViewPager pager = main.findViewById(R.id.fragment_container);

        main.findViewById(R.id.btn_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page indices follow the tab buttons: home 0, transaction 1, user 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn_tab_user).isSelected());
        // With no one logged in, the user tab holds the login page instead of the account page.
        assertTrue(main.fragmentLogin.isAdded());
        assertFalse(main.fragmentAccount.isAdded());

        main.findViewById(R.id.btn_tab_transaction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.btn_tab_home).performClick();
        // This click is checked with no idle in between, so the page switches synchronously.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn_tab_home).isSelected());
        assertFalse(main.findViewById(R.id.btn_tab_transaction).isSelected());

        login(main, "budi@sydabex.test");
        // The account page replaces the login page only after this pause and resume following the
        // login.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragmentAccount.isAdded());
        assertFalse(main.fragmentLogin.isAdded());
    }

    @Test
    public void homePageShowsBannersCategoriesAndInfoGroups() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home(main);
        // Child 0 is the header, which holds the banner slider and the category buttons; the info
        // group rows follow it.
        View header = list.getChildAt(0);
        SliderLayout banner = header.findViewById(R.id.home_banner);
        // Banners arrive asynchronously, so this waits until the slider has a slide.
        waitFor(() -> banner.getCurrentSlider() != null);
        HashSet<String> titles = new HashSet<>();
        // Reads the two slides' descriptions into a set, so their order does not matter.
        for (int i = 0; i < 2; i++) {
            banner.setCurrentPosition(i);
            titles.add(banner.getCurrentSlider().getDescription());
        }
        assertEquals(new HashSet<>(Arrays.asList("Promo Semen", "Diskon Cat Tembok")), titles);

        int[] buttons = {R.id.btn_category_civil_work, R.id.btn_category_architectural, R.id.btn_category_electricity,
                R.id.btn_category_plumbing, R.id.btn_category_tools, R.id.btn_category_accessories};
        // Button i sends idmaterial i + 1; for example the tools button at index 4 sends "5", the
        // same value the store's tools button sends.
        for (int i = 0; i < buttons.length; i++) {
            header.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SubCategoryActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), started.getStringExtra("idmaterial"));
        }

        layout(list);
        // Rows 1 to 3 are the three collapsed group headers.
        assertEquals(Arrays.asList("Sydabex", "Beli", "Jual"), Arrays.asList(text(list, 1), text(list, 2), text(list, 3)));
        // Child 2 is the second group; expanding it inserts its four items directly after it and
        // pushes the third group from row 3 to row 7.
        list.getChildAt(2).performClick();
        layout(list);
        assertEquals(Arrays.asList("Beli", "Cara belanja", "Pembayaran", "Pengiriman", "Pengambilan Dana", "Jual"),
                Arrays.asList(text(list, 2), text(list, 3), text(list, 4), text(list, 5), text(list, 6), text(list, 7)));

        // The page's view made again for the same fragment lists each group once.
        main.getSupportFragmentManager().beginTransaction().detach(main.homeFragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(main.homeFragment).commitNow();
        // 4 is the header plus the three group rows, so recreating the view does not add the
        // groups a second time.
        assertEquals(4, home(main).getAdapter().getItemCount());
    }

    @Test
    public void infoRowsOpenTheirPagesIncludingIdentitasBrand() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home(main);
        // Child 1 is the first group; after it expands, its fourth item lands at row 5.
        list.getChildAt(1).performClick();
        layout(list);
        assertEquals("Identitas Brand", text(list, 5));
        list.getChildAt(5).performClick();
        // The tapped row opens a web page, with the group name as header, the item name as child,
        // and the item's url.
        WebViewActivity page = next(main, WebViewActivity.class);
        assertEquals("Sydabex", page.getIntent().getStringExtra("header"));
        assertEquals("Identitas Brand", page.getIntent().getStringExtra("child"));
        assertEquals("shop.example/web/view/brand/identity", page.getIntent().getStringExtra("url"));
        assertEquals("Identitas Brand", ((TextView) page.findViewById(R.id.txt_info_article)).getText().toString());
    }

    @Test
    public void notificationDrawerListsTheAccountsNotificationsNewestFirstAndCloses() {
        // Two notifications belong to the buyer and one to the store, so the drawer must filter by
        // the logged-in account.
        addNotification("budi@sydabex.test", "Pesanan dikirim", "2026-12-01 09:00");
        addNotification("store1@sydabex.test", "Pesanan baru", "2026-12-01 09:30");
        addNotification("budi@sydabex.test", "Pesanan siap dibayar", "2026-12-02 10:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View panel = main.findViewById(R.id.left_drawer);
        RecyclerView entries = panel.findViewById(R.id.cart_items);
        main.findViewById(R.id.btn_nav_notif).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer still opens, but it lists nothing.
        assertEquals(0, entries.getAdapter().getItemCount()); // nobody is logged in

        login(main, "budi@sydabex.test");
        main.findViewById(R.id.btn_nav_notif).performClick();
        // Only the buyer's two notifications load, and they load asynchronously, so this waits for
        // the count.
        waitFor(() -> entries.getAdapter().getItemCount() == 2);
        layout(entries);
        // The newer of the buyer's two comes first even though it was added last.
        assertEquals("Pesanan siap dibayar", text(entries.getChildAt(0), R.id.notif_subject));
        assertEquals("2026-12-02 10:00", text(entries.getChildAt(0), R.id.notif_date));
        assertEquals("Pesanan dikirim", text(entries.getChildAt(1), R.id.notif_subject));

        panel.findViewById(R.id.btn_nav_close).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Idles first so the home fragment has created its view, then lays the list out so
     * `getChildAt` finds rows.
     */
    private RecyclerView home(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.homeFragment.getView().findViewById(R.id.recycler_home);
        layout(list);
        return list;
    }

    /**
     * A row is either a group header, with a category title, or an item, with an article title;
     * the header view is looked up first. The row must already be laid out.
     */
    private static String text(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        TextView t = v.findViewById(R.id.txt_info_category);
        if (t == null) {
            t = v.findViewById(R.id.txt_info_article);
        }
        return t.getText().toString();
    }
}
