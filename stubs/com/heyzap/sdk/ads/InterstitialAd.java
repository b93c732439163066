// Stand-in for the Heyzap SDK: the interstitial, static as in the SDK. Every fetch fills and is reported at once.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {

	private static HeyzapAds.OnStatusListener onStatusListener;
	private static boolean available;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		onStatusListener = listener;
	}

	public static void fetch() {
		available = true;
		onStatusListener.onAvailable(null);
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		onStatusListener.onShow(null);
	}
}
