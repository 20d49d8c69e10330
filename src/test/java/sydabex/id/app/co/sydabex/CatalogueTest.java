/*
 * Tests the customer's catalogue under Robolectric against the fresh ShopServer from AppTest. It
 * covers category grids, product lists with rupiah prices, keyword search from three screens, the
 * add-to-cart pop-up and the cart drawer. Grids fill only once the server's list arrives, so rows
 * waits for a non-empty adapter and then lays the grid out tall enough to create every row. reload
 * waits until an action has replaced the adapter. The cart is read back from the default Realm as
 * "id name pricexcount" strings, and it outlives the screen that filled it.
 */
package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import carbon.widget.DrawerLayout;
import sydabex.id.app.co.sydabex.main_activity.Order_Activity_Step_One;
import sydabex.id.app.co.sydabex.main_activity.SubCategoryActivity;
import sydabex.id.app.co.sydabex.main_activity.SubDetailCategoryActivity;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.HelperUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's catalogue, search and cart. */
public class CatalogueTest extends AppTest {

    @Test
    public void categoriesLeadToPricedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home list is laid out first so that its first row, which holds the category buttons,
        // exists to be clicked.
        RecyclerView home = main.homeFragment.getView().findViewById(R.id.recycler_home);
        layout(home);
        home.getChildAt(0).findViewById(R.id.btn_category_civil_work).performClick();
        SubCategoryActivity category = next(main, SubCategoryActivity.class);
        GridView groups = category.findViewById(R.id.sub_category_list);
        assertEquals(Arrays.asList("Semen", "Pasir"), rows(groups, R.id.title_sub_category));

        // Switching category loads a new list into the same grid and moves the selected state from
        // civil work to architectural.
        reload(groups, () -> category.findViewById(R.id.btn_category_architectural).performClick());
        assertEquals(Arrays.asList("Cat", "Keramik"), rows(groups, R.id.title_sub_category));
        assertTrue(category.findViewById(R.id.btn_category_architectural).isSelected());
        assertFalse(category.findViewById(R.id.btn_category_civil_work).isSelected());
        // The second group, Keramik, opens its products with the group name as the title.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        SubDetailCategoryActivity products = next(category, SubDetailCategoryActivity.class);
        assertEquals("Keramik", ((TextView) products.findViewById(R.id.category_name)).getText().toString());
        GridView grid = products.findViewById(R.id.grit_product);
        assertEquals(Arrays.asList("Keramik Lantai 40x40", "Keramik Dinding 25x40"), rows(grid, R.id.title_product));
        assertEquals(Arrays.asList("Rp. 60.000,-", "Rp. 70.000,-"), rows(grid, R.id.price_product));
        ImageView picture = grid.getChildAt(0).findViewById(R.id.img_product);
        // The product picture loads on its own, so the test waits for a drawable to appear.
        waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void searchFromEachScreenListsTheMatchingProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A search from the home screen opens the product list, and the title is the keyword
        // exactly as typed, lowercase included.
        search(main, "semen");
        SubDetailCategoryActivity found = next(main, SubDetailCategoryActivity.class);
        assertEquals("semen", ((TextView) found.findViewById(R.id.category_name)).getText().toString());
        GridView grid = found.findViewById(R.id.grit_product);
        assertEquals(Arrays.asList("Semen Tiga Roda 50 kg", "Semen Gresik 40 kg"), rows(grid, R.id.title_product));
        assertEquals(Arrays.asList("Rp. 65.000,-", "Rp. 52.000,-"), rows(grid, R.id.price_product));

        // A search from the results screen reloads the same grid instead of opening another
        // screen.
        reload(grid, () -> search(found, "Cat"));
        assertEquals(Arrays.asList("Cat Tembok Putih", "Cat Kayu Coklat"), rows(grid, R.id.title_product));
        assertEquals("Cat", ((TextView) found.findViewById(R.id.category_name)).getText().toString());

        // The category screen is given the idmaterial extra it is opened with; its search also
        // opens a product list.
        SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("idmaterial", "1")).setup().get();
        search(category, "pasir");
        GridView pasir = next(category, SubDetailCategoryActivity.class).findViewById(R.id.grit_product);
        assertEquals(Arrays.asList("Pasir Beton", "Pasir Pasang"), rows(pasir, R.id.title_product));
    }

    @Test
    public void anEmptyKeywordAsksForOneAndANoMatchShowsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launch-time starts are cleared so that a null next activity proves the empty search
        // started nothing.
        shadowOf(main).clearNextStartedActivities();
        emptySearch(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("idmaterial", "1")).setup().get();
        emptySearch(category);
        assertNull(shadowOf(category).getNextStartedActivity());

        SubDetailCategoryActivity products = semen();
        GridView grid = products.findViewById(R.id.grit_product);
        rows(grid, R.id.title_product);
        // On the results screen an empty keyword leaves the current two rows in place.
        emptySearch(products);
        assertEquals(2, rows(grid, R.id.title_product).size());

        // reload is used rather than rows, because rows would wait until timeout for a list that
        // stays empty.
        reload(grid, () -> search(products, "beton cor siap pakai"));
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void addingAProductStoresItAndAddingItAgainAddsTheQuantity() {
        SubDetailCategoryActivity products = semen();
        GridView grid = products.findViewById(R.id.grit_product);
        rows(grid, R.id.title_product);
        // Tapping a product opens the pop-up at quantity 1, and minus cannot take it below 1.
        grid.getChildAt(0).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Semen Tiga Roda 50 kg", ((TextView) popup.findViewById(R.id.title_product)).getText().toString());
        TextView amount = popup.findViewById(R.id.product_amount_field);
        TextView price = popup.findViewById(R.id.price_product);
        assertEquals("1", amount.getText().toString());
        popup.findViewById(R.id.btn_minus).performClick();
        assertEquals("1", amount.getText().toString());
        popup.findViewById(R.id.btn_plus).performClick();
        popup.findViewById(R.id.btn_plus).performClick();
        assertEquals("3", amount.getText().toString());
        // The price follows the quantity: 3 × 65000 = 195000, shown as "Rp. 195.000".
        assertTrue(price.getText().toString().startsWith("Rp. 195.000"));
        popup.findViewById(R.id.btn_add_cart).performClick();
        // The cart drawer slides open after adding, so its frames are run before its state is
        // checked.
        settle(products.findViewById(R.id.drawer_activity_product));

        assertFalse(popup.isShowing());
        // Adding switches the cart icon to the dotted drawable and opens the drawer on the end
        // side.
        assertEquals(R.drawable.nav_cart_dot, shadowOf(((ImageView) products.findViewById(R.id.btn_nav_cart)).getDrawable()).getCreatedFromResId());
        assertTrue(((DrawerLayout) products.findViewById(R.id.drawer_activity_product)).isDrawerOpen(GravityCompat.END));
        assertEquals(Arrays.asList("111 Semen Tiga Roda 50 kg 65000x3"), cart());

        // Row 0 with one plus adds 2 to the stored 3, giving 5 on the same line; row 1 with no
        // plus makes a new line with count 1.
        add(products, 0, 1);
        add(products, 1, 0);
        assertEquals(Arrays.asList("111 Semen Tiga Roda 50 kg 65000x5", "112 Semen Gresik 40 kg 52000x1"), cart());
    }

    @Test
    public void theCartDrawerShowsLinesAndTotalGoesOnAndOutlivesTheScreen() {
        ActivityController<SubDetailCategoryActivity> screen = Robolectric.buildActivity(SubDetailCategoryActivity.class,
                new Intent().putExtra("idproduct", "11").putExtra("productname", "Semen")).setup();
        SubDetailCategoryActivity products = screen.get();
        rows(products.findViewById(R.id.grit_product), R.id.title_product);
        // The cart ends with 3 × 65000 and 1 × 52000, for a total of 247000.
        add(products, 0, 2);
        add(products, 1, 0);
        View drawer = products.findViewById(R.id.right_drawer_drawer);
        assertCartDrawer(drawer);
        drawer.findViewById(R.id.btn_cart_next).performClick();
        Intent order = shadowOf(products).getNextStartedActivity();
        assertEquals(Order_Activity_Step_One.class.getName(), order.getComponent().getClassName());

        // The screen is destroyed, yet a new MainActivity still shows the dot and the same drawer,
        // because the cart lives in Realm.
        screen.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.nav_cart_dot, shadowOf(((ImageView) main.findViewById(R.id.btn_nav_cart)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.btn_nav_cart).performClick();
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        settle(layout);
        assertTrue(layout.isDrawerOpen(GravityCompat.END));
        assertCartDrawer(main.findViewById(R.id.right_drawer_drawer));
    }

    private void assertCartDrawer(View drawer) {
        RecyclerView lines = drawer.findViewById(R.id.cart_items);
        // The list is laid out tall so that both cart lines are created as children.
        layout(lines);
        assertEquals(2, lines.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            View line = lines.getChildAt(i);
            shown.add(text(line, R.id.item_name) + " " + text(line, R.id.item_pieces) + " " + text(line, R.id.item_price));
        }
        // Each line shows the unit price, not the line total: the 3x line still reads 65000.
        assertEquals(Arrays.asList("Semen Tiga Roda 50 kg 3x Rp. 65.000,-", "Semen Gresik 40 kg 1x Rp. 52.000,-"), shown);
        assertEquals("Rp. 247.000,-", text(drawer, R.id.cart_total));
    }

    /** The product list of sub-category 11 (Semen), as the category grid opens it. */
    private SubDetailCategoryActivity semen() {
        // Sub-category 11 is passed as the idproduct extra together with its name.
        return Robolectric.buildActivity(SubDetailCategoryActivity.class,
                new Intent().putExtra("idproduct", "11").putExtra("productname", "Semen")).setup().get();
    }

    /** Taps the product in the given row, presses plus the given times and adds it to the cart. */
    private void add(SubDetailCategoryActivity products, int row, int plus) {
        GridView grid = products.findViewById(R.id.grit_product);
        grid.getChildAt(row).performClick();
        // The latest dialog is the pop-up that this tap has just opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        for (int i = 0; i < plus; i++) {
            popup.findViewById(R.id.btn_plus).performClick();
        }
        popup.findViewById(R.id.btn_add_cart).performClick();
        settle(products.findViewById(R.id.drawer_activity_product));
    }

    private static List<String> cart() {
        List<String> lines = new ArrayList<>();
        for (ProductCart line : HelperUtility.getCartList()) {
            lines.add(line.getIdProduct() + " " + line.getNameProduct() + " " + line.getPrice() + "x" + line.getCounter());
        }
        return lines;
    }

    /** Searches with the field empty: the notice is the only dialog, so no search (with its progress dialog) ran. */
    private void emptySearch(Activity screen) {
        // Shown dialogs are reset so that the count covers only this search.
        ShadowDialog.reset();
        search(screen, "");
        waitForDialog("Kata kunci pencarian masih kosong");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.search_field);
        field.setText(keyword);
        // The keyboard's search action is simulated on the field, as pressing search would do.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and waits until the grid has a new list from the server. */
    private void reload(GridView grid, Runnable action) {
        // The adapter is compared by identity, since a new list from the server brings a new
        // adapter object.
        Object before = grid.getAdapter();
        action.run();
        waitFor(() -> grid.getAdapter() != before);
    }

    /** The texts with the given id in the grid's rows, once the server's list has arrived. */
    private List<String> rows(GridView grid, int id) {
        // Waits for at least one item, so a list that stays empty times out here.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        layout(grid);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(text(grid.getChildAt(i), id));
        }
        return texts;
    }

}
