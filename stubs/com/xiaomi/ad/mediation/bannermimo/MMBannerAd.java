// Stand-in for the ad mediation SDK (an ad service, not served here): a loaded banner, shown as a plain
// view in the container it was loaded for.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMBannerAd {
    private final String adId;
    private final ViewGroup container;
    private TextView view;

    MMBannerAd(String adId, ViewGroup container) {
        this.adId = adId;
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        view = new TextView(container.getContext());
        view.setText("Ad " + adId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> main.post(listener::onAdClicked));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main.post(listener::onAdShow);
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
