/*
 * Adapts the FlyMob SDK to Google Mobile Ads as a custom interstitial. requestInterstitialAd
 * parses the server parameters, turns the app id into an integer and creates the FlyMob
 * interstitial. It then registers a listener that relays FlyMob events to the AdMob listener and
 * starts loading. The interstitial lives in a field that showInterstitial reads, so a request must
 * come before any show.
 */
package com.gi.adslibrary.mediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.flymob.sdk.common.ads.FailResponse;
import com.flymob.sdk.common.ads.interstitial.FlyMobInterstitial;
import com.flymob.sdk.common.ads.interstitial.IFlyMobInterstitialListener;
import com.gi.adslibrary.manager.AdmobMediationAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.Map;

public class FlymobEvent extends BasicMediationEvent implements CustomEventInterstitial {

	public static final String CONFIG_TAG = "Flymob";
	private static final String APP_ID = "appid";

	FlyMobInterstitial mFlyMobInterstitial;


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
	public void requestInterstitialAd(Context context, final CustomEventInterstitialListener customEventInterstitialListener, String serverparams, MediationAdRequest mediationAdRequest,
			Bundle bundle) {
		
		Log.d(AdmobMediationAdManager.TAG, "FLYMOB -> Se pide interstitial");
		Map<String, String> parameters = checkParameters(serverparams);

		if (parameters != null){
			String str_appid = getParameterString(parameters, APP_ID);
			Integer appID = null;

			// The app id must parse as a decimal integer. "123" gives 123, while a missing or
			// non-numeric value throws, is printed, and clears str_appid, so the request fails as
			// invalid.
			try {
				appID = Integer.valueOf(str_appid);		
			} catch (Exception e) {
				e.printStackTrace();
				str_appid = null;
			}

			if(str_appid != null && appID != null){

				mFlyMobInterstitial = new FlyMobInterstitial(context, appID);
				// FlyMob's shown, loaded, failed, clicked and closed events map to onAdOpened,
				// onAdLoaded, onAdFailedToLoad (with FlyMob's status code), onAdClicked and
				// onAdClosed. Expiry is not reported to AdMob.
				IFlyMobInterstitialListener flyMobInterstitialListener = new IFlyMobInterstitialListener() {
					
					@Override
					public void shown(FlyMobInterstitial interstitial) {
						Log.d(AdmobMediationAdManager.TAG, "Flymob -> Listener Interstital - Shown Success");
						customEventInterstitialListener.onAdOpened();
					}
					
					@Override
					public void loaded(FlyMobInterstitial interstitial) {
						Log.d(AdmobMediationAdManager.TAG, "Flymob -> Listener Interstital - Se llama a loaded Success");
						customEventInterstitialListener.onAdLoaded();
					}
					
					@Override
					public void failed(FlyMobInterstitial interstitial, FailResponse responseCode) {
						Log.d(AdmobMediationAdManager.TAG, "Flymob -> Listener Interstital - Se llama a failed");
						customEventInterstitialListener.onAdFailedToLoad(responseCode.getStatusCode());
					}
					
					@Override
					public void expired(FlyMobInterstitial interstitial) {					
					}
					
					@Override
					public void clicked(FlyMobInterstitial interstitial) {
						Log.d(AdmobMediationAdManager.TAG, "Flymob -> Listener Interstital - clicked");
						customEventInterstitialListener.onAdClicked();
					}
					
					@Override
					public void closed(FlyMobInterstitial interstitial) {
						Log.d(AdmobMediationAdManager.TAG, "Flymob -> Listener Interstital - closed");
						customEventInterstitialListener.onAdClosed();
					}
				};
				
				// The listener is added before load so that the load result is delivered through
				// it.
				mFlyMobInterstitial.addListener(flyMobInterstitialListener);
				
				mFlyMobInterstitial.load();

			}else{
				customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}

		}else{
			// Reached when the base class returns no parameter map; it gets the same
			// invalid-request code as a bad app id.
			customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
	}


	@Override
	public void showInterstitial() {
		// Shows only once FlyMob reports the ad loaded; otherwise nothing happens and no AdMob
		// callback is sent.
		if (mFlyMobInterstitial.isLoaded()){
			mFlyMobInterstitial.show();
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
