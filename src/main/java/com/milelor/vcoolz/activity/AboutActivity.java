/*
 * Shows the app version and a medium-rectangle ad on the About screen. On create it fills the
 * version label, then downloads the remote config. Once the ADMOB_RECTANGLE and FB_RECTANGLE IDs
 * are stored in Initialized, it starts an AdMob rectangle. Each failure hands over to the next
 * network in the same container: a failed AdMob ad is cleared and Facebook is loaded, and a failed
 * Facebook ad is cleared and a Startapp Mrec is loaded, which ends the chain. The Facebook view is
 * kept in a field so onDestroy can release it.
 */
package com.milelor.vcoolz.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milelor.DataDownloadListener;
import com.milelor.DownloadJsonData;
import com.milelor.vcoolz.Initialized;
import com.milelor.vcoolz.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;

import org.json.JSONObject;

public class AboutActivity extends AppCompatActivity {
    private String TAG = "MrecAds";
    TextView version;
    /**
     * Holds whichever rectangle ad is current. It is the same view that loadFacebookMrecAd and
     * loadStartappMrecAd look up again by ID, so removeAllViews here clears their ads too.
     */
    LinearLayout ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        version = findViewById(R.id.version);
        ads = findViewById(R.id.startapp_mrec);

        String versionName = "";
        int versionCode = -1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The code comes first and is joined to the name by a dot. For example, versionCode 3 with
        // versionName "1.2" reads "Version : 3.1.2", and a failed lookup leaves "Version : -1.".
        version.setText("Version : " + String.format("%d.%s", versionCode, versionName));


        // The listener runs after onCreate has returned, so the ad chain starts only once the
        // download answers. A network error leaves the container empty.
        new DownloadJsonData(new DataDownloadListener() {
            @Override
            public void onDataDownloaded(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // If the response is not JSON or lacks a key, an exception jumps to the catch
                    // and no ad network is tried.
                    Initialized.adMobAdNative =  jsonObject.getString("ADMOB_RECTANGLE");

                    Initialized.facebookAdNative =  jsonObject.getString("FB_RECTANGLE");

                    // Called only after both IDs are stored, because the Facebook fallback reads
                    // its ID from Initialized later.
                    loadAdmobMrecAd();

                } catch (Exception e) {
                }
            }

            @Override
            public void onError() {
            }
        }).downloadData(AboutActivity.this );


    }

    /**
     * Assigned only when the AdMob step fails, so it stays null after an AdMob success; onDestroy
     * checks for that.
     */
    private AdView adViewFacebook;
    @Override
    protected void onDestroy() {
        if (adViewFacebook != null)
            adViewFacebook.destroy();
        super.onDestroy();
    }

    /**
     * Step one of the chain. It builds an AdMob medium rectangle for the stored unit ID, requests
     * an ad and adds the view right away. Failures go to admobMrecListener.
     */
    private void loadAdmobMrecAd() {
        com.google.android.gms.ads.AdView adViewAdmob = new com.google.android.gms.ads.AdView(this);
        adViewAdmob.setAdUnitId(Initialized.adMobAdNative);
        adViewAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adViewAdmob.loadAd(new AdRequest.Builder().build());
        adViewAdmob.setAdListener(new admobMrecListener());
        ads.addView(adViewAdmob);
    }

    // ==========================Facebook Ads Mrec========================================================
    private void loadFacebookMrecAd() {
        // Step two, reached only after AdMob fails: a Facebook rectangle 250 dp high for the
        // FB_RECTANGLE ID.
        adViewFacebook = new AdView(this, Initialized.facebookAdNative, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adViewContainer = findViewById(R.id.startapp_mrec);
        adViewContainer.addView(adViewFacebook);
        adViewFacebook.loadAd(
                adViewFacebook.buildLoadAdConfig().withAdListener(new facebookMrecListener()).build());
    }

    private class facebookMrecListener implements com.facebook.ads.AdListener {

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d(TAG, "Facebook AboutActivity Mrec loading failed: " + adError.getErrorMessage() + "(" + Integer.toString(adError.getErrorCode()) + ")");
            // Drops the failed Facebook view so the Startapp Mrec becomes the container's only
            // child.
            if (ads.getChildCount() > 0) {
                ads.removeAllViews();
            }

            loadStartappMrecAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, "Facebook AboutActivity Mrec loaded successfully");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(TAG, "Facebook AboutActivity Mrec ad clicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    // ================================Startapp==========================================================
    private void loadStartappMrecAd() {
        LinearLayout layout = findViewById(R.id.startapp_mrec);
        // Step three and last. No load call follows; the Mrec is created with its listener and
        // added to the container.
        Mrec mrec = new Mrec(this, new startappMrecAdListener());
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Stacks children vertically and centers them. The parameters stretch the Mrec to the
        // container width and wrap its height.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mrec, linearLayoutParam);
    }

    private class startappMrecAdListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.d(TAG, "Startapp AboutActivity Mrec ad loaded successfully");
        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // No network follows Startapp, so after this the container stays empty.
            Log.d(TAG, "Startapp AboutActivity Mrec ad failed to load");
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void onImpression(View view) {

        }
    }

    // ================================Admob Mrec==========================================================
    private class admobMrecListener extends com.google.android.gms.ads.AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d(TAG, "Admob AboutActivity Mrec loading failed: " + loadAdError.getMessage());
            // Clears the failed AdMob view before the Facebook view is added.
            if (ads.getChildCount() > 0) {
                ads.removeAllViews();
            }
            loadFacebookMrecAd();
        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG, "Admob AboutActivity Mrec loaded successfully");
        }

        @Override
        public void onAdClosed() {
        }
    }


    /**
     * Logs the child count, empties the container, then logs the count again, for example 1 and
     * then 0.
     */
    private void countViewsBeforeAndAfterRemoving() {
        String countBefore = Integer.toString(ads.getChildCount());
        Log.d(TAG, "count before = " + countBefore);

        // Remove old Mrecs if any.
        ads.removeAllViews();

        String countAfter = Integer.toString(ads.getChildCount());
        Log.d(TAG, "count after= " + countAfter);
    }

}
