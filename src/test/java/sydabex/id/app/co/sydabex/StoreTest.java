/*
 * Robolectric tests of the store's side of an order. `orderThenStore` creates a real order: the
 * buyer logs in on the checkout's last step, fills the Realm cart and sends it, and the store
 * account then takes over on the same host. Tests drive the store's screens and check the results
 * in the server's `Transaction` objects. Setting fields such as `status` or `flow` on those
 * objects stands in for changes made elsewhere, like a payment or the buyer's confirmation.
 * Helpers wait for asynchronous loads before any view is read.
 */
package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import apiserver.State.Rating;
import apiserver.State.Transaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sydabex.id.app.co.sydabex.adapter.store.dialog.Pop_up_add_product_Store;
import sydabex.id.app.co.sydabex.custom_dialog.ppstore_popup_confirm_cancel_order;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreAccount;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreTransaction;
import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.main_activity.ActivityChat;
import sydabex.id.app.co.sydabex.main_activity.Activity_order_step_three;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;
import sydabex.id.app.co.sydabex.main_activity.store.ActivityStoreReviewOrder;
import sydabex.id.app.co.sydabex.main_activity.store.ActivityStoreTransactionDetail;
import sydabex.id.app.co.sydabex.main_activity.store.CategoryStoreProduct;
import sydabex.id.app.co.sydabex.main_activity.store.SubDetailCategoryStoreActivity;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.tabMenuPackager.TabsStoreAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's side: home, catalogue, transactions, review of an order, rejection and account. */
public class StoreTest extends AppTest {

    @Test
    public void storeHomeSwitchesTabsOpensNotificationsAndTheStoreCatalogue() {
        login(host(), "store1@sydabex.test");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        // The header with the category buttons appears only after loading, so this waits for it.
        waitFor(() -> main.findViewById(R.id.btn_category_tools) != null);
        main.findViewById(R.id.btn_category_tools).performClick();
        // The tools button sends idmaterial "5", its position among the six categories plus one.
        assertEquals("5", next(main, CategoryStoreProduct.class).getIntent().getStringExtra("idmaterial"));

        // The adapter is cast so that each tab's page can be identified by its fragment class.
        TabsStoreAdapter tabs = (TabsStoreAdapter) main.pager.getAdapter();
        View home = main.findViewById(R.id.btn_tab_home), sales = main.findViewById(R.id.btn_tab_transaction),
                account = main.findViewById(R.id.btn_tab_user);
        sales.performClick();
        assertTrue(tabs.getItem(main.pager.getCurrentItem()) instanceof FragmentStoreTransaction);
        assertTrue(sales.isSelected() && !home.isSelected() && !account.isSelected());
        account.performClick();
        assertTrue(tabs.getItem(main.pager.getCurrentItem()) instanceof FragmentStoreAccount);
        assertTrue(account.isSelected() && !sales.isSelected());
        home.performClick();
        assertEquals(0, main.pager.getCurrentItem());
        assertTrue(home.isSelected() && !account.isSelected());

        addNotification("store1@sydabex.test", "Pesanan baru", "2026-12-01 09:30");
        main.findViewById(R.id.btn_nav_notif).performClick();
        for (int i = 0; i < 50; i++) { // the drawer slides as it is drawn
            // Each step advances the looper's clock by 20 ms, so fifty steps cover one second of
            // the slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            MainStoreActivity.drawer.computeScroll();
        }
        assertTrue(MainStoreActivity.drawer.isDrawerOpen(Gravity.LEFT));
        RecyclerView entries = main.findViewById(R.id.left_drawer).findViewById(R.id.cart_items);
        // The drawer loads the store's one notification asynchronously.
        waitFor(() -> entries.getAdapter().getItemCount() == 1);
    }

    @Test
    public void storeBrowsesSubCategoriesProductsAndSearchWithoutATransaction() {
        CategoryStoreProduct category = Robolectric.buildActivity(CategoryStoreProduct.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryStoreProduct.class).putExtra("idmaterial", "1")).setup().get();
        GridView groups = category.findViewById(R.id.sub_category_list);
        // The category screen fills its grid asynchronously; idmaterial "1" has two
        // sub-categories.
        waitFor(() -> groups.getAdapter() != null && groups.getCount() == 2);
        assertEquals("Semen", text(groups.getAdapter().getView(0, null, groups), R.id.title_sub_category));

        EditText search = category.findViewById(R.id.search_field);
        search.setText("gresik");
        // A search action from the keyboard opens the product list for the typed text, which here
        // matches one product.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GridView found = products(next(category, SubDetailCategoryStoreActivity.class), 1);
        assertEquals("Semen Gresik 40 kg", text(found.getAdapter().getView(0, null, found), R.id.title_product));

        // Taps the first sub-category; the view argument is null because the listener reads only
        // the position.
        groups.performItemClick(null, 0, 0);
        GridView semen = products(next(category, SubDetailCategoryStoreActivity.class), 2);
        View row = semen.getAdapter().getView(0, null, semen);
        assertEquals("Semen Tiga Roda 50 kg", text(row, R.id.title_product));
        row.performClick();
        // Outside a transaction, tapping a product shows a notice instead of adding it anywhere.
        waitForDialog("Untuk update transaksi, silahkan dari menu transaction");
    }

    @Test
    public void storeTransactionsFilterByStatusAndOpenTheDetail() {
        Transaction t = orderThenStore();
        ActivityController<MainStoreActivity> screen = Robolectric.buildActivity(MainStoreActivity.class).setup();
        MainStoreActivity main = screen.get();
        main.findViewById(R.id.btn_tab_transaction).performClick();
        RecyclerView list = main.findViewById(R.id.page_transaction);
        // The fresh order is the store's only transaction.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Budi", text(row(list, 0), R.id.transaction_store_name));
        assertEquals(t.code, text(row(list, 0), R.id.transaction_id));
        // Each filter reloads the list, and `filter` returns the count of rows that load; the new
        // order counts as pending.
        assertEquals(1, filter(main, list, R.id.btn_filter_transaction_pending));
        assertEquals(0, filter(main, list, R.id.btn_filter_transaction_ongoing));
        assertEquals(0, filter(main, list, R.id.btn_filter_transaction_complete));
        // Changing the status in the server's state makes the next load report the order as paid,
        // so it moves to the ongoing filter.
        t.status = "paid";
        assertEquals(1, filter(main, list, R.id.btn_filter_transaction_ongoing));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.status_paid).getVisibility());

        row(list, 0).performClick();
        Intent opened = next(main, ActivityStoreTransactionDetail.class).getIntent();
        // The detail screen receives its id and status as strings.
        assertEquals(String.valueOf(t.id), opened.getStringExtra("idtransaction"));
        assertEquals("paid", opened.getStringExtra("status"));
        assertEquals("Budi", opened.getStringExtra("store"));

        // Left before a reload answers (the server answers once it has its state again).
        synchronized (server.state()) {
            main.findViewById(R.id.btn_filter_transaction_complete).performClick();
            screen.pause().stop().destroy();
        }
        // Once the lock is released, the reload's answer arrives and its progress dialog closes
        // even though the screen is gone.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidOrderDetailShowsTheOrderChatsWithTheBuyerAndSendsOnce() {
        Transaction t = orderThenStore();
        t.status = "paid";
        // Opens the detail screen with status "paid", which hides the revise button.
        ActivityStoreTransactionDetail detail = detail(t, "paid");
        assertEquals("Budi", text(detail, R.id.consumer_name));
        assertEquals(t.code, text(detail, R.id.store_transaction_id));
        assertEquals("Jl. Merdeka 1", text(detail, R.id.address_content));
        // The total is 2 × 65000 + 1 × 250000 = 380000, formatted with dot grouping.
        assertEquals("Rp. 380.000,-", text(detail, R.id.total_shopping));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.order_items)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_revise_order).getVisibility());

        detail.findViewById(R.id.btn_nav_chat).performClick();
        ActivityChat chat = next(detail, ActivityChat.class);
        assertEquals(String.valueOf(t.customer.id), chat.getIntent().getStringExtra("userid"));
        assertEquals("Budi", text(chat, R.id.store_name));

        detail.findViewById(R.id.btn_send_delivery).performClick();
        MaterialDialog sent = (MaterialDialog) waitForDialog("Berhasil melakukan pengiriman");
        // The send reached the server, which marks the order as sent.
        assertEquals("sent", t.flow);
        View ok = sent.getActionButton(DialogAction.POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        // Confirming the success dialog closes the detail screen.
        assertTrue(detail.isFinishing());

        // A fresh detail screen for the same order refuses a second send with an already-sent
        // message.
        detail(t, "paid").findViewById(R.id.btn_send_delivery).performClick();
        waitForDialog("Barang sudah dikirim");
    }

    @Test
    public void storeReviewsLinesChangesAPriceAndFinalizesOnlyAfterTheBuyerConfirms() {
        Transaction t = orderThenStore();
        // The "request" status is what offers the revise button.
        ActivityStoreTransactionDetail detail = detail(t, "request");
        detail.findViewById(R.id.btn_revise_order).performClick();
        ActivityStoreReviewOrder review = next(detail, ActivityStoreReviewOrder.class);
        RecyclerView lines = review.findViewById(R.id.revise_order_recyler);

        // Saving before every line has been tapped is refused.
        review.findViewById(R.id.btn_order_save).performClick();
        waitForDialog("Masih ada item yang belum direview, mohon untuk di check");
        // A second tap clears a line's mark: row 1 ends with two taps and is saved as unavailable
        // (0), while row 0 ends with three and is saved as available (1). Both count as reviewed,
        // so the save goes through.
        row(lines, 0).performClick();
        row(lines, 1).performClick();
        row(lines, 1).performClick();
        row(lines, 0).performClick();
        assertEquals(View.GONE, row(lines, 0).findViewById(R.id.selected).getVisibility());
        row(lines, 0).performClick();
        review.findViewById(R.id.btn_order_save).performClick();
        waitForDialog("Berhasil di review, tunggu konfirmasi dari pembeli");
        assertEquals(Integer.valueOf(1), t.lines.get(0).available);
        assertEquals(Integer.valueOf(0), t.lines.get(1).available);
        assertEquals("saved", t.flow);

        // Changing a price takes two steps: a yes/no dialog, then an input dialog for the new
        // price.
        row(lines, 0).findViewById(R.id.btn_item_option).performClick();
        ((MaterialDialog) waitForDialog("Apa mau ubah data harga item?")).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog price = (MaterialDialog) waitForDialog("Ubah harga item");
        price.getInputEditText().setText("120000");
        price.getActionButton(DialogAction.POSITIVE).performClick();
        waitForDialog("Berhasil update item barang");
        assertEquals(120000, t.total());

        // Finalizing is refused while the buyer has not confirmed.
        review.findViewById(R.id.btn_order_finalize).performClick();
        waitForDialog("Pembeli perlu melakukan konfirmasi transaksi");
        // Stands in for the buyer's confirmation on the server.
        t.flow = "confirmed";
        review.findViewById(R.id.btn_order_finalize).performClick();
        waitForDialog("Berhasil finalize order");
        // Finalizing marks the order as payable.
        assertTrue(t.payable);
    }

    @Test
    public void storeAddsAProductFromTheCatalogueToTheOrder() {
        Transaction t = orderThenStore();
        // No transaction has id 999.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), ActivityStoreReviewOrder.class).putExtra("idtransaction", "999");
        ActivityStoreReviewOrder none = Robolectric.buildActivity(ActivityStoreReviewOrder.class, missing).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the order's lines never load
        none.findViewById(R.id.btn_add_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(R.id.btn_order_save).performClick();
        // Neither the add button nor save started a screen while no lines had loaded.
        assertNull(shadowOf(none).getNextStartedActivity());

        ActivityStoreReviewOrder review = review(t);
        RecyclerView lines = review.findViewById(R.id.revise_order_recyler);
        // Marks both existing lines before the product list is opened.
        row(lines, 0).performClick();
        row(lines, 1).performClick();
        review.findViewById(R.id.btn_add_item).performClick();
        CategoryStoreProduct category = next(review, CategoryStoreProduct.class);
        GridView groups = category.findViewById(R.id.sub_category_list);
        waitFor(() -> groups.getAdapter() != null && groups.getCount() == 2);
        groups.performItemClick(null, 0, 0);
        SubDetailCategoryStoreActivity list = next(category, SubDetailCategoryStoreActivity.class);
        GridView semen = products(list, 2);
        // The second product in the cement group, which becomes product 112 below.
        semen.getAdapter().getView(1, null, semen).performClick();

        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add instanceof Pop_up_add_product_Store);
        // One tap on plus gives the quantity of 2 checked below.
        add.findViewById(R.id.btn_plus).performClick();
        add.findViewById(R.id.btn_add_cart).performClick();
        // The product list closes itself once the item is added.
        waitFor(list::isFinishing);
        assertEquals(3, t.lines.size());
        assertEquals(112, t.lines.get(2).product.id);
        assertEquals(2, t.lines.get(2).quantity);
        // The two new units add 104000 to the original 380000, which means 52000 each.
        assertEquals(380000 + 104000, t.total());
        assertEquals("saved", t.flow);
    }

    @Test
    public void cancelOnTheReviseScreenRejectsTheOrder() {
        Transaction t = orderThenStore();
        review(t).findViewById(R.id.btn_order_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ppstore_popup_confirm_cancel_order);
        ask.findViewById(R.id.btn_yes).performClick();
        // The rejection reaches the server asynchronously, so this waits for the expired status.
        waitFor(() -> "expired".equals(t.status));
    }

    @Test
    @Config(qualifiers = "h800dp") // room for the reviews, which get the height left under the header
    public void accountShowsTheStoreAndItsReviewsAndLogsOut() {
        Activity host = host();
        Transaction t = order(host);
        // A finished order together with one rating of 4 gives the account's score "4.0" and its
        // count of "1".
        t.status = "done";
        Rating rating = new Rating();
        rating.store = t.store;
        rating.user = "Budi";
        rating.review = "Barang bagus";
        rating.time = "2024-05-03 09:00";
        rating.rating = 4;
        // The rating goes straight into the server's state rather than through the app.
        server.state().ratings.add(rating);
        asStore(host);

        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class).setup().get();
        main.findViewById(R.id.btn_tab_user).performClick();
        assertEquals("Toko Maju", text(main, R.id.store_name));
        assertEquals("4.0", text(main, R.id.total_rating_score));
        assertEquals("1", text(main, R.id.total_transaction_ratio));
        assertEquals(4f, ((RatingBar) main.findViewById(R.id.total_rating_star)).getRating(), 0f);
        View review = row(main.findViewById(R.id.review_list), 0);
        assertEquals("Budi", text(review, R.id.review_name));
        assertEquals("Barang bagus", text(review, R.id.review_text));
        assertEquals(4f, ((RatingBar) review.findViewById(R.id.review_rating)).getRating(), 0f);

        main.findViewById(R.id.btn_logout).performClick();
        // Logging out returns to the splash screen and clears the stored user and access token
        // from Realm.
        next(main, SplashActivity.class);
        assertTrue(main.isFinishing());
        assertNull(Realm.getDefaultInstance().where(DataUser.class).findFirst());
        assertNull(Realm.getDefaultInstance().where(DataAccessToken.class).findFirst());
    }

    /** A screen to log in from: the checkout's last step, which does nothing by itself. */
    private Activity_order_step_three host() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_order_step_three.class)
                .putExtra("idtoko", "1").putExtra("latitude", "-0.89").putExtra("longitude", "119.87")
                .putExtra("address", "Jl. Merdeka 1");
        return Robolectric.buildActivity(Activity_order_step_three.class, intent).setup().get();
    }

    /** Budi orders 2 × Semen Tiga Roda and 1 × Pasir Beton at Toko Maju (380000) through checkout. */
    private Transaction order(Activity host) {
        login(host, "budi@sydabex.test");
        // The cart lives in Realm, and the checkout sends whatever the cart holds: 2 × 65000 + 1 ×
        // 250000 = 380000.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.copyToRealm(new ProductCart("111", "Semen Tiga Roda 50 kg", "", "50 kg", 2, 65000));
            r.copyToRealm(new ProductCart("121", "Pasir Beton", "", "m3", 1, 250000));
        });
        host.findViewById(R.id.btn_send_order).performClick();
        // The order is created asynchronously; each test starts with no transactions, so the new
        // one is at index 0.
        waitFor(() -> server.state().transactions.size() == 1);
        return server.state().transactions.get(0);
    }

    private void asStore(Activity host) {
        // The buyer's token is removed before the store logs in on the same host.
        new UserHelper(host).removeAcessToken();
        login(host, "store1@sydabex.test");
    }

    private Transaction orderThenStore() {
        Activity host = host();
        Transaction t = order(host);
        asStore(host);
        return t;
    }

    private ActivityStoreTransactionDetail detail(Transaction t, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStoreTransactionDetail.class)
                .putExtra("idtransaction", String.valueOf(t.id)).putExtra("status", status).putExtra("store", "Budi");
        ActivityStoreTransactionDetail detail = Robolectric.buildActivity(ActivityStoreTransactionDetail.class, intent).setup().get();
        RecyclerView items = detail.findViewById(R.id.order_items);
        // An adapter on the items list means the transaction has loaded.
        waitFor(() -> items.getAdapter() != null);
        return detail;
    }

    private ActivityStoreReviewOrder review(Transaction t) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStoreReviewOrder.class)
                .putExtra("idtransaction", String.valueOf(t.id));
        // Unlike `detail`, this does not wait; callers tap lines or buttons straight away.
        return Robolectric.buildActivity(ActivityStoreReviewOrder.class, intent).setup().get();
    }

    /** Taps a transaction filter and gives the number of rows of the list it loads. */
    private int filter(Activity main, RecyclerView list, int button) {
        // Each filter load installs a new adapter, so waiting for a different instance detects the
        // reload; a filter that reused the adapter would never end this wait.
        RecyclerView.Adapter<?> before = list.getAdapter();
        main.findViewById(button).performClick();
        waitFor(() -> list.getAdapter() != before);
        return list.getAdapter().getItemCount();
    }

    private GridView products(SubDetailCategoryStoreActivity screen, int count) {
        GridView grid = screen.findViewById(R.id.grit_product);
        // Waits until the grid holds exactly the expected number of products, because it fills
        // asynchronously.
        waitFor(() -> grid.getAdapter() != null && grid.getCount() == count);
        return grid;
    }

}
