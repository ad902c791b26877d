package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) creates MMApplication from the manifest, then this does what
 * Unity's C# does, calling OppoSDK as a game would. The console shows each message Unity hears
 * (tag "Unity"). It asserts nothing. Run it with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Set before start so the startup messages reach the console too.
        ShadowLog.stream = System.out;
        UnityHost.start();
        OppoSDK.InIt();
        idle();
        OppoSDK.LoadAd();
        idle();
        OppoSDK.ShowBanner();
        idle();
        // Each call is followed by idle so its answers print before the next call.
        OppoSDK.HideBanner(0);
        idle();
        OppoSDK.ShowRewardAD();
        idle();
        OppoSDK.ShowFullScreenAD();
        idle();
        OppoSDK.ShowInterstialAD();
        idle();
        OppoSDK.ShowNative("false");
        idle();
        OppoSDK.ShowNativeBigTexture("true");
        idle();
        OppoSDK.ShowAdButton(0.3f, 0.1f, 0.5f, 0.2f);
        idle();
        OppoSDK.HideAdButton();
        idle();
        OppoSDK.ShowPrivacy();
        idle();
        // OnExit is last: after idle the process counts as killed.
        OppoSDK.OnExit();
        idle();
    }
}
