// Stand-in for AdMob's AdRequest (see stubs/java/standin/AdNetwork.java).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
