// Stand-in for AdMob's banner view: a plain view whose load answers through standin.AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Drops the id; AdMob's own view needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.ADMOB.answer(() -> listener.onAdLoaded(),
                () -> listener.onAdFailedToLoad(new LoadAdError("No fill")));
    }
}
