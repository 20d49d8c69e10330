/*
 * Exercises the customer's side of a placed order: the transactions tab and its filters, the
 * detail screen's buttons, payment, delivery confirmation with review, chat paging and the store's
 * notifications. Orders are placed through the app's own order controller and then changed
 * directly in the server state (status, flow, payable) to put each screen in the case under test.
 * Every check waits until no dialog shows and no OkHttp call is running, because replies arrive
 * off the main thread and post their results back to it. The app field holds the MainActivity
 * controller that loggedIn creates, and transactionsTab and detail reuse it, so loggedIn must run
 * first.
 */
package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import apiserver.State.Message;
import apiserver.State.Room;
import apiserver.State.Transaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sydabex.id.app.co.sydabex.controllerClass.NotifacationController;
import sydabex.id.app.co.sydabex.controllerClass.doOrderController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.NotifCounterInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.NotificationInterface;
import sydabex.id.app.co.sydabex.main_activity.ActivityChat;
import sydabex.id.app.co.sydabex.main_activity.ActivityCustomerTransactionDetail;
import sydabex.id.app.co.sydabex.main_activity.ActivityPaymentSnapJS;
import sydabex.id.app.co.sydabex.main_activity.AddReviewActivity;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's transactions: list, detail, confirm, pay, chat, review and notifications. */
public class CustomerTransactionTest extends AppTest {

    /**
     * Set by loggedIn and reused by transactionsTab, so tests that open the tab must log in
     * through loggedIn first.
     */
    private ActivityController<MainActivity> app;

    @Test
    public void transactionsTabWhenLoggedOutLeavesNoSpinner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for start-up dialogs and calls to end, so the check after the click measures only
        // what the tap itself opens.
        waitFor(this::settled);
        main.findViewById(R.id.btn_tab_transaction).performClick();
        assertTrue("a spinner shows, and with no token nothing would close it", settled());
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 1 of the main screen's pager is the transactions tab.
        assertEquals(1, main.fragmentContainer.getCurrentItem());
    }

    @Test
    public void transactionsTabListsFiltersAndOpensTheTappedOne() {
        Activity first = loggedIn();
        Transaction request = order(first, 111, 2);
        Transaction paid = order(first, 112, 1);
        Transaction done = order(first, 121, 1);
        Transaction expired = order(first, 122, 1);
        paid.status = "paid";
        done.status = "done";
        expired.status = "expired";

        MainActivity main = transactionsTab();
        View tab = main.transactionsFragment.getView();
        RecyclerView list = tab.findViewById(R.id.page_transaction);
        // Orders placed in sequence come back newest first, so the expired order, placed last,
        // heads the list and the first order, still "request", shows as "On going".
        List<String> all = Arrays.asList(row(expired, "Expired"), row(done, "Done"), row(paid, "Paid"), row(request, "On going"));
        assertEquals(all, rows(list));
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(0); // showed the expired one
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(reused, 1);
        assertEquals("Done", text(reused.itemView, R.id.status_done));
        tab.findViewById(R.id.btn_filter_transaction_paid).performClick();
        assertEquals(Arrays.asList(row(paid, "Paid")), rows(list));
        tab.findViewById(R.id.btn_filter_transaction_processed).performClick();
        assertEquals(Arrays.asList(row(request, "On going")), rows(list));
        tab.findViewById(R.id.btn_filter_transaction_done).performClick();
        assertEquals(Arrays.asList(row(done, "Done")), rows(list));
        assertTrue(tab.findViewById(R.id.btn_filter_transaction_done).isSelected());
        assertFalse(tab.findViewById(R.id.btn_filter_transaction_all).isSelected());

        shown(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCustomerTransactionDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("done", intent.getStringExtra("status"));
        assertEquals("review", intent.getStringExtra("actionType"));
        assertEquals(String.valueOf(done.id), intent.getStringExtra("idtransaction"));
        assertEquals(done.code, intent.getStringExtra("codetransaction"));
        assertEquals("Toko Maju", intent.getStringExtra("store"));

        tab.findViewById(R.id.btn_filter_transaction_all).performClick();
        assertEquals(all, rows(list));
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue
        // before the next tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what was started before (the permission request)
        }
        shown(list, 0).performClick();
        // Only the tap on the expired row is checked; the done row above did open the detail
        // screen.
        assertNull("an expired order opens nothing", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheOrderAndWaitsForTheStore() {
        Transaction t = order(loggedIn(), 111, 2, 121, 1);
        ActivityCustomerTransactionDetail detail = detail();
        assertEquals("Jl. Merdeka 1", text(detail, R.id.address_content));
        // The two lines add up: product 111 at 2 × 65000 = 130000 and product 121 at 250000 × 1,
        // for 380000.
        assertEquals("Rp. 380.000,-", text(detail, R.id.total_shopping));
        assertEquals("Toko Maju", text(detail, R.id.store_name));
        assertEquals(t.code, text(detail, R.id.store_transaction_id));
        assertEquals(Arrays.asList("Semen Tiga Roda 50 kg Rp. 130.000,- 2x", "Pasir Beton Rp. 250.000,- 1x"),
                rows(detail.findViewById(R.id.order_items)));
        Button pay = detail.findViewById(R.id.btn_to_payment);
        assertEquals("Please wait while your order is being processed", pay.getText().toString());
        assertFalse(pay.isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_delivery_confirmed).getVisibility());
    }

    @Test
    public void confirmingARevisedOrderTellsTheStoreToFinalize() {
        Transaction t = order(loggedIn(), 111, 1);
        t.flow = "saved";
        ActivityCustomerTransactionDetail detail = detail();
        Button confirm = detail.findViewById(R.id.btn_to_payment);
        assertEquals("Please confirm to finalize your purchase", confirm.getText().toString());
        confirm.performClick();
        MaterialDialog dialog = (MaterialDialog) waitForDialog("Order akan segera di finalize");
        // The flow on the server is already "confirmed" when the dialog shows; OK then closes the
        // detail screen.
        assertEquals("confirmed", t.flow);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anExpiredTokenGetsTheErrorMessageAndChangesNothing() {
        Transaction t = order(loggedIn(), 111, 1);
        t.flow = "saved";
        ActivityCustomerTransactionDetail detail = detail();
        // The token is spoiled only after the detail screen has loaded, so just the confirm
        // request is refused.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(DataAccessToken.class).findFirst().setAccessToken("expired-token"));
        detail.findViewById(R.id.btn_to_payment).performClick();
        Dialog error = waitForDialog("error");
        assertEquals("saved", t.flow);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every other dialog shown so far, the loading spinner included, must be closed by
            // now.
            assertTrue("the spinner is closed", d == error || !d.isShowing());
        }
    }

    @Test
    public void payingOpensTheGatewayPageWithTheServersSnapToken() {
        Transaction t = order(loggedIn(), 111, 1);
        t.flow = "finalized";
        t.payable = true;
        ActivityCustomerTransactionDetail detail = detail();
        Button pay = detail.findViewById(R.id.btn_to_payment);
        assertTrue(pay.isEnabled());
        pay.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The snap token arrives as an extra and is written into the HTML that the payment page
        // loads into its WebView.
        assertEquals(t.snapToken, shadowOf(detail).peekNextStartedActivity().getStringExtra("snaptoken"));
        ActivityPaymentSnapJS page = next(detail, ActivityPaymentSnapJS.class);
        String html = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("snap.pay('" + t.snapToken + "'"));
        // Opening the payment page alone does not change the order's status.
        assertEquals("request", t.status);
    }

    @Test
    public void deliveryConfirmationSendsTheReviewAndFinishesTheOrder() {
        Transaction t = order(loggedIn(), 111, 1);
        t.payable = true;
        t.status = "paid";
        t.flow = "sent";
        ActivityCustomerTransactionDetail detail = detail();
        Button confirm = detail.findViewById(R.id.btn_delivery_confirmed);
        assertEquals("Delivery Confirmation & Review", confirm.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_to_payment).getVisibility());
        confirm.performClick();
        AddReviewActivity review = next(detail, AddReviewActivity.class);
        EditText text = review.findViewById(R.id.reviewText);
        RatingBar stars = review.findViewById(R.id.rating_bar);
        View save = review.findViewById(R.id.btn_save_review);

        // The shown-dialog count is taken first, so the test can prove that the empty-review case
        // below opens no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        text.setText("Barang bagus");
        save.performClick();
        waitForDialog("berikan nilai rating pada kami").dismiss();
        stars.setRating(4);
        text.setText("");
        save.performClick();
        waitFor(() -> "Berikan review kepada kami".equals(String.valueOf(text.getError())));
        // Of the two failed saves only the missing rating opened a dialog; the empty text is
        // reported as a field error.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("paid", t.status);

        text.setText("Barang bagus");
        save.performClick();
        MaterialDialog thanks = (MaterialDialog) waitForDialog("Terimakasih review dan konfirmasi pengiriman anda");
        // The full save turns the order to "done" on the server and stores the rating 4 with its
        // text.
        assertEquals("done", t.status);
        assertEquals(4.0, server.state().ratings.get(0).rating, 0);
        assertEquals("Barang bagus", server.state().ratings.get(0).review);
        thanks.getActionButton(DialogAction.POSITIVE).performClick();
        next(review, MainActivity.class);
        assertTrue(review.isFinishing());
    }

    @Test
    public void chatShowsBothSidesRefusesAnEmptyMessageAndSends() {
        Transaction t = order(loggedIn(), 111, 1);
        Room room = room(t, 15);
        ActivityChat chat = chat();
        // Scrolling up with only 15 messages adds nothing, so the list stays the same after
        // scrollToOldest.
        assertEquals(expected(room), messages(chat));
        scrollToOldest(chat);
        assertEquals(expected(room), messages(chat));

        EditText field = chat.findViewById(R.id.chat_edit_field);
        chat.findViewById(R.id.btn_send).performClick();
        // Sending from an empty field sets an error on it.
        assertEquals("Chat field is still empty", String.valueOf(field.getError()).trim());
        field.setText("Halo, kapan dikirim?");
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.btn_send).performClick();
        // The sent message goes to the server and the list grows from 15 to 16 rows, newest first.
        waitFor(() -> messages(chat).size() == 16);
        assertEquals("me Halo, kapan dikirim?", messages(chat).get(0));
        assertEquals(expected(room), messages(chat));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void chatOfTwoPagesShowsEveryMessageOnceAfterScrolling() {
        Transaction t = order(loggedIn(), 111, 1);
        Room room = room(t, 25);
        ActivityChat chat = chat();
        // The first page holds 20 messages, so of 25 the chat shows Pesan 25 down to Pesan 6.
        assertEquals(expected(room).subList(0, 20), messages(chat));
        String token = Realm.getDefaultInstance().where(DataAccessToken.class).findFirst().getAccessToken();
        Realm.getDefaultInstance().executeTransaction(r -> r.where(DataAccessToken.class).findFirst().setAccessToken("expired-token"));
        // With the token spoiled, the request for page 2 is refused, and the list must stay
        // usable.
        scrollToOldest(chat); // page 2 is refused
        Realm.getDefaultInstance().executeTransaction(r -> r.where(DataAccessToken.class).findFirst().setAccessToken(token));
        ((RecyclerView) chat.findViewById(R.id.chat_recyler)).scrollBy(0, 100000);
        scrollToOldest(chat);
        assertEquals(expected(room), messages(chat));
        scrollToOldest(chat);
        // A second scroll to the top, after all 25 are loaded, must not add any message twice.
        assertEquals(expected(room), messages(chat));

        ((EditText) chat.findViewById(R.id.chat_edit_field)).setText("Halo");
        chat.findViewById(R.id.btn_send).performClick();
        // After sending, the chat shows 20 rows again, headed by the new message: the first page
        // of the now 26 messages.
        waitFor(() -> messages(chat).size() == 20 && messages(chat).get(0).equals("me Halo"));
        scrollToOldest(chat);
        assertEquals(expected(room), messages(chat));
    }

    @Test
    public void notificationsListTheOrderForTheStoreAndCountUnread() throws JSONException {
        Activity activity = loggedIn();
        Transaction t = order(activity, 111, 1);
        // Switching to the store's account after the order, which is expected to leave the store
        // one unread notification.
        login(activity, "store1@sydabex.test");
        assertEquals(1, unread());
        JSONArray[] list = {null};
        new NotifacationController(activity, activity).doGetNotif(new NotificationInterface() {
            @Override
            public void onSuccess(JSONArray rows) {
                list[0] = rows;
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> list[0] != null);
        assertEquals(1, list[0].length());
        assertEquals("Pesanan baru", list[0].getJSONObject(0).getString("subject"));
        assertTrue(list[0].getJSONObject(0).getString("description").contains(t.code));
        // Fetching the list clears the unread count from 1 to 0.
        assertEquals(0, unread());
    }

    // ---- helpers ----

    private int unread() {
        // A real count is never negative, so -1 marks that no reply has come yet.
        int[] count = {-1};
        new NotifacationController().doGetCounterNotif(new NotifCounterInterface() {
            @Override
            public void onSuccess(int n) {
                count[0] = n;
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    /** The shop's main screen, with the customer logged in through it. */
    private Activity loggedIn() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        login(app.get(), "budi@sydabex.test");
        return app.get();
    }

    /** The main screen back in front after the log-in, on its transactions tab. */
    private MainActivity transactionsTab() {
        // Cycling the stored controller through pause and resume puts the screen through onResume
        // again, now with the log-in in place.
        MainActivity main = app.pause().resume().get();
        main.findViewById(R.id.btn_tab_transaction).performClick();
        return main;
    }

    /** Places an order at store 1 through the app's order controller, as Activity_order_step_three builds it. */
    private Transaction order(Activity activity, int... productAndQuantity) {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", "-0.89");
        json.addProperty("address", "Jl. Merdeka 1");
        json.addProperty("longitude", "119.87");
        json.addProperty("store_id", "1");
        JsonArray products = new JsonArray();
        for (int i = 0; i < productAndQuantity.length; i += 2) {
            JsonObject line = new JsonObject();
            line.addProperty("product_size_id", String.valueOf(productAndQuantity[i]));
            line.addProperty("quantity", productAndQuantity[i + 1]);
            products.add(line);
        }
        json.add("product", products);
        boolean[] done = {false};
        new doOrderController(activity, activity).doOrder(json, new LoginInterface() {
            @Override
            public void onSuccess(String message) {
                done[0] = true;
            }

            @Override
            public void onError(String message) {
            }
        });
        // The test waits for the success callback only; an error reply would leave done false
        // until waitFor gives up.
        waitFor(() -> done[0]);
        List<Transaction> all = server.state().transactions;
        return all.get(all.size() - 1);
    }

    /** Opens the newest transaction from the transactions tab, as a user taps it, and waits for it to load. */
    private ActivityCustomerTransactionDetail detail() {
        MainActivity main = transactionsTab();
        RecyclerView list = main.transactionsFragment.getView().findViewById(R.id.page_transaction);
        // The list must be loaded before row 0 can be tapped; the second settle lets the detail
        // screen's own request finish.
        settle();
        shown(list, 0).performClick();
        ActivityCustomerTransactionDetail detail = next(main, ActivityCustomerTransactionDetail.class);
        settle();
        return detail;
    }

    /** Waits until settled, then runs what the last replies posted. */
    private void settle() {
        waitFor(this::settled);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No spinner or other dialog shows and no request to the server is still running. */
    private boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return false;
            }
        }
        // Assumes Retrofit's call factory is the OkHttpClient, whose dispatcher counts calls still
        // in flight.
        return ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    private static String row(Transaction t, String label) {
        // Matches the texts a transaction row shows for an order at store 1, joined by spaces the
        // way rows() joins them.
        return "Toko Maju " + t.code + " " + t.date + " " + label;
    }

    /** A chat room for the transaction holding this many messages, the store's and the customer's in turn. */
    private Room room(Transaction t, int count) {
        Room room = new Room();
        room.id = 900000;
        room.transaction = t;
        for (int i = 1; i <= count; i++) {
            Message m = new Message();
            m.id = 900000 + i;
            // Odd-numbered messages come from the store's account and even ones from the customer,
            // so Pesan 1 is the store's.
            m.sender = i % 2 == 0 ? t.customer : t.store.account;
            m.text = "Pesan " + i;
            m.time = "2024-05-01 10:" + (10 + i);
            room.messages.add(m);
        }
        server.state().rooms.add(room);
        return room;
    }

    /** The room's messages as the customer should see them, newest first. */
    private static List<String> expected(Room room) {
        List<String> rows = new ArrayList<>();
        for (int i = room.messages.size() - 1; i >= 0; i--) {
            Message m = room.messages.get(i);
            // Read from the newest down; for a room of 15 this gives "other Pesan 15", "me Pesan
            // 14", …, "other Pesan 1".
            rows.add((m.sender == room.transaction.customer ? "me " : "other ") + m.text);
        }
        return rows;
    }

    /** The chat opened from the transaction's detail, once its first page is shown. */
    private ActivityChat chat() {
        ActivityCustomerTransactionDetail detail = detail();
        detail.findViewById(R.id.btn_nav_chat).performClick();
        ActivityChat chat = next(detail, ActivityChat.class);
        RecyclerView list = chat.findViewById(R.id.chat_recyler);
        waitFor(() -> chat.chatAdapter != null && list.getChildCount() > 0);
        return chat;
    }

    /** Scrolls the chat up to its oldest shown message and lets a delayed page load run. */
    private void scrollToOldest(ActivityChat chat) {
        RecyclerView list = chat.findViewById(R.id.chat_recyler);
        list.scrollBy(0, -100000);
        // Moves the main looper on by 1100 ms so a page load delayed after the scroll runs before
        // settle() waits for its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
    }

    /** Each chat row as "me text" or "other text", by the layout it is drawn with ("loading" for the footer). */
    private List<String> messages(ActivityChat chat) {
        RecyclerView list = chat.findViewById(R.id.chat_recyler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < chat.chatAdapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position, so rows off screen are read too.
            RecyclerView.ViewHolder holder = chat.chatAdapter.createViewHolder(list, chat.chatAdapter.getItemViewType(i));
            chat.chatAdapter.bindViewHolder(holder, i);
            TextView message = holder.itemView.findViewById(R.id.chat_message);
            if (message == null) {
                rows.add("loading");
            } else {
                // Whose message a row shows is read from the gravity of its root layout, with END
                // meaning the customer's own.
                boolean mine = (((LinearLayout) holder.itemView).getGravity() & Gravity.END) == Gravity.END;
                rows.add((mine ? "me " : "other ") + message.getText());
            }
        }
        return rows;
    }

    /** The laid-out row view at a position, once the list shows it. */
    private View shown(RecyclerView list, int position) {
        // A row exists only once the list has laid it out, so this waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row's visible texts, as the adapter binds them, once the loads have finished. */
    @SuppressWarnings("unchecked")
    private List<String> rows(RecyclerView list) {
        settle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder out = new StringBuilder();
            texts(holder.itemView, out);
            rows.add(out.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view adds nothing, and neither does any child under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is a TextView, so it is excluded here, keeping button labels out of the row text.
        if (view instanceof TextView && !(view instanceof Button)) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
