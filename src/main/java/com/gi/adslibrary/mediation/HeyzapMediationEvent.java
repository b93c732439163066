/*
 * Adapts the Heyzap SDK to Google Mobile Ads for banners and interstitials. Both request paths
 * parse the server parameters and need a publisher id plus the activity held in AdsLibBinding, not
 * the passed context; they start Heyzap with these and then load. Banner callbacks go through the
 * listener stored in a field. Interstitial callbacks use the listener passed to that call and are
 * registered on Heyzap's static InterstitialAd, so each new interstitial request replaces the
 * previous status listener. showInterstitial only displays an ad Heyzap already reports as
 * available.
 */
package com.gi.adslibrary.mediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gi.adslibrary.AdsLibBinding;
import com.gi.adslibrary.manager.AdmobMediationAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import java.util.Map;

public class HeyzapMediationEvent extends BasicMediationEvent implements
		CustomEventBanner, CustomEventInterstitial {

	private static final String PUBLISHER_ID = "publisherId";

	private BannerAdView bannerAdView;
	/**
	 * Overwritten on each banner request. The banner callbacks read this field when an event
	 * fires, so they report to the most recent request's listener.
	 */
	private CustomEventBannerListener customEventBannerListener;
	private CustomEventInterstitialListener customEventInterstitialListener;
	private InterstitialAd interstitialAd;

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
	public void requestBannerAd(Context context,
			CustomEventBannerListener customEventBannerListener,
			String serverParameter, AdSize adSize,
			MediationAdRequest mediationAdRequest, Bundle eventExtras) {

		Log.d(AdmobMediationAdManager.TAG, "Heyzap -> Se pide banner");
		this.customEventBannerListener = customEventBannerListener;
		Map<String, String> parameters = checkParameters(serverParameter);
		if (parameters != null) {

			String publisherId = getParameterString(parameters, PUBLISHER_ID);

			if (publisherId != null && AdsLibBinding.activity != null) {

				// Heyzap is started on each banner request before the view is built, with the same
				// arguments the interstitial path uses.
				HeyzapAds.start(publisherId, AdsLibBinding.activity, 1);
				bannerAdView = new BannerAdView(AdsLibBinding.activity);
				// Any banner error is reported as ERROR_CODE_NO_FILL whatever Heyzap's error says.
				// A successful load hands the Heyzap view itself to AdMob.
				bannerAdView.setBannerListener(new HeyzapAds.BannerListener() {

					@Override
					public void onAdLoaded(BannerAdView b) {
						HeyzapMediationEvent.this.customEventBannerListener
								.onAdLoaded(b);
						Log.d(AdmobMediationAdManager.TAG, "Heyzap -> loaded banner");
					}

					@Override
					public void onAdError(BannerAdView b, HeyzapAds.BannerError error) {
						HeyzapMediationEvent.this.customEventBannerListener
								.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
						Log.d(AdmobMediationAdManager.TAG, "Heyzap -> Error loading banner");
					}

					@Override
					public void onAdClicked(BannerAdView b) {
						HeyzapMediationEvent.this.customEventBannerListener.onAdClicked();
						
					}
				});
				bannerAdView.load();

			} else {

				this.customEventBannerListener
						.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);

			}
		} else {
			this.customEventBannerListener
					.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);

		}

	}

	@Override
	public void requestInterstitialAd(Context context,
			CustomEventInterstitialListener customEventInterstitialListener,
			String serverParameter, MediationAdRequest mediationAdRequest,
			Bundle eventExtras) {

		Log.d(AdmobMediationAdManager.TAG, "Heyzap -> Se pide interstitial");


		// Inside the status listener below, this name resolves to the method parameter, which
		// shadows the field.
		this.customEventInterstitialListener = customEventInterstitialListener;

		Map<String, String> parameters = checkParameters(serverParameter);
		if (parameters != null) {

			String publisherId = getParameterString(parameters, PUBLISHER_ID);

			if (publisherId != null) {
				if (AdsLibBinding.activity != null) {


					HeyzapAds.start(publisherId, AdsLibBinding.activity, 1);

					// Show maps to onAdOpened, click to onAdLeftApplication, hide to onAdClosed
					// and available to onAdLoaded. Failed-to-show and failed-to-fetch both map to
					// onAdFailedToLoad with ERROR_CODE_NO_FILL, and audio events are ignored.
					InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {

						@Override
						public void onShow(String tag) {
							customEventInterstitialListener
									.onAdOpened();
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onShow");
						}

						@Override
						public void onClick(String tag) {
							customEventInterstitialListener
									.onAdLeftApplication();
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onClick");
						}

						@Override
						public void onHide(String tag) {
							customEventInterstitialListener
									.onAdClosed();
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onHide");
						}

						@Override
						public void onAudioStarted() {
							
						}

						@Override
						public void onAudioFinished() {
							
						}

						@Override
						public void onFailedToShow(String s) {
							customEventInterstitialListener
									.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onFailedToShow");
						}

						@Override
						public void onAvailable(String s) {
							customEventInterstitialListener
									.onAdLoaded();
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onAvailable");
						}

						@Override
						public void onFailedToFetch(String s) {
							customEventInterstitialListener
									.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
							Log.d(AdmobMediationAdManager.TAG, "HeyZap -> Listener Interstital - onFailedToFetch");
						}
					});
				
					// The fetch runs on the activity's UI thread, at once if already on it. Its
					// result arrives through onAvailable or onFailedToFetch.
					AdsLibBinding.activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							InterstitialAd.fetch();
						}
					});
					
				}else {
					// A missing activity is logged and reported as an invalid request, the same as
					// a missing publisher id or parameter map.
					Log.d("Ads Error", "null activity heyzap init");
					customEventInterstitialListener
							.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}

			} else {
				customEventInterstitialListener
						.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}

		} else {
			customEventInterstitialListener
					.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);

		}

	}

	@Override
	public void showInterstitial() {
		// Does nothing when no ad is available or the activity is null, and sends no AdMob
		// callback from here.
		if (InterstitialAd.isAvailable()){
			if (AdsLibBinding.activity != null){		
				InterstitialAd.display(AdsLibBinding.activity);
			}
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
