/*
 * Checks the splash routing: on a first run it hands on to onboarding, and once the onboarding
 * flag is stored in the "once" preferences it opens the shop's main screen.
 */
package sydabex.id.app.co.sydabex;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import sydabex.id.app.co.sydabex.main_activity.OnBoardingActivity;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstRunOpensOnboardingThenTheShop() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        next(splash, OnBoardingActivity.class);

        // Writes the flag that onboarding's start button would leave, so the second splash takes
        // the returning-user path.
        splash.getSharedPreferences("once", Context.MODE_PRIVATE).edit().putString("name", "already").commit();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(again, MainActivity.class);
    }
}
