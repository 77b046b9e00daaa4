/*
 * Shows a list of items read from a bundled SQLite database and opens a detail screen when one is
 * tapped, with a three-network ad rotation layered on top. onCreate starts a JSON config download;
 * its listener fills the shared config strings and the static Initialized holder, builds every ad
 * object, and starts only the AdMob banner and AdMob interstitial loads. Failure callbacks then
 * pass interstitial loading around the ring AdMob, Facebook, Startapp, AdMob, and banner loading
 * down the chain AdMob, Facebook native banner, Startapp. List clicks are counted against
 * SHOW_ADS_COUNTER, and each time the count is reached every loaded interstitial is shown. The
 * drawer menu and the back-press dialog lead to the about, contact, web, rating, sharing and
 * more-apps targets.
 */
package com.milelor.vcoolz.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.milelor.DataDownloadListener;
import com.milelor.DownloadJsonData;
import com.milelor.vcoolz.Initialized;
import com.milelor.vcoolz.R;
import com.milelor.vcoolz.adapter.ListItemAdapter;
import com.milelor.vcoolz.database.DBHelper;
import com.milelor.vcoolz.model.ModelItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled from DBHelper in onCreate; the click handler looks items up in it by list position.
     */
    private List<ModelItem> modelItems;
    private ListView listView;
    DrawerLayout drawer;
    NavigationView nav;
    TextView titleDrawer;
    TextView subTitleDrawer;
    ImageView menu;

    /**
     * Holds the AdMob banner view; it is hidden whenever a Facebook or Startapp banner takes over.
     */
    LinearLayout ads;

    /**
     * Receives the Startapp banner view once that banner loads.
     */
    LinearLayout startappBannerLayout;

    private LinearLayout adView;
    /**
     * Stays null until inflateAd runs for a loaded Facebook native banner, so the other listeners
     * check it before hiding it.
     */
    private NativeAdLayout nativeAdLayout;

    /**
     * All ad objects below stay null until the config listener builds them, so they do not exist
     * if the download fails or a config key is missing.
     */
    private NativeBannerAd nativeBannerAd;
    private StartAppAd startAppAd;
    private Banner startAppBanner;
    InterstitialAd admobInterstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    AdView admobAdView;


    private String TAG_INTERSTITIAL = "mainactivityAds";
    private String TAG_BANNER = "bannerAd";
    private String TAG = "DownloadData";

    /**
     * Default store link, replaced by the MORE_APPS config value once the download succeeds.
     */
    String moreAppsUrl = "https://play.google.com/store/apps";
    /**
     * These config strings stay empty until the download succeeds; showAdsCounter is parsed as an
     * int on every list click.
     */
    String rateTxt = "";
    String showRate = "";
    String notNow = "";
    String pNetwork = "";
    String showAds = "";
    String showAdsCounter = "";

    /**
     * Clicks since the last interstitial attempt, kept between 0 and SHOW_ADS_COUNTER minus 1.
     */
    int countInterstitial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The listener below gets the downloaded JSON text; every ad object is created only inside
        // onDataDownloaded, and onError just logs, so a failed download leaves the screen with no
        // ads.
        new DownloadJsonData(new DataDownloadListener() {

            @Override
            public void onDataDownloaded(String result) {
                // getString throws on any missing key, and the empty catch then drops every step
                // after it, so a missing SHOW_ADS_COUNTER, for example, means no ad ids are read
                // and no ad is built.
                try {
                    JSONObject object = new JSONObject(result);

                    // app config
                    String devName = object.getString("DEVELOPER_NAME");
                    String devEmail = object.getString("DEVELOPER_EMAIL");
                    String moreApps = object.getString("MORE_APPS");
                    rateTxt = object.getString("RATE_TEXT");
                    showRate = object.getString("SHOW_RATE");
                    notNow = object.getString("NOT_NOW");
                    pNetwork = object.getString("PRIORITY_NETWORK");
                    showAds = object.getString("SHOW_ADS");
                    showAdsCounter = object.getString("SHOW_ADS_COUNTER");
                    Log.d(TAG, showAdsCounter);

                    // Static fields let these values be read outside this activity, including the
                    // share text built in onNavigationItemSelected.
                    Initialized.devName = devName;
                    Initialized.emailAddress = devEmail;
                    Initialized.moreAppsURL = moreApps;
                    titleDrawer.setText(Initialized.devName);
                    subTitleDrawer.setText(Initialized.emailAddress);
                    moreAppsUrl = moreApps;

                    // setup ads id
                    Initialized.adMobAdInterstitialDetails = object.getString("ADMOB_INTER_LIST");
                    Initialized.facebookAdInterstitialDetails = object.getString("FB_INTER_LIST");

                    Initialized.adMobAdBannerHome = object.getString("ADMOB_BANNER_HOME");
                    Initialized.facebookAdBannerHome = object.getString("FB_NB_HOME");

                    // The AdMob interstitial is created with a listener that moves to Facebook on
                    // load failure; its first load starts at the end of this block.
                    admobInterstitialAd = new InterstitialAd(getApplicationContext());
                    admobInterstitialAd.setAdUnitId(Initialized.adMobAdInterstitialDetails);
                    admobInterstitialAd.setAdListener(new admobInterstitialListener());

                    // Facebook and Startapp interstitials are only constructed here; they are
                    // loaded later, when the network ahead of them fails.
                    facebookInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), Initialized.facebookAdInterstitialDetails);

                    startAppAd = new StartAppAd(getApplicationContext());

                    // SMART_BANNER sizes the banner to the screen width; its listener falls back
                    // to the Facebook native banner on failure.
                    admobAdView = new AdView(getApplicationContext());
                    admobAdView.setAdUnitId(Initialized.adMobAdBannerHome);
                    admobAdView.setAdSize(AdSize.SMART_BANNER);
                    admobAdView.setAdListener(new admobMainactivityBannerListener());
                    // The Startapp banner gets its listener at construction, and that listener
                    // swaps the visible containers when it receives an ad.
                    startAppBanner = new Banner(getApplicationContext(), new startappBannerAdListener());
                    nativeBannerAd = new NativeBannerAd(getApplicationContext(), Initialized.facebookAdBannerHome);

                    // Only AdMob loads start here; the other networks load only from failure
                    // callbacks further down the chain.
                    loadAdmobBannerAd();
                    requestNewAdmobInterstitial();

                } catch (Exception e) {

                }
            }

            @Override
            public void onError() {
                Log.d(TAG, "Failed");
            }
        }).downloadData(this);

        menu = findViewById(R.id.menu);
        drawer = findViewById(R.id.drawer_layout);
        listView = findViewById(R.id.list_view);
        ads = findViewById(R.id.ads);
        startappBannerLayout = findViewById(R.id.startapp_banner);
        nav = findViewById(R.id.nav_view);

        // Toggles the start-side drawer, opening it when closed and closing it when open.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!drawer.isDrawerOpen(Gravity.START)) {
                    drawer.openDrawer(Gravity.START);
                } else {
                    drawer.closeDrawer(Gravity.START);
                }
            }
        });

        DBHelper helper = new DBHelper(this);
        Context context = getApplicationContext();

        //lets check if the DB already exists
        File db = context.getDatabasePath(DBHelper.DBNAME);

        // The copy happens only on first launch, when no database file exists in the app's
        // database folder yet.
        if (!db.exists()) {
            //this will create the DB since we will call the readable
            helper.getReadableDatabase();
            //if the DB did not exists this will copy it to the data folder
            if (!copyDb(this)) {
                Toast.makeText(this, "Error getting data" +
                        DBHelper.DBLOCATION, Toast.LENGTH_LONG).show();

                // Leaving early skips the list adapter, the click handler and the drawer listener
                // setup, so the screen shows an empty list.
                return;
            }

        }

        // modelItems is handed to the adapter unchanged, which keeps click positions aligned with
        // list entries.
        modelItems = helper.getListItem();

        ListItemAdapter adapter = new ListItemAdapter(this, modelItems);
        listView.setAdapter(adapter);

        itemClick();

        nav.setNavigationItemSelectedListener(this);

        // Header 0 is the drawer's header layout holding the developer name and email views.
        View hView = nav.getHeaderView(0);

        titleDrawer = hView.findViewById(R.id.title_drawer_header);
        subTitleDrawer = hView.findViewById(R.id.sub_title_drawer_header);
    }

    /**
     * Copies the asset database to DBHelper.DBLOCATION in 1024-byte chunks and returns true only
     * when every chunk is written and both streams are closed; any exception logs and returns false.
     */
    private boolean copyDb(Context mcontext) {
        try {
            InputStream mInputStream = mcontext.getAssets().open(DBHelper.DBNAME);
            // DBLOCATION is joined to DBNAME with no separator, so it must already end in one.
            String outFileName = DBHelper.DBLOCATION + DBHelper.DBNAME;
            OutputStream mOutputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = mInputStream.read(buff)) > 0) {
                mOutputStream.write(buff, 0, length);
            }

            mOutputStream.flush();
            mOutputStream.close();
            mInputStream.close();
            Log.w("SplashScreenActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void itemClick() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The click position indexes straight into modelItems, so the adapter must be
                // built from this same list.
                ModelItem model = modelItems.get(i);

                try {

                    // The description and title are prefixed with an empty string, so a null value
                    // travels as the text "null" instead of a null extra.
                    Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                    intent.putExtra("detail", "" + model.getDescription());
                    intent.putExtra("title", "" + model.getTitle());
                    startActivityForResult(intent, 1);

                    // With SHOW_ADS_COUNTER "3" the count goes 0 to 1 to 2 on the first two
                    // clicks, then the third click matches 2, shows the ads and resets to 0,
                    // giving one ad attempt per three clicks; "1" tries on every click.
                    if (countInterstitial == Integer.parseInt(showAdsCounter) - 1) {
                        showInterstitialAdPriorityWise();
                        Log.d(TAG_INTERSTITIAL, Integer.toString(countInterstitial));
                        countInterstitial = 0;
                    } else {
                        countInterstitial++;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Each branch starts its own target; the drawer is closed after any item, handled or not.
        if (id == R.id.nav_about) {

            startActivity(new Intent(this, AboutActivity.class));

        } else if (id == R.id.nav_contact) {

            startActivity(new Intent(this, ContactActivity.class));

        } else if (id == R.id.nav_disclaimer) {

            // The disclaimer and privacy URLs are read from Initialized, not from the config
            // download in this activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Initialized.disclaimerUrl));
            startActivity(browserIntent);

        } else if (id == R.id.nav_privacy_policy) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Initialized.privacyPolicyUrl));
            startActivity(browserIntent);

        } else if (id == R.id.nav_rate_app) {

            showRateApp();

        } else if (id == R.id.nav_share_app) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The share text embeds this app's store page built from the package name and the
            // developer name taken from the config.
            String strShareMessage = "Hello i have best app \n\nmaybe you can try it, download in here \n\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n"
                    + "This app created by " + Initialized.devName + " Developer";
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " Application");
            share.putExtra(Intent.EXTRA_TEXT, strShareMessage);
            startActivity(Intent.createChooser(share, "Share App " + getString(R.string.app_name)));


        } else if (id == R.id.nav_more_app) {

            showMoreApp();

        }

        // Looking the drawer up again gives the same view stored in onCreate; returning true marks
        // the item as handled.
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }


    private void showRateApp() {

        // The market scheme opens the store app directly; when no app handles it,
        // ActivityNotFoundException triggers the web fallback below.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off this task's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void showMoreApp() {
        // moreAppsUrl is either the default store link or the MORE_APPS value from the config.
        Uri uri = Uri.parse(moreAppsUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The fallback starts the same URI again, this time without the task flags.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(moreAppsUrl)));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; only the dialog's Exit button finishes the activity.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // The ad objects are null when the config listener never built them, so each is checked
        // before destroy.
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    private void showExitDialog() {
        // The message is rateTxt, which stays empty until the config download succeeds.
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setTitle("Exit this app")
                .setMessage(rateTxt
                ).setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showRateApp();
            }
        }).setNeutralButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calling the superclass version skips this class's override, which would reopen
                // this dialog instead of exiting.
                MainActivity.super.onBackPressed();
            }
        }).setNegativeButton("More App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMoreApp();
            }
        }).show();
    }

    private void requestNewAdmobInterstitial() {
        // Each call sends a fresh request; it runs at startup and again whenever an interstitial
        // closes or Startapp fails to load.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
    }

    private void requestNewFacebookInterstitial() {
        // The listener is attached through the load config on every request, so each Facebook load
        // reports to a new facebookInterstitialListener.
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(new facebookInterstitialListener()).build());
    }

    private void requestNewStartappInterstitital() {
        // AUTOMATIC mode lets the Startapp SDK pick the interstitial format.
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new startappInterstitialLoadingListener());
    }

    /**
     * The three checks are independent rather than else-if, so every network that is loaded at
     * this moment gets its show call.
     */
    private void showInterstitialAdPriorityWise() {
        // show Admob interstitial ad
        if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        }

        // show Facebook interstitial ad
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        }

        // show Startapp interstitial ad
        if (startAppAd.isReady()) {
            startAppAd.showAd(new startappInterstitialShowListener());
        }
    }

    /**
     * Closing a shown ad reloads AdMob for the next turn; a load failure hands over to Facebook.
     */
    private class admobInterstitialListener extends AdListener {

        @Override
        public void onAdClosed() {
            requestNewAdmobInterstitial();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            Log.d(TAG_INTERSTITIAL, "Admob mainactivity interstitial loading failed");
            requestNewFacebookInterstitial();
        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG_INTERSTITIAL, "Admob mainactivity interstitial loaded successfully");
        }
    }

    private class facebookInterstitialListener implements InterstitialAdListener {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        /**
         * After dismissal the rotation restarts at AdMob rather than reloading Facebook.
         */
        @Override
        public void onInterstitialDismissed(Ad ad) {
            requestNewAdmobInterstitial();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(TAG_INTERSTITIAL, "Facebook mainactivity Interstitial ad failed to load: " + adError.getErrorMessage());
            // A Facebook load error passes interstitial loading on to Startapp.
            requestNewStartappInterstitital();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Facebook mainactivity Interstitial ad is loaded successfully!");
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    /**
     * A Startapp load failure requests AdMob again, closing the ring; if all three keep failing,
     * loading keeps cycling through them.
     */
    private class startappInterstitialLoadingListener implements AdEventListener {


        @Override
        public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial loaded successfully");
        }

        @Override
        public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial loading failed");
            requestNewAdmobInterstitial();
        }
    }

    /**
     * Hiding a shown Startapp ad sends the next load back to AdMob.
     */
    private class startappInterstitialShowListener implements AdDisplayListener {

        @Override
        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial adHidden()");
            requestNewAdmobInterstitial();
        }

        @Override
        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial adDisplayed()");
        }

        @Override
        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial adClicked()");
        }

        @Override
        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
            Log.d(TAG_INTERSTITIAL, "Startapp mainactivity interstitial adNotDisplayed()");
        }


    }

    /**
     * Startapp is the last banner fallback: on receipt it adds its view and hides both other
     * containers.
     */
    private class startappBannerAdListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.d(TAG_BANNER, "Startapp banner ad loaded successfully");
            startappBannerLayout.setVisibility(View.VISIBLE);
            startappBannerLayout.addView(startAppBanner);
            ads.setVisibility(View.GONE);
            // nativeAdLayout is only set once a Facebook ad has been inflated
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // A Startapp banner failure only logs, so the banner chain ends here with no banner
            // shown.
            Log.d(TAG_BANNER, "Startapp banner ad failed to load");
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onImpression(View view) {

        }
    }

    /**
     * Loads for the AdMob banner; a failure passes banner loading to the Facebook native banner.
     */
    private class admobMainactivityBannerListener extends AdListener {

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError errorCode) {
            Log.d(TAG_BANNER, "Admob mainactivity banner loading failed " + errorCode.getMessage());
            loadFacebookBannerAd();
        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG_BANNER, "Admob mainactivity banner loaded successfully");
            // Shows the AdMob container and hides the two fallback containers.
            ads.setVisibility(View.VISIBLE);
            // nativeAdLayout is only set once a Facebook ad has been inflated
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(View.GONE);
            }
            startappBannerLayout.setVisibility(View.GONE);
        }
    }

    private class facebookMainactivityBannerListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {
            Log.d(TAG_BANNER, "Facebook mainactivity nativeBanner onMediaDownloaded()");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d(TAG_BANNER, "Facebook mainactivity nativeBanner loading failed adError = " + adError.getErrorMessage());
            loadStartappBannerAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG_BANNER, "Facebook mainactivity nativeBanner loaded successfully");
            // Ignores callbacks for any ad other than the current nativeBannerAd, and any that
            // arrive after onDestroy.
            if (nativeBannerAd == null || nativeBannerAd != ad) {
                return;
            }
            // Inflate Native Banner Ad into Container
            inflateAd(nativeBannerAd);
            // nativeAdLayout is non-null here because inflateAd has just assigned it.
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

    /**
     * The AdView is added to the ads container right away; the listener decides whether that
     * container is shown.
     */
    private void loadAdmobBannerAd() {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        admobAdView.loadAd(adRequest.build());
        ads.addView(admobAdView);
    }

    private void loadFacebookBannerAd() {
        // The banner listener is attached through the load config, and it inflates the ad into the
        // layout once it loads.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new facebookMainactivityBannerListener()).build());
    }

    private void loadStartappBannerAd() {
        // The Startapp banner already has its listener from construction, so only the load call is
        // needed.
        startAppBanner.loadAd();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any earlier view registration before the ad is bound to freshly inflated views.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer =  adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is the SDK's ad-choices control; the container is emptied first so
        // only one copy is shown.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are clickable; the media view shows the ad
        // icon.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }


}
