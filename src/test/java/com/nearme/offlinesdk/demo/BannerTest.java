package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the banner shows in the bottom container; hiding destroys it until the next LoadAd. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerShowsAtBottomAndHidingLetsNextLoadAdLoadANewOne() {
        ViewGroup content = UnityHost.startWithAds().findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(180, params.height);

        OppoSDK.ShowBanner();
        idle();
        assertEquals(1, container.getChildCount());

        OppoSDK.HideBanner(0);
        idle();
        assertEquals(0, container.getChildCount());
        OppoSDK.ShowBanner();
        idle();
        assertEquals(0, container.getChildCount());

        OppoSDK.LoadAd();
        idle();
        OppoSDK.ShowBanner();
        idle();
        assertEquals(1, container.getChildCount());
    }
}
