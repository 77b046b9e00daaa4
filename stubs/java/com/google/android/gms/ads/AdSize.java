// Stand-in for AdMob's AdSize (see stubs/java/standin/AdNetwork.java).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
