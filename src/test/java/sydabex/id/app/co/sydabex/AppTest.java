package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apiserver.ShopServer;
import apiserver.State;

import butterknife.internal.DebouncingOnClickListener;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sydabex.id.app.co.sydabex.controllerClass.LoginController;
import sydabex.id.app.co.sydabex.controllerClass.SyncProfileController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SyncProfileInterface;
import sydabex.id.app.co.sydabex.modelData.DataUser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh replacement API server for each test, the app pointed at it,
 * and helpers to wait for its replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public abstract class AppTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // A test that ended between a tap and its re-arm on the main looper leaves ButterKnife's
        // taps off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Places.known.clear();
        server = ShopServer.start(0);
        System.setProperty("sydabex.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs in with a seeded account (password "rahasia") through the app's own login and profile
     * controllers, as FragmentLogin does, and waits until the profile is stored.
     */
    protected void login(Activity activity, String email) {
        boolean[] done = {false};
        new LoginController(activity, activity).doLogin(email, "rahasia", new LoginInterface() {
            @Override
            public void onSuccess(String message) {
                new SyncProfileController(activity, activity).doSyncProfile(new SyncProfileInterface() {
                    @Override
                    public void onSuccess(String message) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> done[0] && Realm.getDefaultInstance().where(DataUser.class).findFirst() != null);
    }

    /** Puts a notification on the server for the account, as its own flows do. */
    protected void addNotification(String email, String subject, String date) {
        State.Notification n = new State.Notification();
        n.account = server.state().account(email);
        n.subject = subject;
        n.description = subject + " untuk " + email;
        n.date = date;
        server.state().notifications.add(n);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the newest dialog once one shows it, waiting for it. */
    protected Dialog waitForDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The activity that the given one started last, created and shown. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough to hold every row (Robolectric's screen is small). */
    protected static void layout(View list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The row at the position once the list shows it. */
    protected View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs frames until a drawer's slide ends (Robolectric draws nothing, and a drawer slides as it is drawn). */
    protected static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
