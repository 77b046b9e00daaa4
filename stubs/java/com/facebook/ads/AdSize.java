// Stand-in for Facebook Audience Network's AdSize (see stubs/java/standin/AdNetwork.java).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
