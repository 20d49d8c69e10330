/*
 * Starts the replacement API server on the app's default port, or on the port in the
 * `sydabex.server.port` system property, and then launches the manifest's launcher activity. While
 * the current screen finishes, it builds the screen that screen started, so the loop ends on the
 * first screen that stays open. It then gives background answers time to arrive, prints that
 * screen's class, draws its window to target/start.png, and stops the server.
 */
package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import apiserver.ShopServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the replacement API server on the app's default port, then the
 * manifest's launcher activity under Robolectric, followed through the screens it hands on to.
 * Prints the screen that opened and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(Integer.parseInt(System.getProperty("sydabex.server.port", "8089")));
        System.out.println("API server at " + server.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
        // A screen that finishes during setup has handed on, so the intent it started is taken and
        // built the same way; the intent keeps any extras it carries.
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        }
        // Fifty rounds of idling, each followed by a 20 ms real sleep, give about one second for
        // responses from other threads to reach the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Opened " + activity.getClass().getName());
        View view = activity.getWindow().getDecorView().getRootView();
        // The window size comes from the qualifiers: 360 by 640 dp at xhdpi, which is 2 pixels per
        // dp.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compressing fails; the target directory has
        // to exist already.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/start.png");
        server.stop();
    }
}
