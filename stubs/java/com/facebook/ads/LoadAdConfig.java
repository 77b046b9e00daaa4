// Stand-in for the load configs that Facebook Audience Network's ads build: it carries the listener
// that the load answers through standin.AdNetwork.
package com.facebook.ads;

import standin.AdNetwork;

public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void answer(Ad ad, Runnable onFill) {
        AdNetwork.FACEBOOK.answer(() -> {
            onFill.run();
            listener.onAdLoaded(ad);
        }, () -> listener.onError(ad, new AdError(1001, "No fill")));
    }
}
