/*
 * Adapts the Facebook Audience Network SDK to Google Mobile Ads custom events for both
 * interstitials and banners. Each request parses the server parameter string through the base
 * class and reads the placement id. It then builds the Facebook ad, attaches a listener that
 * forwards Facebook callbacks to the AdMob listener, and starts loading. The interstitial is kept
 * in a field that showInterstitial reads, so requestInterstitialAd must run first.
 */
package com.gi.adslibrary.mediation;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gi.adslibrary.AdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.Map;

public class FacebookMediationEvent extends BasicMediationEvent implements CustomEventInterstitial, CustomEventBanner {
	
	private static final String PLACEMENT_ID = "placementid";
	private InterstitialAd interstitialAd;
	private AdView adView;
	

	@Override
	public void onDestroy() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}
	@Override
	public void requestInterstitialAd(Context context,
			final CustomEventInterstitialListener customEventInterstitialListener,
			String serverparams,
			final MediationAdRequest mediationAdRequest, Bundle bundle) {
		// When the parsed map is null, the request ends at once with ERROR_CODE_INVALID_REQUEST
		// and no Facebook object is created.
		Map<String, String> parameters = checkParameters(serverparams);
		
		if (parameters != null) {
			String placementid = getParameterString(parameters, PLACEMENT_ID);

			interstitialAd = new InterstitialAd(context, placementid);

			// The listener is set before loadAd so that the load result is delivered to the AdMob
			// listener.
			interstitialAd.setAdListener(new InterstitialAdListenerFacebook(customEventInterstitialListener));

			interstitialAd.loadAd();

		} else {

			customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
	}


	@Override
	public void showInterstitial() {
		// Shows only when Facebook reports the ad loaded; otherwise the call does nothing and
		// sends no AdMob callback.
		if (interstitialAd.isAdLoaded()){
			interstitialAd.show();
		}
	}

	/**
	 * Relays Facebook's click, load, error, dismiss and display events as onAdClicked, onAdLoaded,
	 * onAdFailedToLoad (with Facebook's error code), onAdClosed and onAdOpened. An exception
	 * thrown while reporting an error is caught and printed rather than propagated.
	 */
	public class InterstitialAdListenerFacebook implements InterstitialAdListener {

		private CustomEventInterstitialListener	customEventInterstitialListener;

		public InterstitialAdListenerFacebook(
				CustomEventInterstitialListener customEventInterstitialListener) {
			this.customEventInterstitialListener = customEventInterstitialListener;
		}

		@Override
		public void onAdClicked(Ad ad) {
			customEventInterstitialListener.onAdClicked();
		}

		@Override
		public void onAdLoaded(Ad ad) {
			customEventInterstitialListener.onAdLoaded();

		}

		@Override
		public void onError(Ad ad, AdError adError) {
			try {
				customEventInterstitialListener.onAdFailedToLoad(adError.getErrorCode());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			customEventInterstitialListener.onAdClosed();

		}

		@Override
		public void onInterstitialDisplayed(Ad ad) {
			customEventInterstitialListener.onAdOpened();
		}

	}


	@Override
	public void requestBannerAd(Context context, final CustomEventBannerListener customEventBannerListener, String serverparams, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {

		Map<String, String> parameters = checkParameters(serverparams);
		
		if (parameters != null) {
			String placementid = getParameterString(parameters, PLACEMENT_ID);

			// Screen size in dp is pixels divided by density. For example, 1080x1920 px at density
			// 3.0 gives 360x640 dp, a smallest width of 360 and a 50-high banner. 1600x2560 px at
			// 2.0 gives a smallest width of 800 dp and a 90-high banner. A value of exactly 600
			// counts as a phone.
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			int widthPixels = dm.widthPixels;
			int heightPixels = dm.heightPixels;

			float density = dm.density;
			float dpHeight = heightPixels / density;
			float dpWidth = widthPixels / density;
			float smallestWidth = Math.min(dpWidth, dpHeight);
			// Devices with a smallest width above 600dp are treated as tablets
			boolean isTablet = (smallestWidth > 600);

			com.facebook.ads.AdSize fbAdSize;
			if (isTablet) {
				fbAdSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
			} else {
				fbAdSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
			}

			adView = new AdView(context, placementid, fbAdSize);
			
			// Banner clicks are not forwarded. A load hands the AdView itself to AdMob, and an
			// error passes Facebook's code, with exceptions caught as in the interstitial
			// listener.
			adView.setAdListener(new AdListener() {
				

				@Override
				public void onAdClicked(Ad ad) {
				
				}
				
				@Override
				public void onAdLoaded(Ad ad) {
					customEventBannerListener.onAdLoaded(adView);
				}
				
				@Override
				public void onError(Ad ad, AdError error) {
					try {
						customEventBannerListener.onAdFailedToLoad(error.getErrorCode());
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});

			// The AdView replaces whatever the shared group holds. If the group is null or the
			// swap throws, the banner still loads and is handed to AdMob on success.
			if (AdsManager.shareAdsManager().layoutAdsGroup != null) {
				try {
					AdsManager.shareAdsManager().layoutAdsGroup.removeAllViews();
					AdsManager.shareAdsManager().layoutAdsGroup.addView(adView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	
			adView.loadAd();
		} else {

			customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);

		}

	}

	@Override
	public boolean cleanAds() {
		return false;
	}

	@Override
	public String getPublisher() {
		return null;
	}
	
	
}
