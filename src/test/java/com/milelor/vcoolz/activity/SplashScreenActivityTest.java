/*
 * Checks the splash: at first a loading indicator shows, and the lestGo text appears only after
 * 4.5 s. A tap on it shows the loaded AdMob interstitial, starts MainActivity and finishes the
 * splash. The second test follows the interstitial chain round its loop until AdMob fills on its
 * second turn.
 */
package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.AdNetwork;

public class SplashScreenActivityTest extends AppTest {

    @Test
    public void letsGoShowsAfterDelayAndTapOpensListWithLoadedInterstitial() throws Exception {
        AdNetwork.ADMOB.fills = true;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.loading.getVisibility());
        assertEquals(View.GONE, splash.lestGo.getVisibility());
        // Waiting for the interstitial object first keeps the 4.5 s from running before the ad
        // load is requested.
        waitFor(() -> splash.admobInterstitialAd != null);

        runFor(4500);
        assertEquals(View.GONE, splash.loading.getVisibility());
        assertEquals(View.VISIBLE, splash.lestGo.getVisibility());
        assertTrue(splash.admobInterstitialAd.isLoaded());

        splash.lestGo.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the loaded interstitial is shown", splash.admobInterstitialAd.isLoaded());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialChainGoesBackToAdMobAfterStartAppFails() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> splash.admobInterstitialAd != null);
        // AdMob, Facebook and StartApp each fail a second apart; then AdMob is asked again.
        runFor(2500);
        // AdMob is filled only after all three networks have failed, which shows that the retry
        // asks AdMob afresh. The following 2 s covers the rest of the wait.
        AdNetwork.ADMOB.fills = true;
        runFor(2000);
        assertTrue(splash.admobInterstitialAd.isLoaded());
    }
}
