// Stand-in for AdMob's LoadAdError (see stubs/java/standin/AdNetwork.java).
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
