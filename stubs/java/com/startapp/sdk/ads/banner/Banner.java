// Stand-in for StartApp's banner: a plain view whose load answers through standin.AdNetwork.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class Banner extends View {
    private final BannerListener listener;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.STARTAPP.answer(() -> listener.onReceiveAd(this),
                () -> listener.onFailedToReceiveAd(this));
    }
}
