/*
 * Lets the user write an email to the developer address and shows a rectangle ad below the form.
 * The recipient and subject are prefilled. Send checks that the message is not blank, then hands
 * the fields to an email-app chooser. Ads follow the same order as the About screen: the remote
 * config stores the AdMob and Facebook IDs in Initialized, then AdMob is tried, Facebook on its
 * failure and Startapp on Facebook's failure. Each step replaces the previous view in one
 * container.
 */
package com.milelor.vcoolz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class ContactActivity extends AppCompatActivity {
    private String TAG = "MrecAds";
    EditText subject ,to ,message;
    TextView send;
    LinearLayout ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        subject = findViewById(R.id.subject);
        to = findViewById(R.id.to);
        message = findViewById(R.id.message);
        send = findViewById(R.id.send);
        // Same view that the Facebook and Startapp loaders look up again with
        // startapp_mrecContact, so clearing ads also clears their views.
        ads = findViewById(R.id.startapp_mrecContact);
        // Prefills the recipient from Initialized.emailAddress; the user can still edit it before
        // sending.
        to.setText(Initialized.emailAddress);
        // Appends "App" with no space, so an app name of "Notes" gives "NotesApp".
        subject.setText(this.getResources().getString(R.string.app_name)+"App");
          send.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Because of the trim, a message of only spaces or newlines counts as empty and
                  // nothing is sent.
                  if (message.getText().toString().trim().length()<=0){
                      Toast.makeText(ContactActivity.this,"Message is empty",Toast.LENGTH_SHORT).show();
                  }
                  else
                  { String mailTo = to.getText().toString();
                      String emailSubject = subject.getText().toString();
                      String emailMessage = message.getText().toString();
                      Intent emailIntent = new Intent(Intent.ACTION_SEND);
                      // EXTRA_EMAIL takes an array of addresses; here it holds the single To
                      // value.
                      emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
                      emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                      emailIntent.putExtra(Intent.EXTRA_TEXT,emailMessage);
                      emailIntent.setType("plain/text");
                      // The chooser lets the user pick the app that handles ACTION_SEND, while
                      // this activity stays underneath.
                      ContactActivity.this.startActivity(Intent.createChooser(emailIntent,"Email service only"));
                  }

              }
          });



        // Started after the click listener is set, so the form works during the download; ads
        // appear only once the response arrives.
        new DownloadJsonData(new DataDownloadListener() {
            @Override
            public void onDataDownloaded(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // A response that is not JSON or lacks either key throws into the catch, and
                    // then no ad network is tried.
                    Initialized.adMobAdNative =  jsonObject.getString("ADMOB_RECTANGLE");

                    Initialized.facebookAdNative =  jsonObject.getString("FB_RECTANGLE");

                    // Both IDs are stored before this call because the Facebook fallback reads its
                    // ID from Initialized later.
                    loadAdmobMrecAd();

                } catch (Exception e) {
                }
            }

            @Override
            public void onError() {
            }
        }).downloadData(ContactActivity.this );


    }

    /**
     * Holds the Facebook view only after the AdMob step has failed, and is null otherwise;
     * onDestroy checks for null before calling destroy().
     */
    private AdView adViewFacebook;
    @Override
    protected void onDestroy() {
        if (adViewFacebook != null)
            adViewFacebook.destroy();
        super.onDestroy();
    }

    /**
     * First step. It creates an AdMob medium rectangle for the stored unit ID, requests an ad and
     * adds the view to the container before any result comes back.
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
        // Second step: a Facebook rectangle 250 dp high using the FB_RECTANGLE ID. It is kept in
        // the field so it can be destroyed later.
        adViewFacebook = new AdView(this, Initialized.facebookAdNative, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adViewContainer = findViewById(R.id.startapp_mrecContact);
        adViewContainer.addView(adViewFacebook);
        // The listener is attached through the load config, so a failure reaches
        // facebookMrecListener.onError.
        adViewFacebook.loadAd(
                adViewFacebook.buildLoadAdConfig().withAdListener(new facebookMrecListener()).build());
    }

    private class facebookMrecListener implements com.facebook.ads.AdListener {

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d(TAG, "Facebook ContactActivity Mrec loading failed: " + adError.getErrorMessage() + "(" + Integer.toString(adError.getErrorCode()) + ")");
            // Drops the failed Facebook view first so the Startapp Mrec is the container's only
            // child.
            if (ads.getChildCount() > 0) {
                ads.removeAllViews();
            }

            loadStartappMrecAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, "Facebook ContactActivity Mrec loaded successfully");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(TAG, "Facebook ContactActivity Mrec ad clicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    // ================================Startapp==========================================================
    private void loadStartappMrecAd() {
        // Final step. It sets the container to vertical layout and adds an Mrec that fills its
        // width.
        LinearLayout layout = findViewById(R.id.startapp_mrecContact);
        Mrec mrec = new Mrec(this, new startappMrecAdListener());
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mrec, linearLayoutParam);
    }

    private class startappMrecAdListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.d(TAG, "Startapp ContactActivity Mrec ad loaded successfully");
        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // No network follows Startapp, so after this the container stays empty.
            Log.d(TAG, "Startapp ContactActivity Mrec ad failed to load");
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
            Log.d(TAG, "Admob ContactActivity Mrec loading failed");
            // Removes the failed AdMob view so the Facebook view added next stands alone.
            if (ads.getChildCount() > 0) {
                ads.removeAllViews();
            }
            loadFacebookMrecAd();
        }

        @Override
        public void onAdLoaded() {
            Log.d(TAG, "Admob ContactActivity Mrec loaded successfully");
        }

        @Override
        public void onAdClosed() {
        }
    }


    /**
     * Debug helper that logs the child count, empties the container and logs again, for example 1
     * before and 0 after.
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
