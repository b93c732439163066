/*
 * Adapts the StartApp SDK to the Google Play services AdMob custom-event interfaces for banners
 * and interstitials. Both request methods read a developer id and an app id from serverParameter.
 * If either is absent they report ERROR_CODE_INVALID_REQUEST; otherwise they initialise StartApp
 * before creating the ad. Interstitial events flow through one StartAppInterstitialListener that
 * is used both to load and to show, so the AdMob listener hears load, open, close and click events
 * from the same object. Banner results come from an anonymous BannerListener that reports the
 * loaded view or a no-fill error.
 */
package com.gi.adslibrary.mediation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.gi.adslibrary.manager.AdmobMediationAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Map;

public class StartAppMediationEvent extends BasicMediationEvent implements CustomEventBanner, CustomEventInterstitial {

    //constants
    public static final String CONFIG_TAG = "StartApp";
    /**
     * Keys read from the parsed server parameters; both must be present for a request to proceed.
     */
    private static final String DEVELOPER_ID = "developerid";
    private static final String APP_ID = "appid";

    //AdMob Mediation Variables
    private CustomEventInterstitialListener customEventInterstitialListener;

    private StartAppAd startAppAd;
    private Banner startAppBanner;

    /**
     * Kept after a load so showInterstitial can pass the same adapter to showAd; null until a
     * request with both ids arrives.
     */
    private StartAppInterstitialListener startAppInterstitialListener;

    /**
     * Translates StartApp load and display callbacks into AdMob interstitial callbacks; each
     * StartApp failure, including a null ad or a failed display, is reported as
     * ERROR_CODE_NO_FILL.
     */
    public class StartAppInterstitialListener implements AdEventListener, AdDisplayListener {

        private CustomEventInterstitialListener listener;

        public StartAppInterstitialListener(CustomEventInterstitialListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveAd(Ad ad) {
            // A callback carrying no ad is treated as no fill rather than success.
            if (ad != null) {
                Log.d(AdmobMediationAdManager.TAG, "STARTAPP -> Listener Interstital - Se llama a onReceiveAd Success");
                listener.onAdLoaded();
            } else {
                Log.d(AdmobMediationAdManager.TAG, "STARTAPP -> Listener Interstital - Se llama a onReceiveAd Failure");
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void adHidden(Ad ad) {
            listener.onAdClosed();
        }

        @Override
        public void adDisplayed(Ad ad) {
            listener.onAdOpened();
        }

        @Override
        public void adClicked(Ad ad) {
            listener.onAdClicked();
        }

        /**
         * A show that does not happen is reported through onAdFailedToLoad as no fill.
         */
        @Override
        public void adNotDisplayed(Ad ad) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener coreInterstitialEventListener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle eventExtras) {
        Log.d(AdmobMediationAdManager.TAG, "START_APP -> Se pide interstitial");
        customEventInterstitialListener = coreInterstitialEventListener;

        Map<String, String> parameters = checkParameters(serverParameter);

        if (parameters != null) {
            // A fresh StartAppAd is created per request, so a later request replaces the one
            // showInterstitial would show.
            startAppAd = new StartAppAd(context);

            String developerId = getParameterString(parameters, DEVELOPER_ID);
            String appId = getParameterString(parameters, APP_ID);

            if (developerId != null && appId != null) {
                // Both StartApp entry points are initialised with the same app id on every request
                // before any ad is loaded.
                StartAppSDK.init(context, appId, false);
                StartAppAd.init(context, developerId, appId);

                startAppInterstitialListener = new StartAppInterstitialListener(coreInterstitialEventListener);
                startAppAd.loadAd(startAppInterstitialListener);

            } else {
                coreInterstitialEventListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }

        } else {
            coreInterstitialEventListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    @Override
    public void showInterstitial() {

        // Showing needs a loaded ad and its listener; calling this before a successful load does
        // nothing.
        if ((startAppAd != null) && (startAppAd.isReady()) && (startAppInterstitialListener != null)) {
            startAppAd.showAd(startAppInterstitialListener);
        }

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public boolean cleanAds() {
        return false;
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener coreEventBannerListener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle eventExtras) {
        Log.d(AdmobMediationAdManager.TAG, "STARTAPP -> Se pide banner");

        // A null result from checkParameters fails the request as invalid before any SDK work.
        Map<String, String> parameters = checkParameters(serverParameter);

        if (parameters != null) {
            String developerId = getParameterString(parameters, DEVELOPER_ID);
            String appId = getParameterString(parameters, APP_ID);

            if (developerId != null && appId != null) {
                StartAppSDK.init(context, appId, false);
                StartAppAd.init(context, developerId, appId);

                // The banner is built with its listener, so onReceiveAd hands the StartApp view
                // itself to AdMob for display.
                Banner startAppBanner = new Banner(context,
                        new BannerListener() {

                            @Override
                            public void onReceiveAd(View banner) {
                                coreEventBannerListener.onAdLoaded(banner);
                            }

                            @Override
                            public void onFailedToReceiveAd(View banner) {
                                coreEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                            }

                            @Override
                            public void onClick(View banner) {
                                coreEventBannerListener.onAdClicked();
                            }

                        });

                // Sizes the banner to the requested AdSize in pixels and centres it horizontally
                // within a LinearLayout parent.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(adSize.getWidthInPixels(context),adSize.getHeightInPixels(context));
                params.gravity=Gravity.CENTER_HORIZONTAL;
                startAppBanner.setLayoutParams(params);

            } else {
                coreEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }

        } else {
            coreEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }


    }
}
