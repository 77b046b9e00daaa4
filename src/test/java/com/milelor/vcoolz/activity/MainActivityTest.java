/*
 * Tests the list screen as reached through the splash: the database copy and row rendering,
 * opening details and the interstitial tap count, the drawer and its items, the exit dialog, and
 * which banner slot shows for each fill setting. Each test starts from launchMain with every
 * network unfilled and turns a network on before launching when it needs a fill. The slide helper
 * draws frames so that the drawer's animation can finish under Robolectric.
 */
package com.milelor.vcoolz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milelor.vcoolz.Initialized;
import com.milelor.vcoolz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AdNetwork;

public class MainActivityTest extends AppTest {

    @Test
    public void firstLaunchCopiesDatabaseAndListsRowsLaterLaunchReadsCopy() throws Exception {
        MainActivity main = launchMain();
        ListView list = main.findViewById(R.id.list_view);
        // The first row's thumbnail name resolves to the thumb_red drawable.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Getting started", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.thumbnail);
        assertEquals(R.drawable.thumb_red, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        // Deleting row 1 directly in the copy under the app's database folder shows that a later
        // MainActivity reads that copy instead of copying again: 3 rows become 2.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(
                main.getDatabasePath("myDB.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            copy.delete("db_item", "id = ?", new String[]{"1"});
        }
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView laterList = later.findViewById(R.id.list_view);
        assertEquals(2, laterList.getAdapter().getCount());
    }

    @Test
    public void tapOpensDetailAndEveryThirdTapShowsLoadedInterstitial() throws Exception {
        AdNetwork.ADMOB.fills = true;
        MainActivity main = launchMain();
        // The extra time lets the filled interstitial's load answer before the taps begin.
        runFor(1500);
        ListView list = main.findViewById(R.id.list_view);

        // Position 2 with id 3 is the Links row. Its intent carries the title and HTML in extras
        // named title and detail.
        list.performItemClick(null, 2, 3);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Links", detail.getStringExtra("title"));
        assertTrue(detail.getStringExtra("detail").contains("<a href=\"https://example.org/\">"));

        // The first two taps leave the interstitial loaded. The third calls show(), which uses it
        // up, so isLoaded turns false.
        list.performItemClick(null, 0, 1);
        assertTrue(main.admobInterstitialAd.isLoaded());
        list.performItemClick(null, 1, 2);
        assertFalse("the third tap shows it", main.admobInterstitialAd.isLoaded());
    }

    @Test
    public void drawerOpensClosesAndShowsConfiguredDeveloper() throws Exception {
        MainActivity main = launchMain();
        // Each toggle needs slide so that isDrawerOpen reports the settled state.
        main.menu.performClick();
        slide(main);
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));
        assertEquals("Milelor", main.titleDrawer.getText().toString());
        assertEquals("apps@milelor.example", main.subTitleDrawer.getText().toString());
        main.menu.performClick();
        slide(main);
        assertFalse(main.drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerItemsStartTheirScreensAndPages() throws Exception {
        MainActivity main = launchMain();
        // select pops the intent it started, so each call sees only its own item's intent.
        assertEquals(AboutActivity.class.getName(), select(main, R.id.nav_about).getComponent().getClassName());
        assertEquals(ContactActivity.class.getName(), select(main, R.id.nav_contact).getComponent().getClassName());
        assertEquals(Uri.parse(Initialized.disclaimerUrl), select(main, R.id.nav_disclaimer).getData());
        assertEquals(Uri.parse(Initialized.privacyPolicyUrl), select(main, R.id.nav_privacy_policy).getData());
        assertEquals(Uri.parse("market://details?id=com.milelor.vcoolz"), select(main, R.id.nav_rate_app).getData());
        assertEquals(Uri.parse("https://apps.example/milelor"), select(main, R.id.nav_more_app).getData());

        Intent chooser = select(main, R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.milelor.vcoolz"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Milelor"));
    }

    @Test
    public void withoutStoreRateAppOpensTheWeb() throws Exception {
        MainActivity main = launchMain();
        String rateUrl = "http://play.google.com/store/apps/details?id=com.milelor.vcoolz";
        // An empty ResolveInfo is enough for the package manager to report a handler for this
        // exact web intent.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl)), new ResolveInfo());
        // With the check on, startActivity throws when nothing resolves. Only the web URL has a
        // handler, so the market: intent fails and the app opens rateUrl instead.
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(Uri.parse(rateUrl), select(main, R.id.nav_rate_app).getData());
    }

    @Test
    public void backShowsExitDialogWithRateText() throws Exception {
        MainActivity main = launchMain();
        // Back shows a dialog rather than finishing. The neutral button exits, and the short
        // runFor lets the dismissal run.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you like this app? Please rate it.", shadowOf(dialog).getMessage().toString());
        assertEquals("Rate Now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("More App", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        runFor(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerFallsBackToFacebookNativeBanner() throws Exception {
        AdNetwork.FACEBOOK.fills = true;
        MainActivity main = launchMain();
        // The extra time lets the chain pass AdMob's failure and reach Facebook's fill. The title
        // shows the advertiser name that NativeBannerAd returns.
        runFor(2500);
        View nativeSlot = main.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        assertEquals(View.GONE, main.ads.getVisibility());
        assertEquals(View.GONE, main.startappBannerLayout.getVisibility());
        TextView title = nativeSlot.findViewById(R.id.native_ad_title);
        assertEquals("Advertiser", title.getText().toString());
    }

    @Test
    public void bannerSlotOfAdMobOrStartAppShowsAlone() throws Exception {
        AdNetwork.STARTAPP.fills = true;
        MainActivity main = launchMain();
        // StartApp comes after two failing networks, hence the longer wait. Once it fills, the
        // other two slots are hidden.
        runFor(3500);
        assertEquals(View.VISIBLE, main.startappBannerLayout.getVisibility());
        assertEquals(View.GONE, main.ads.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.native_banner_ad_container).getVisibility());

        // On a second launch with AdMob also filling, the first network in the chain wins after
        // only 1.5 s and the StartApp slot stays hidden.
        AdNetwork.ADMOB.fills = true;
        MainActivity second = launchMain();
        runFor(1500);
        assertEquals(View.VISIBLE, second.ads.getVisibility());
        assertEquals(View.GONE, second.startappBannerLayout.getVisibility());
    }

    /** Draws a second of frames, as a screen would, so that the drawer's slide settles. */
    private static void slide(MainActivity main) {
        // A 1×1 bitmap is enough, since drawing only drives the animation frames and no pixels are
        // read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms each give 1 s of app time.
        for (int frame = 0; frame < 20; frame++) {
            runFor(50);
            main.getWindow().getDecorView().draw(canvas);
        }
    }
}
