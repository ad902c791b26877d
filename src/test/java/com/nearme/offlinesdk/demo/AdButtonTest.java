/*
 * Checks the ad button overlay. ShowAdButton takes a width, a height, a centre x and a centre y,
 * each as a fraction of the screen, and turns them into the button's pixel layout params. A click
 * on the button hides the overlay, and so does HideAdButton. Each test runs startWithAds first, so
 * fakeNative is loaded before it is shown.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RelativeLayout;

import com.mellador.hgsa.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The ad button is sized and placed from screen fractions; a click or HideAdButton hides it. */
@RunWith(RobolectricTestRunner.class)
public class AdButtonTest {

    @Test
    public void adButtonIsPlacedFromScreenFractionsAndAClickHidesIt() {
        UnityHost.startWithAds();
        // Clearing the log here drops the load messages, so heard() later holds only what the
        // click sends.
        ShadowLog.clear();
        View overlay = OppoSDK.fakeNative.adView;
        View button = overlay.findViewById(R.id.native_ad_container);
        OppoSDK.ShowAdButton(0.25f, 0.125f, 0.5f, 0.75f);
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        int width = OppoSDK.ScreenWidthPx();
        int height = OppoSDK.ScreenHeightPx();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        assertEquals((int) (width * 0.25f), params.width);
        assertEquals((int) (height * 0.125f), params.height);
        // Example: on a 480-pixel-wide screen, width 0.25 gives 120 px and centre 0.5 gives 240,
        // so the left margin is 240 - 60 = 180 and the button is centred on the given fraction.
        assertEquals((int) (width * 0.5f - width * 0.25f / 2), params.leftMargin);
        // The same is done from the bottom edge. On an 800-pixel-high screen, height 0.125 gives
        // 100 px and centre 0.75 gives 600, so the bottom margin is 600 - 50 = 550.
        assertEquals((int) (height * 0.75f - height * 0.125f / 2), params.bottomMargin);

        button.performClick();
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // The click sends Unity exactly one message, onDepthBannerClose.
        assertEquals(List.of("XMISdkCallback.onDepthBannerClose()"), heard());
    }

    @Test
    public void hideAdButtonHidesIt() {
        UnityHost.startWithAds();
        OppoSDK.ShowAdButton(0.25f, 0.125f, 0.5f, 0.75f);
        idle();
        View overlay = OppoSDK.fakeNative.adView;
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // No idle comes before this check, so HideAdButton has to hide the overlay at once, on the
        // calling thread.
        OppoSDK.HideAdButton();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }
}
