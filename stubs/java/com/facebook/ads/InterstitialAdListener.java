// Stand-in for Facebook Audience Network's InterstitialAdListener (see stubs/java/standin/AdNetwork.java).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
