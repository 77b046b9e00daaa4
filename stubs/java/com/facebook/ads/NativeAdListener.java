// Stand-in for Facebook Audience Network's NativeAdListener (see stubs/java/standin/AdNetwork.java).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
