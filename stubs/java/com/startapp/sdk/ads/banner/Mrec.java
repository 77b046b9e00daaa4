// Stand-in for StartApp's Mrec: a banner that loads as soon as it is created.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Mrec extends Banner {

    public Mrec(Context context, BannerListener listener) {
        super(context, listener);
        loadAd();
    }
}
