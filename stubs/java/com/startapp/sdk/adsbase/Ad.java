// Stand-in for StartApp's Ad (see stubs/java/standin/AdNetwork.java).
package com.startapp.sdk.adsbase;

public class Ad {
}
