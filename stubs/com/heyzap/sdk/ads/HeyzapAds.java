// Stand-in for the Heyzap SDK (an ad service, not rebuilt): its start, which does nothing here, and its listener types.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

	public static void start(String publisherId, Activity activity, int flags) {
	}

	public interface BannerListener {

		void onAdLoaded(BannerAdView banner);

		void onAdError(BannerAdView banner, BannerError error);

		void onAdClicked(BannerAdView banner);
	}

	public static class BannerError {
	}

	public interface OnStatusListener {

		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}
}
