/*
 * Walks the customer's checkout through the real order screens against the test server. Each test
 * fills the cart with the app's cart controller and, where it needs one, plants a GPS fix. It then
 * taps through address, buyer details and store choice. It checks what each screen shows, the
 * extras handed to the next screen, and the account, device token and transaction the server ends
 * up holding. The helpers below share one cart fixture of two lines, so every sent order is
 * checked against the same products and quantities.
 */
package sydabex.id.app.co.sydabex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.State;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sydabex.id.app.co.sydabex.controllerClass.cartHandler.HandleCartController;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.main_activity.ActivityOrderStepPersonal;
import sydabex.id.app.co.sydabex.main_activity.Activity_choose_store;
import sydabex.id.app.co.sydabex.main_activity.Activity_order_step_second;
import sydabex.id.app.co.sydabex.main_activity.Activity_order_step_three;
import sydabex.id.app.co.sydabex.main_activity.Order_Activity_Step_One;
import sydabex.id.app.co.sydabex.main_activity.Specify_AddressPick_Activity;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer checkout: delivery address, buyer details, store choice and the order, run screen by
 * screen against the replacement server.
 */
public class CheckoutTest extends AppTest {

    static final String MERDEKA = "Jl. Merdeka 1, Palu";
    static final String DIPONEGORO = "Jl. Diponegoro 12, Palu";

    /**
     * Runs before each test. The tests rely on these two address/coordinate pairs: a fix at -0.89,
     * 119.87 is expected to show MERDEKA, and picking DIPONEGORO is expected to send -0.95 and
     * 119.92. The fixed ANDROID_ID is what orderAtAChosenStore later expects as the new account's
     * device id.
     */
    @Before
    public void places() throws Exception {
        Places.add(MERDEKA, -0.89, 119.87);
        Places.add(DIPONEGORO, -0.95, 119.92);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
    }

    @Test
    public void deliveryAddressComesFromGpsOrFromThePicker() {
        fillCart();
        locationAt(-0.89, 119.87);
        Order_Activity_Step_One step1 = Robolectric.buildActivity(Order_Activity_Step_One.class).setup().get();
        assertEquals(2, ((RecyclerView) step1.findViewById(R.id.recyler_trans)).getAdapter().getItemCount());
        // The total is the cart's two lines, 2 × 65000 + 3 × 52000 = 130000 + 156000 = 286000,
        // shown with dot thousands separators.
        assertEquals("Rp. 286.000,-", text(step1, R.id.total_shopping));
        assertEquals(MERDEKA, text(step1, R.id.address_content));

        tap(step1.findViewById(R.id.btn_change_address));
        Specify_AddressPick_Activity picker = next(step1, Specify_AddressPick_Activity.class);
        ((EditText) picker.findViewById(R.id.address_field)).setText(DIPONEGORO);
        tap(picker.findViewById(R.id.btn_confirm_address));
        // Confirming in the picker finishes it and hands the typed address back, so step one now
        // shows DIPONEGORO instead of the GPS address.
        assertTrue(picker.isFinishing());
        assertEquals(DIPONEGORO, text(step1, R.id.address_content));

        tap(step1.findViewById(R.id.btn_continue));
        Intent personal = shadowOf(step1).getNextStartedActivity();
        assertEquals(ActivityOrderStepPersonal.class.getName(), personal.getComponent().getClassName());
        assertEquals(DIPONEGORO, personal.getStringExtra("address"));
        // The coordinates travel as strings and come from the picked place, not from the GPS fix
        // at MERDEKA.
        assertEquals("-0.95", personal.getStringExtra("latitude"));
        assertEquals("119.92", personal.getStringExtra("longitude"));
    }

    @Test
    public void withoutLocationTheAddressMustBeChosenFirst() {
        fillCart();
        Order_Activity_Step_One step1 = Robolectric.buildActivity(Order_Activity_Step_One.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains("Lokasi tidak aktif"));
        tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        // Reading the next started activity also removes it, so the assertNull below sees only
        // what the continue tap starts.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(step1).getNextStartedActivity().getAction());

        tap(step1.findViewById(R.id.btn_continue));
        // With no address set, continue only shows a dialog and starts nothing.
        waitForDialog("Alamat anda belum di tentukan");
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void buyerWithAnInvalidEmailIsStopped() {
        ActivityOrderStepPersonal personal = Robolectric.buildActivity(ActivityOrderStepPersonal.class).setup().get();
        type(personal, "Siti", "siti@mail", "0812555");
        tap(personal.findViewById(R.id.btn_continue));
        assertEquals("enter a valid email address", ((TextView) personal.findViewById(R.id.field_email)).getError().toString());
        assertNull(((TextView) personal.findViewById(R.id.field_full_name)).getError());
        assertNull(shadowOf(personal).getNextStartedActivity());
        // The bad email is caught on the screen itself: the name field has no error, no next
        // screen starts and the server has no account for it.
        assertNull(server.state().account("siti@mail"));
    }

    @Test
    public void orderAtAChosenStore() throws Exception {
        Activity_order_step_second second = toStoreStep(-0.89, 119.87, "siti@mail.test");
        State.Account siti = server.state().account("siti@mail.test");
        assertEquals("device-7", siti.deviceId);
        // Reaching the store step has registered the buyer with this device's id and stored its
        // Firebase token on the server.
        assertTrue(server.state().deviceTokens.containsValue(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken()));
        assertEquals(MERDEKA, second.getIntent().getStringExtra("address"));

        tap(second.findViewById(R.id.btn_choose_store));
        Activity_choose_store choose = next(second, Activity_choose_store.class);
        click(waitForDialog("Apakah yakin ingin menggunakan alamat ini " + MERDEKA), DialogAction.POSITIVE);
        RecyclerView list = choose.findViewById(R.id.store_recyler);
        // The store list loads from the server only after the address is confirmed, so the test
        // waits until both stores are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Toko Maju", text(row(list, 0), R.id.store_name));
        assertEquals("Toko Jaya", text(row(list, 1), R.id.store_name));

        tap(choose.findViewById(R.id.btn_continue));
        // Continue before any row is tapped is refused with a dialog, which is dismissed so the
        // taps below reach the list.
        waitForDialog("Anda belum menentukan toko").dismiss();
        tap(row(list, 0));
        // Both rows are tapped and the second tap wins: the order goes to store 2, the row showing
        // Toko Jaya.
        tap(row(list, 1));
        tap(choose.findViewById(R.id.btn_continue));
        Activity_order_step_three three = next(choose, Activity_order_step_three.class);

        State.Transaction t = sendOrder(three);
        assertEquals(2, t.store.id);
        assertEquals(siti, t.customer);
        assertEquals(MERDEKA, t.address);
    }

    @Test
    public void orderAtTheNearestStore() {
        Activity_order_step_second second = toStoreStep(-0.95, 119.92, "budi@sydabex.test");
        // From DIPONEGORO the nearest-store button picks store 2 without showing the store list.
        tap(second.findViewById(R.id.btn_auto_store));
        Activity_order_step_three three = next(second, Activity_order_step_three.class);

        State.Transaction t = sendOrder(three);
        assertEquals(2, t.store.id);
        assertEquals(server.state().account("budi@sydabex.test"), t.customer);
        assertEquals(DIPONEGORO, t.address);
    }

    @Test
    public void choosingTheAddressAgainSendsTheNewPlace() {
        Activity_choose_store choose = chooseStore(MERDEKA, "-0.89", "119.87");
        // Declining the address question opens the picker on top of the store screen.
        click(waitForDialog("Apakah yakin ingin menggunakan alamat ini " + MERDEKA), DialogAction.NEGATIVE);
        Specify_AddressPick_Activity picker = next(choose, Specify_AddressPick_Activity.class);
        tap(choose.findViewById(R.id.btn_continue));
        // No store has been chosen while the picker is open, so continue is refused with a dialog.
        waitForDialog("Tidak ada toko di area anda").dismiss();

        ((EditText) picker.findViewById(R.id.address_field)).setText(DIPONEGORO);
        tap(picker.findViewById(R.id.btn_confirm_address));
        click(waitForDialog("Apakah yakin ingin menggunakan alamat ini " + DIPONEGORO), DialogAction.POSITIVE);
        RecyclerView list = choose.findViewById(R.id.store_recyler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        // Near DIPONEGORO the list still holds two stores but now puts Toko Jaya first.
        assertEquals("Toko Jaya", text(row(list, 0), R.id.store_name));

        tap(row(list, 0));
        tap(choose.findViewById(R.id.btn_continue));
        Intent three = shadowOf(choose).getNextStartedActivity();
        assertEquals(DIPONEGORO, three.getStringExtra("address"));
        assertEquals("-0.95", three.getStringExtra("latitude"));
        assertEquals("119.92", three.getStringExtra("longitude"));
        // Row 0 here is store 2, so the chosen store goes to step three as the string "2".
        assertEquals("2", three.getStringExtra("idtoko"));
    }

    @Test
    public void aRefusedOrderKeepsTheCart() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        login(start, "budi@sydabex.test");
        refused(start); // an empty cart: 400
        Realm realm = Realm.getDefaultInstance();
        // The stored token is replaced inside a Realm transaction so the next send carries a token
        // the server refuses.
        realm.executeTransaction(r -> r.where(DataAccessToken.class).findFirst().setAccessToken("expired"));
        fillCart();
        refused(start); // an expired token: 401
        // Both refusals leave the cart's two lines in place, and the server holds no transaction.
        assertEquals(2, HelperUtility.getCartList().size());
        assertTrue(server.state().transactions.isEmpty());
    }

    // ---- helpers ----

    /** Sends the cart at a chosen store and at the nearest one, and sees both refused. */
    private void refused(Activity start) {
        // Each pass builds a fresh step-three screen from the same extras and differs only in the
        // store id.
        for (String store : new String[]{"1", "kosong"}) {
            Intent intent = new Intent(start, Activity_order_step_three.class).putExtra("idtoko", store)
                    .putExtra("address", MERDEKA).putExtra("latitude", "-0.89").putExtra("longitude", "119.87");
            Activity_order_step_three three = Robolectric.buildActivity(Activity_order_step_three.class, intent).setup().get();
            tap(three.findViewById(R.id.btn_send_order));
            click(waitForDialog("Gagal melakukan order"), DialogAction.POSITIVE);
            assertNull(shadowOf(three).getNextStartedActivity());
        }
    }

    /** Cart of two lines, 2 × Semen Tiga Roda and 3 × Semen Gresik, through the app's cart controller. */
    private void fillCart() {
        // The cart callbacks are ignored; the cart is checked later through HelperUtility and the
        // sent order.
        HandlerInterface ignore = new HandlerInterface() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String message) {
            }
        };
        HandleCartController cart = new HandleCartController(RuntimeEnvironment.getApplication());
        cart.doHandlerCart(new ProductCart("111", "Semen Tiga Roda 50 kg", "", "50 kg", 2, 65000), ignore);
        cart.doHandlerCart(new ProductCart("112", "Semen Gresik 40 kg", "", "40 kg", 3, 52000), ignore);
    }

    /** Cart, address from GPS at the given place, buyer details, up to the store choice. */
    private Activity_order_step_second toStoreStep(double latitude, double longitude, String email) {
        fillCart();
        // The fix must be planted before step one is built, since that screen reads the location
        // while it is set up.
        locationAt(latitude, longitude);
        Order_Activity_Step_One step1 = Robolectric.buildActivity(Order_Activity_Step_One.class).setup().get();
        tap(step1.findViewById(R.id.btn_continue));
        ActivityOrderStepPersonal personal = next(step1, ActivityOrderStepPersonal.class);
        type(personal, "Siti Aminah", email, "0812555");
        tap(personal.findViewById(R.id.btn_continue));
        // The personal step reaches the server before moving on, so the test waits for the started
        // intent; peek leaves it in place for next() to take.
        waitFor(() -> shadowOf(personal).peekNextStartedActivity() != null);
        return next(personal, Activity_order_step_second.class);
    }

    /** Sends the order, takes the success dialog's OK, and returns the transaction the server made. */
    private State.Transaction sendOrder(Activity_order_step_three three) {
        tap(three.findViewById(R.id.btn_send_order));
        click(waitForDialog("Order berhasil dilakukan"), DialogAction.POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        // A successful send empties the cart and leads back to MainActivity.
        assertTrue(HelperUtility.getCartList().isEmpty());
        assertEquals(1, server.state().transactions.size());
        State.Transaction t = server.state().transactions.get(0);
        // The two lines come from fillCart, in cart order: product 111 × 2, then 112 × 3.
        assertEquals(2, t.lines.size());
        assertEquals(111, t.lines.get(0).product.id);
        assertEquals(2, t.lines.get(0).quantity);
        assertEquals(112, t.lines.get(1).product.id);
        assertEquals(3, t.lines.get(1).quantity);
        assertEquals("request", t.status);
        return t;
    }

    /**
     * Skips the earlier steps: it logs in from a bare activity and opens the store screen directly
     * with the address extras.
     */
    private Activity_choose_store chooseStore(String address, String latitude, String longitude) {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        login(start, "budi@sydabex.test");
        Intent intent = new Intent(start, Activity_choose_store.class).putExtra("address", address)
                .putExtra("latitude", latitude).putExtra("longitude", longitude);
        return Robolectric.buildActivity(Activity_choose_store.class, intent).setup().get();
    }

    private void locationAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location, turns the GPS provider on and makes the fix its last known
        // location, so a screen reading the GPS provider gets these coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static void type(Activity personal, String name, String email, String phone) {
        ((EditText) personal.findViewById(R.id.field_full_name)).setText(name);
        ((EditText) personal.findViewById(R.id.field_email)).setText(email);
        ((EditText) personal.findViewById(R.id.field_phone_number)).setText(phone);
    }

    private static void click(android.app.Dialog dialog, DialogAction action) {
        // Works only for dialogs that are MaterialDialogs; any other dialog fails the cast.
        tap(((MaterialDialog) dialog).getActionButton(action));
    }

    /** A tap, then the UI settles (ButterKnife's click debounce re-arms on the main looper). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
