// Stand-in for the Facebook Audience Network SDK: an interstitial. Every request fills, and loading reports it at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener adListener;
	private boolean adLoaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		adLoaded = true;
		adListener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	public boolean show() {
		adListener.onInterstitialDisplayed(this);
		return true;
	}
}
