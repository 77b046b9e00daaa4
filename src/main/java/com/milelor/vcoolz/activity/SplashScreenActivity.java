/*
 * Shows a splash screen that swaps a progress bar for a tappable label after 4.5 seconds, while it
 * downloads a JSON object of ad unit ids and starts loading an interstitial. Loading is a cycle
 * driven by listener callbacks: AdMob is tried first, an AdMob load failure starts a Facebook
 * load, a Facebook failure starts a StartApp load, and a StartApp failure starts AdMob again. The
 * ad objects stay null until the download is parsed, so a tap before then opens the main screen
 * with no ad. Tapping the label starts MainActivity, shows whatever interstitial is loaded, and
 * finishes this activity.
 */
package com.milelor.vcoolz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milelor.DataDownloadListener;
import com.milelor.DownloadJsonData;
import com.milelor.vcoolz.Initialized;
import com.milelor.vcoolz.R;
import com.milelor.vcoolz.database.DBHelper;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    ProgressBar loading;
    TextView lestGo;

    private String TAG = "splashActivityAds";
    /**
     * These ad fields stay null until onDataDownloaded has parsed the id JSON, which is why
     * showInterstitialAdPriorityWise checks each one for null first.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    InterstitialAd admobInterstitialAd;
    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        loading = findViewById(R.id.progress_bar);
        lestGo = findViewById(R.id.text_view_lest_go);

        // The Handler is built on the main thread, so the runnable runs there and may change the
        // views; the delay counts from onCreate and does not wait for the download.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.GONE);
                lestGo.setVisibility(View.VISIBLE);
            }
        }, 4500);  //after 4.5 seconds hide the progress bar and show the "lets go" textView

        lestGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started before the ad is shown, and finish() drops this screen
                // from the back stack, so going back from MainActivity does not return here.
                Intent intent = new Intent(SplashScreenActivity.this,MainActivity.class);
                startActivity(intent);
                showInterstitialAdPriorityWise();
                finish();
            }
        });


        //setting db location
        DBHelper.setDB(SplashScreenActivity.this);
        //get ad ids as JSONObject
        DownloadJsonData downloadJsonData = new DownloadJsonData(new DataDownloadListener() {
            @Override
            public void onDataDownloaded(String result) {
                Log.d(TAG,result);
                JSONObject jsonObject;

                try {
                    // getString throws when either key is missing, and parsing throws on malformed
                    // text; either way the catch skips every ad setup below and the ad fields
                    // remain null.
                    jsonObject = new JSONObject(result);

                    Initialized.adMobAdInterstitialStart = jsonObject.getString("ADMOB_INTER_START");
                    Initialized.facebookAdInterstitialStart = jsonObject.getString("FB_INTER_START");

                    // Only AdMob is requested at this point; the Facebook and StartApp objects are
                    // created now but are loaded only when the network before them fails.
                    admobInterstitialAd = new InterstitialAd(getApplicationContext());
                    admobInterstitialAd.setAdUnitId(Initialized.adMobAdInterstitialStart);
                    admobInterstitialAd.setAdListener(new admobInterstitialListener());

                    facebookInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), Initialized.facebookAdInterstitialStart);

                    startAppAd = new StartAppAd(getApplicationContext());

                    requestNewAdmobInterstitial();

                } catch (Exception ex) {
                }
            }

            @Override
            public void onError() {
            }
        });
        //For download data
        downloadJsonData.downloadData(SplashScreenActivity.this);
    }



    //load a new Admob InterstitialAd
    private void requestNewAdmobInterstitial() {
        // Called once the ids arrive and again after each StartApp failure, which restarts the
        // fallback cycle from AdMob.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
    }

    //load a new facebook InterstitialAd
    private void requestNewFacebookInterstitial(){
        // The listener is attached through the load config, so every call builds a fresh one; this
        // is reached only from the AdMob failure callback.
        facebookInterstitialAd.loadAd(
                facebookInterstitialAd.buildLoadAdConfig()
                        .withAdListener(new facebookInterstitialListener())
                        .build());
    }

    //load a new startapp InterstitialAd
    private void requestNewStartappInterstitital(){
        // Reached only from the Facebook error callback; the result arrives in
        // startappInterstitialLoadingListener.
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC,new startappInterstitialLoadingListener());
    }

    //show InterstitialAd according to priority
    private void showInterstitialAdPriorityWise(){
        // Checks AdMob, Facebook and StartApp in that order and shows each one that reports
        // loaded. A network is requested only after the one before it fails, so usually at most
        // one of these checks passes.
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded())
            admobInterstitialAd.show();
        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded())
            facebookInterstitialAd.show();
        if (startAppAd != null && startAppAd.isReady())
            startAppAd.showAd(new startappInterstitialShowListener());
    }

    /**
     * Admob InterstitialAd listener
     */
    private class admobInterstitialListener extends AdListener{
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError i) {
            // Handing off here, together with the StartApp failure returning to AdMob, makes loads
            // go round the three networks for as long as each one fails.
            Log.d(TAG,"Admob splashActivity interstitial loading failed");
            //fall back to Facebook InterstitialAd
            requestNewFacebookInterstitial();
        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG,"Admob splashActivity interstitial loaded successfully");
        }
    }

    /**
     * Facebook InterstitialAd listener
     */
    private class facebookInterstitialListener implements InterstitialAdListener {
        @Override
        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onError(com.facebook.ads.Ad ad, AdError adError) {
            // Any Facebook error, not only a load failure, moves the cycle on to StartApp.
            Log.e(TAG, "Facebook splashActivity Interstitial ad failed to load: " + adError.getErrorMessage());
            //fall back to Startapp InterstitialAd
            requestNewStartappInterstitital();
        }

        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            Log.d(TAG, "Facebook splashActivity Interstitial ad is loaded successfully!");
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
            // Ad impression logged callback
        }
    }

    /**
     * Startapp InterstitialAd loading listener
     */
    private class startappInterstitialLoadingListener implements AdEventListener {

        @Override
        public void onReceiveAd(Ad ad) {
            Log.d(TAG,"Startapp splashActivity interstitial loaded successfully");
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // Returning to AdMob closes the loop, so a new AdMob request follows every StartApp
            // failure.
            Log.d(TAG,"Startapp splashActivity interstitial loading failed");
            //start over with Admob interstitialAd
            requestNewAdmobInterstitial();
        }
    }

    /**
     * Only logs display events; nothing in the show path waits on these callbacks.
     */
    private class startappInterstitialShowListener implements AdDisplayListener{
        @Override
        public void adHidden(Ad ad) {
            Log.d(TAG,"Startapp splashActivity interstitial adHidden()");
        }

        @Override
        public void adDisplayed(Ad ad) {
            Log.d(TAG,"Startapp splashActivity interstitial adDisplayed()");
        }

        @Override
        public void adClicked(Ad ad) {
            Log.d(TAG,"Startapp splashActivity interstitial adClicked()");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            Log.d(TAG,"Startapp splashActivity interstitial adNotDisplayed()");
        }
    }




}
