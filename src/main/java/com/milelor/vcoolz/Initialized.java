/*
 * App-wide settings held in public static fields: contact and link values plus AdMob and Facebook
 * ad unit IDs. The fields are static and mutable, so a value written by one activity stays visible
 * to every other activity for the life of the process. An example is the native IDs taken from the
 * downloaded config.
 */
package com.milelor.vcoolz;

public class Initialized {

    public static String devName = "Developer Name";

    public static String privacyPolicyUrl = "https://privacy.example/home";
    public static String disclaimerUrl = "https://disclaimer.example/live/policy";
    public static String emailAddress  = "test@gmail.com";
    public static String startAppID = "";
    public static String twitterUrl   = "https://twitter.com/";
    public static String moreAppsURL  = "https://play.google.com/";
    public static String facebookUrl  = "https://web.facebook.com/";
    public static String instagramUrl  = "https://www.instagram.com/";

    public static String adMobAdBannerHome  = "";
    public static String adMobAdInterstitialStart   = "";
    /**
     * Starts empty; the activities fill it from ADMOB_RECTANGLE before loadAdmobMrecAd reads it.
     */
    public static String adMobAdNative = "";
    public static String adMobAdBannerDetails  = "";
    public static String adMobAdInterstitialDetails   = "";

    public static String facebookAdBannerHome  = "";
    public static String facebookAdInterstitialStart   = "";
    public static String facebookAdNative = "";
    public static String facebookAdBannerDetails  = "";
    public static String facebookAdInterstitialDetails   = "";
}
