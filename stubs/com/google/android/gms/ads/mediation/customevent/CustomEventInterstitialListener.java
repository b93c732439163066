// Stand-in for the AdMob SDK's CustomEventInterstitialListener, which AdMob hands to an interstitial event.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {

	void onAdLoaded();

	void onAdFailedToLoad(int errorCode);

	void onAdOpened();

	void onAdClicked();

	void onAdClosed();

	void onAdLeftApplication();
}
