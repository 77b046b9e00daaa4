/*
 * Reaches AboutActivity through the drawer's About item and checks its version label. It then
 * follows the medium-rectangle slot as AdMob, Facebook and StartApp are tried in turn, with the
 * slot holding a single view at each step.
 */
package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milelor.vcoolz.R;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsVersionAndMrecFallsBackInTurn() throws Exception {
        MainActivity main = launchMain();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, select(main, R.id.nav_about)).setup().get();
        assertEquals("Version : 1.1.0", about.version.getText().toString());

        waitFor(() -> about.ads.getChildCount() > 0);
        assertTrue(about.ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        runFor(1500);
        assertEquals(1, about.ads.getChildCount());
        assertTrue(about.ads.getChildAt(0) instanceof com.facebook.ads.AdView);
        runFor(1000);
        assertEquals(1, about.ads.getChildCount());
        assertTrue(about.ads.getChildAt(0) instanceof Mrec);
    }
}
