package com.milelor.vcoolz.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.milelor.vcoolz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AdNetwork;
import standin.ConfigServer;

/**
 * Runs each test with the config replacement serving on loopback and every ad network answering
 * "no fill" unless the test sets it to fill.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ConfigServer server;

    @Before
    public void startConfigServer() throws IOException {
        server = ConfigServer.start();
        // The fills flags live on enum constants shared by every test, so each test resets them
        // here. Otherwise a fill set earlier would carry over.
        for (AdNetwork network : AdNetwork.values()) {
            network.fills = false;
        }
    }

    @After
    public void stopConfigServer() {
        server.stop();
    }

    /** Idles the main looper until done holds, while Volley's threads answer (10 s at most). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms make the 10 s limit. The real sleep gives other threads time to
        // post their results.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test rather than returning while done is still false.
        assertTrue("waited 10 s in vain", done.getAsBoolean());
    }

    /** Lets the app's clock run. */
    protected static void runFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the activity that from started last, as the system would. */
    protected static <T extends Activity> T started(Activity from, Class<T> activityClass) {
        // getNextStartedActivity consumes the intent, so the next call sees the following one, or
        // null.
        return Robolectric.buildActivity(activityClass, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps a drawer item of the list screen and returns what it started. */
    protected static Intent select(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list screen as a user reaches it: the splash, its delay, then a tap on its text. */
    protected static MainActivity launchMain() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 4500 ms of app time passes the splash delay, so lestGo is shown and clickable.
        runFor(4500);
        splash.lestGo.performClick();
        MainActivity main = started(splash, MainActivity.class);
        // Returns only once the list screen's AdMob interstitial exists, so every test starts from
        // the same set-up point.
        waitFor(() -> main.admobInterstitialAd != null);
        return main;
    }
}
