/*
 * Checks the one native overlay, which slot 0 holds in adArray[0].adView. ShowNative fills it from
 * feed slot 0 and ShowNativeBigTexture from slot 1; the title, which contains the slot's ad id,
 * shows which slot was used. The string argument decides the closing: with "false" the visible
 * close button hides the overlay, and with "true" neither close button is clickable. Each show
 * sends Unity onRawScreenShow and each hide sends onRawScreenClose.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mellador.hgsa.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Native slots 0 and 1 fill the one overlay; a close or a click hides it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    private static final List<String> SHOWN_AND_CLOSED =
            List.of("XMISdkCallback.onRawScreenShow()", "XMISdkCallback.onRawScreenClose()");

    private static View overlay() {
        // Slot 0's view is read for every show, since both slots fill this same overlay.
        return OppoSDK.nativeAd.adArray[0].adView;
    }

    private static View shownCloseButton() {
        View close = overlay().findViewById(R.id.close_iv);
        View close2 = overlay().findViewById(R.id.close_iv2);
        // Exactly one of the two close buttons shows.
        assertNotEquals(close.getVisibility(), close2.getVisibility());
        // Whichever of the two close buttons is visible gets returned, so the tests don't rely on
        // a fixed id.
        return close.getVisibility() == View.VISIBLE ? close : close2;
    }

    private static String title() {
        return ((TextView) overlay().findViewById(R.id.desc_tv2)).getText().toString();
    }

    @Test
    public void nativeAdShowsSlot0AndClosesOnItsCloseButton() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowNative("false");
        idle();
        assertEquals(View.VISIBLE, overlay().getVisibility());
        // The title contains the feed id of slot 0, which proves that slot filled the overlay.
        assertTrue(title().contains(AdId.Getfeedid()[0]));
        shownCloseButton().performClick();
        idle();
        assertEquals(View.INVISIBLE, overlay().getVisibility());
        assertEquals(SHOWN_AND_CLOSED, heard());
    }

    @Test
    public void nativeAdTrueLeavesCloseButtonsUnclickableAndAClickHidesIt() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowNative("true");
        idle();
        assertFalse(overlay().findViewById(R.id.close_iv).isClickable());
        assertFalse(overlay().findViewById(R.id.close_iv2).isClickable());
        // Both the close button and the background are clicked, yet heard() holds a single close
        // message, so the overlay closes only once.
        shownCloseButton().performClick();
        overlay().findViewById(R.id.bg).performClick();
        idle();
        assertEquals(View.INVISIBLE, overlay().getVisibility());
        assertEquals(SHOWN_AND_CLOSED, heard());
    }

    @Test
    public void nativeBigTextureShowsSlot1() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowNativeBigTexture("false");
        idle();
        assertEquals(View.VISIBLE, overlay().getVisibility());
        assertTrue(title().contains(AdId.Getfeedid()[1]));
        // Only the show message is expected, because this test never closes the overlay.
        assertEquals(List.of("XMISdkCallback.onRawScreenShow()"), heard());
    }
}
