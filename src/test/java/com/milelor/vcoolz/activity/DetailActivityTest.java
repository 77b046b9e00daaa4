/*
 * Reaches DetailActivity the way a user does, by tapping a row of MainActivity's list and
 * launching what that tap started. The first test checks that the title is shown and the HTML is
 * handed to the WebView through loadDataWithBaseURL. It also checks that a tapped link stays in
 * that view and that Back finishes. The second sets which networks fill before each tap and checks
 * that only one banner slot is visible.
 */
package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milelor.vcoolz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import standin.AdNetwork;

public class DetailActivityTest extends AppTest {

    @Test
    public void showsTitleAndHtmlKeepsLinksInPageAndBackReturns() throws Exception {
        MainActivity main = launchMain();
        ((ListView) main.findViewById(R.id.list_view)).performItemClick(null, 2, 3);
        DetailActivity detail = started(main, DetailActivity.class);

        assertEquals("Links", detail.title.getText().toString());
        ShadowWebView page = shadowOf(detail.content);
        assertTrue(page.getLastLoadDataWithBaseURL().data
                .contains("<body><p>Links open in this page: <a href=\"https://example.org/\">"));
        // A true result from shouldOverrideUrlLoading means the client handled the URL itself,
        // here by loading it into the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(detail.content, "https://example.org/"));
        assertEquals("https://example.org/", page.getLastLoadedUrl());

        detail.back.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bannerFallsBackToFacebookNativeBannerThenStartApp() throws Exception {
        AdNetwork.FACEBOOK.fills = true;
        MainActivity main = launchMain();
        ListView list = main.findViewById(R.id.list_view);
        list.performItemClick(null, 0, 1);
        DetailActivity detail = started(main, DetailActivity.class);
        // Waiting for admobAdView first means the clock only runs once the banner chain has begun.
        waitFor(() -> detail.admobAdView != null);
        runFor(2500);
        View nativeSlot = detail.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        assertEquals(View.GONE, detail.ads.getVisibility());
        assertEquals(View.GONE, detail.startappBannerLayout.getVisibility());
        assertEquals("Install", ((TextView) nativeSlot.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        // The flags change before the second tap, so the next activity's chain sees Facebook
        // unfilled and StartApp filled.
        AdNetwork.FACEBOOK.fills = false;
        AdNetwork.STARTAPP.fills = true;
        list.performItemClick(null, 1, 2);
        DetailActivity next = started(main, DetailActivity.class);
        waitFor(() -> next.admobAdView != null);
        runFor(3500);
        assertEquals(View.VISIBLE, next.startappBannerLayout.getVisibility());
        assertEquals(View.GONE, next.ads.getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.native_banner_ad_container).getVisibility());
    }
}
