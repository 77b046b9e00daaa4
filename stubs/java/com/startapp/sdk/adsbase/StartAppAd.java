// Stand-in for StartApp's interstitial: its load answers through standin.AdNetwork, and showAd uses
// a loaded ad up and reports it displayed, then hidden, since nobody can close it here.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.AdNetwork;

public class StartAppAd extends Ad {
    private boolean ready;

    public enum AdMode {
        AUTOMATIC
    }

    public StartAppAd(Context context) {
    }

    /**
     * This stub ignores the mode, whereas StartApp picks the kind of ad from it.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        AdNetwork.STARTAPP.answer(() -> {
            ready = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
