/*
 * Shows one article, with a title and an HTML body taken from the launching intent and rendered in
 * a WebView, plus one banner ad underneath. Ad unit ids come from a downloaded JSON document. Once
 * it is parsed, the activity builds an AdMob banner, a Facebook native banner and a StartApp
 * banner, then tries them in turn. An AdMob failure starts the Facebook load, and a Facebook error
 * starts the StartApp load. Whichever network succeeds makes its own container visible and hides
 * the others, and the ad fields stay null until the download callback has run.
 */
package com.milelor.vcoolz.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milelor.DataDownloadListener;
import com.milelor.DownloadJsonData;
import com.milelor.vcoolz.Initialized;
import com.milelor.vcoolz.R;
import com.milelor.vcoolz.model.WebViewModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity{
    RelativeLayout back;
    TextView title;
    AdView admobAdView;
    WebView content;
    LinearLayout ads;
    /**
     * Created in the download callback and destroyed in onDestroy, so it is still null there if
     * the download never succeeded.
     */
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private String TAG_BANNER="bannerAd";
    /**
     * Stays null until a Facebook ad is inflated, which is why the other success handlers check it
     * before hiding it.
     */
    private NativeAdLayout nativeAdLayout;
    private Banner startAppBanner;
    LinearLayout startappBannerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        back=findViewById(R.id.back);
        title=findViewById(R.id.title);
        content=findViewById(R.id.web_view);
        ads=findViewById(R.id.ads);
        startappBannerLayout=findViewById(R.id.startapp_banner);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra gives null, which setText shows as an empty title.
        title.setText(getIntent().getStringExtra("title"));

        // A wide viewport with overview mode lets the page fit the screen width, and JavaScript
        // stays enabled for any scripts in the supplied detail markup.
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setLoadWithOverviewMode(true);
        content.getSettings().setUseWideViewPort(true);
        content.setWebViewClient(new WebViewModel());
        // The detail extra is pasted in as body markup, so it must be an HTML fragment. The inline
        // stylesheet sets fonts, spacing and colours for paragraphs, lists, blockquotes and
        // headings h1 to h6. A null extra is concatenated as the text "null".
        String html = "<html><head><meta name='viewport' content='width=device-width, user-scalable=no' ><style>body {line-height: 100%;background: transparent;margin: 0;padding: 0;}img {margin-bottom: 16px;}br {line-height: 16px;}p {margin: 0;color:#263238;font-size: 16px;line-height: 24px;}ul {margin: 0;padding-inline-start: 32px;color:#263238;}ol {margin: 0;padding-inline-start: 32px;color:#263238;}blockquote {margin:0px 16px 0px 16px;padding:16px;border-radius:12px;border:1px solid #dadce0;background:#d6e8ff;color:1A73E8;}h1{color:#000a12;font-size:22px;line-height:24px;margin:0}h2{color:#000a12;font-size:20px;line-height:24px;margin:0}h3{color:#000a12;font-size:18px;line-height:24px;margin:0}h4{color:#000a12;font-size:16px;line-height:24px;margin:0}h5{color:#000a12;font-size:14px;line-height:24px;margin:0}h6{color:#000a12;font-size:14px;line-height:24px;font-weight:400;margin:0}</style></head><body>"+getIntent().getStringExtra("detail")+"</body></html>";
        // A null base URL loads the page with no origin, so relative links or images in the detail
        // markup have nothing to resolve against.
        content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);


        //                  Fetch ad unit ids from the downloaded JSON

        DownloadJsonData downloadJsonData=new DownloadJsonData(new DataDownloadListener() {
            // Runs only when the download succeeds; onError does nothing, which leaves the page
            // without ads.
            @Override
            public void onDataDownloaded(String json) {
                // Both keys must be present. A missing key or malformed JSON throws, the catch
                // ends the block, and no ad is built or loaded for this screen.
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    Initialized.adMobAdBannerDetails= jsonObject.getString("ADMOB_BANNER_DETAILS");
                    Initialized.facebookAdBannerDetails=jsonObject.getString("FB_NB_DETAILS");

//							loading admob banner ad
                    admobAdView=new AdView(getApplicationContext());
                    admobAdView.setAdUnitId(Initialized.adMobAdBannerDetails);
                    admobAdView.setAdSize(AdSize.SMART_BANNER);
                    // The listener's failure callback drives the next step of the chain, so it is
                    // attached before any load starts.
                    admobAdView.setAdListener(new admobMainactivityBannerListener());

                    // Start App banner ad
                    startAppBanner = new Banner(getApplicationContext(), new startappBannerAdListener());

                    //      Facebook NB Ad
                    nativeBannerAd=new NativeBannerAd(getApplicationContext(),Initialized.facebookAdBannerDetails);

                    //      Loading Banner Ad
                    loadAdmobBannerAd();


                }catch (Exception e){
                }


            }

            @Override
            public void onError() {
            }
        });
        // The download starts after the WebView is filled, so the article shows without waiting
        // for the ad configuration.
        downloadJsonData.downloadData(this);

    }

    @Override
    protected void onDestroy() {
        // Null when the JSON never arrived or failed to parse.
        if(nativeBannerAd!=null){
            nativeBannerAd.destroy();
        }
        super.onDestroy();

    }

    /*   Admob banner ad   */
    private void loadAdmobBannerAd(){
        AdRequest.Builder builder=new AdRequest.Builder();
        admobAdView.loadAd(builder.build());
        // The view goes into the container at request time, before onAdLoaded, and the container
        // is made visible only on success.
        ads.addView(admobAdView);

    }
    private class admobMainactivityBannerListener extends AdListener {

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Log.d(TAG_BANNER,"Admob mainactivity banner loading failed");
            // Second step of the chain. nativeBannerAd was built in the same callback as
            // admobAdView, so it exists by the time this fires.
            loadFacebookBannerAd();

        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG_BANNER,"Admob mainactivity banner loaded successfully");
            // Makes the AdMob container the visible banner slot and hides the Facebook and
            // StartApp containers.
            ads.setVisibility(View.VISIBLE);
            // nativeAdLayout is only set once a Facebook ad has been inflated
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(View.GONE);
            }
            startappBannerLayout.setVisibility(View.GONE);


        }

        @Override
        public void onAdClosed() {
        }
    }

    /*   Facebook NativeBanner ad  */
    private void loadFacebookBannerAd(){
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new facebookMainactivityBannerListener())
                        .build());

    }
    private class facebookMainactivityBannerListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {
            Log.d(TAG_BANNER,"Facebook mainactivity nativeBanner onMediaDownloaded()");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d(TAG_BANNER,"Facebook mainactivity nativeBanner loading failed adError = "+adError.getErrorMessage());
            // Last step of the chain; a StartApp failure only logs, so the slot stays empty.
            loadStartappBannerAd();

        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG_BANNER,"Facebook mainactivity nativeBanner loaded successfully");
            // Ignores callbacks for any ad object other than the one held in the field, for
            // example if the field were replaced before the callback arrived.
            if (nativeBannerAd == null || nativeBannerAd != ad) {
                return;
            }

            // inflateAd sets nativeAdLayout, so the visibility calls below depend on it running
            // first.
            inflateAd(nativeBannerAd);
            nativeAdLayout.setVisibility(View.VISIBLE);
            ads.setVisibility(View.GONE);
            startappBannerLayout.setVisibility(View.GONE);

        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any views registered earlier for this ad before new ones are registered at the
        // end of the method.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        // inflate was called with attachToRoot false, so the row is added to the container
        // explicitly here.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad-choices control is placed first in its container, after removeAllViews drops any
        // earlier one.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        // Only the title and the call-to-action button are passed as clickable, so taps on the
        // social context or sponsored label do not open the ad. The icon is passed separately as
        // the media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /* Startapp banner ad */
    private void loadStartappBannerAd(){
        // The Banner was created in the download callback with its listener, so results come back
        // through startappBannerAdListener.
        startAppBanner.loadAd();

    }
    private class startappBannerAdListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.d(TAG_BANNER,"Startapp banner ad loaded successfully");
            startappBannerLayout.setVisibility(View.VISIBLE);
            // The banner view is attached only after it receives an ad, unlike AdMob, whose view
            // is added at request time.
            startappBannerLayout.addView(startAppBanner);
            ads.setVisibility(View.GONE);
            // nativeAdLayout is only set once a Facebook ad has been inflated
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(View.GONE);
            }


        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // No further ad network is tried after this.
            Log.d(TAG_BANNER,"Startapp banner ad failed to load");

        }

        @Override
        public void onImpression(View view) {

        }

        @Override
        public void onClick(View view) {

        }
    }
}
