package com.nearme.offlinesdk.demo;

/**
 * The game's settings: the log tag, the SDK switches, and the app and ad ids that the game centre
 * and the ad mediation give the game. The ids here are placeholders; a game puts its own here.
 */
public class AdId {
    /**
     * GameCenterTest reads the init logs under this tag, so changing it changes what it looks for.
     */
    public static final String TAGLOG = "XMISdk";
    // Handed to the ad mediation SDK: its debug log, and its staging (test) server.
    public static final boolean ShowLog = true;
    public static final boolean IsTest = false;

    public static String Getappid() {
        return "app-id";
    }

    public static String Getappkey() {
        return "app-key";
    }

    // Banner slot 0 is the one OppoSDK uses.
    public static String[] Getbannerid() {
        return new String[]{"banner-0"};
    }

    // One id per native slot: slot 0 for ShowNative, slot 1 for ShowNativeBigTexture.
    public static String[] Getfeedid() {
        // Order matters: NativeAdTest expects slot 0's title to hold the first id and slot 1's
        // title the second.
        return new String[]{"feed-0", "feed-1"};
    }

    public static String Getrewardid() {
        return "reward-video";
    }

    public static String Getfullscreenid() {
        return "full-screen-interstitial";
    }

    // The feed ad shown as the ad button.
    public static String GetFafeedid() {
        return "ad-button-feed";
    }
}
