// Stand-in for the ad mediation SDK (an ad service, not served here): a loaded feed ad, which the game
// draws in its own views.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String adId;

    MMFeedAd(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return "Ad " + adId;
    }

    public String getDescription() {
        return "An ad of " + adId;
    }

    // No ad server is here to serve images.
    public List<MMAdImage> getImageList() {
        return Collections.emptyList();
    }

    // Answers onAdShown, and onAdClicked for a click on any of the click views.
    public void registerView(Context context, ViewGroup container, View mediaView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams choicesParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        Handler main = new Handler(Looper.getMainLooper());
        for (View view : clickViews) {
            view.setOnClickListener(v -> main.post(() -> listener.onAdClicked(this)));
        }
        main.post(() -> listener.onAdShown(this));
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
