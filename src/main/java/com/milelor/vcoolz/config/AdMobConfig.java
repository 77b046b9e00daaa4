/*
 * Holds two public static int interstitial settings, both starting at 1.
 */
package com.milelor.vcoolz.config;

public class AdMobConfig {

    public static int showInterstitial = 1;
    public static int countInterstitial = 1;

}
