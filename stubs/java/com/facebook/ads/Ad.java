// Stand-in for Facebook Audience Network's Ad (see stubs/java/standin/AdNetwork.java).
package com.facebook.ads;

public interface Ad {
}
