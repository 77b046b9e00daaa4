package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationView;
import com.milelor.vcoolz.R;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsVersionAndMrecFallsBackInTurn() throws Exception {
        MainActivity main = launchMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        AboutActivity about = started(main, AboutActivity.class);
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
