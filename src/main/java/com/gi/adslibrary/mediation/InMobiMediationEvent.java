/*
 * Adapts the InMobi SDK to the legacy Google AdMob custom-event mediation interfaces, serving both
 * banners and interstitials. Each request parses serverParameter for a publisher id and a numeric
 * placement id, initialises the InMobi SDK with the publisher id, builds the InMobi ad and starts
 * its load. Banners are also sized from the screen's smallest width. They are placed into the
 * shared layoutAdsGroup held by the AdsManager singleton, replacing whatever it showed. Two inner
 * listener classes translate InMobi load, display, dismiss, click and leave-app callbacks into the
 * matching AdMob listener calls. showInterstitial relies on requestInterstitialAd having already
 * stored mIMAdInterstitial.
 */
package com.gi.adslibrary.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gi.adslibrary.AdsManager;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class InMobiMediationEvent extends BasicMediationEvent implements
		CustomEventBanner, CustomEventInterstitial {
	/**
	 * Keys looked up in the map built from serverParameter; the placement value must parse as a
	 * long.
	 */
	private static final String PUBLISHER_ID = "publisherid";
	private static final String PLACEMENT_ID = "placementid";
	private static final String TAG = InMobiMediationEvent.class
			.getSimpleName();
	public static boolean InmobiBannerShowed=false;
	public static final int AD_REQUEST_SUCCEEDED=101;
	public static final int AD_REQUEST_FAILED=102;
	public static final int ON_SHOW_MODAL_AD=103;
	public static final int ON_DISMISS_MODAL_AD=104;
	public static final int ON_LEAVE_APP=105;
	public static final int ON_CLICK=106;

	private InMobiBanner mIMAdView;
	private InMobiInterstitial mIMAdInterstitial;
	private  Handler handler;
	private Activity activity;
	private AdSize adsizeForInmobi;

	@Override
	public void requestBannerAd(CustomEventBannerListener listener,
			Activity context, String label, String serverParameter,
			AdSize adSize, MediationAdRequest mediationAdRequest,
			Object customEventExtra) {

		Map<String, String> checkParameters = checkParameters(serverParameter);

		String publisherId;
		long placementId;
		try {
			publisherId = checkParameters.get(PUBLISHER_ID);
			placementId = Long.valueOf(checkParameters.get(PLACEMENT_ID));
		} catch (NullPointerException | NumberFormatException e) {
			// Parameters that are not JSON, or a missing or non-numeric placement id, fail the request.
			listener.onFailedToReceiveAd();
			return;
		}

		// A map with no publisher id still passes the parse step, so this check reports the
		// request as failed instead of initialising the SDK.
		if (publisherId != null) {

			adsizeForInmobi=adSize;
			activity=context;
			InMobiSdk.init(context,publisherId);
			boolean isTabletDevice =false;
			// Converts the screen size from pixels to dp and keeps the shorter side, so the result
			// does not change with orientation. For example, 1080x1920 px at density 3.0 gives
			// 360x640 dp and a smallest width of 360, a phone. 1600x2560 px at density 2.0 gives
			// 800 and counts as a tablet.
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);

			int widthPixels = metrics.widthPixels;
			int heightPixels = metrics.heightPixels;

			float scaleFactor = metrics.density;

			float widthDp = widthPixels / scaleFactor;
			float heightDp = heightPixels / scaleFactor;

			float smallestWidth = Math.min(widthDp, heightDp);

			if (smallestWidth > 600) {
				isTabletDevice = true;
			}

			Log.d("ANCHO", String.valueOf(smallestWidth));

			InMobiBanner bannerView;
			if (!isTabletDevice) {
				if (smallestWidth>389){
					bannerView = new InMobiBanner(context,placementId);
				}
				else{
				    bannerView = new InMobiBanner(context,placementId);
				}
				// On phones the banner starts at the pixel size AdMob asked for, centred
				// horizontally in a LinearLayout.
				LinearLayout.LayoutParams params = 
						new LinearLayout.LayoutParams(adSize.getWidthInPixels(context),adSize.getHeightInPixels(context));
			    params.gravity=Gravity.CENTER_HORIZONTAL;
				bannerView.setLayoutParams(params);

				// The banner is only attached when the app has registered an ads container;
				// otherwise it is still loaded below and handed to AdMob unattached.
				if(AdsManager.shareAdsManager().layoutAdsGroup!=null){
					// Pre-lays the banner inside the container's bounds, inset 30 px on the left
					// and right.
					bannerView.layout(AdsManager.shareAdsManager().layoutAdsGroup.getLeft()+30, AdsManager.shareAdsManager().layoutAdsGroup.getTop(), AdsManager.shareAdsManager().layoutAdsGroup.getRight()-30,AdsManager.shareAdsManager().layoutAdsGroup.getBottom());
					Log.d("SIZE", "imbanner - >" + String.valueOf(bannerView.getWidth()));

					try{
						Log.d("SIZE", "layout antes de add- >" + String.valueOf(AdsManager.shareAdsManager().layoutAdsGroup.getWidth()));
						// Empties the container so the new banner is its only child; any previous
						// ad view is dropped.
						while(AdsManager.shareAdsManager().layoutAdsGroup.getChildCount()!=0){
							AdsManager.shareAdsManager().layoutAdsGroup.removeAllViews();
						}

						// Replaces the AdMob-sized params with the container's current width and
						// height, so the banner fills the container rather than the requested ad
						// size.
						params = new LinearLayout.LayoutParams(AdsManager.shareAdsManager().layoutAdsGroup.getWidth(),AdsManager.shareAdsManager().layoutAdsGroup.getHeight());
						params.gravity=Gravity.CENTER_HORIZONTAL;
						bannerView.setLayoutParams(params);
						AdsManager.shareAdsManager().layoutAdsGroup.addView(bannerView,params);
						Log.d("SIZE", "layout despues de add- >" + String.valueOf(AdsManager.shareAdsManager().layoutAdsGroup.getWidth()));
						Log.d("SIZE", "imbanner added- >" + String.valueOf(bannerView.getWidth()));
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			} else {

				// Tablets go through the same attach steps as phones; only the initial width
				// differs, taken from the smallest-width value computed above.
				bannerView = new InMobiBanner(context,placementId);
				LinearLayout.LayoutParams params = 
						new LinearLayout.LayoutParams((int)smallestWidth,adSize.getHeightInPixels(context));
			    params.gravity=Gravity.CENTER_HORIZONTAL;
				bannerView.setLayoutParams(params);

			
				if(AdsManager.shareAdsManager().layoutAdsGroup!=null){
					bannerView.layout(AdsManager.shareAdsManager().layoutAdsGroup.getLeft()+30, AdsManager.shareAdsManager().layoutAdsGroup.getTop(), AdsManager.shareAdsManager().layoutAdsGroup.getRight()-30,AdsManager.shareAdsManager().layoutAdsGroup.getBottom());
					Log.d("SIZE", "imbanner - >" + String.valueOf(bannerView.getWidth()));

					try{
						Log.d("SIZE", "layout antes de add- >" + String.valueOf(AdsManager.shareAdsManager().layoutAdsGroup.getWidth()));
						while(AdsManager.shareAdsManager().layoutAdsGroup.getChildCount()!=0){
							AdsManager.shareAdsManager().layoutAdsGroup.removeAllViews();
						}

						params = new LinearLayout.LayoutParams(AdsManager.shareAdsManager().layoutAdsGroup.getWidth(),AdsManager.shareAdsManager().layoutAdsGroup.getHeight());
						params.gravity=Gravity.CENTER_HORIZONTAL;
						bannerView.setLayoutParams(params);
						AdsManager.shareAdsManager().layoutAdsGroup.addView(bannerView,params);
						Log.d("SIZE", "layout despues de add- >" + String.valueOf(AdsManager.shareAdsManager().layoutAdsGroup.getWidth()));
						Log.d("SIZE", "imbanner added- >" + String.valueOf(bannerView.getWidth()));
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}

			// Wires InMobi callbacks to the AdMob listener, then starts the request; the result
			// arrives through InmobiIMAdBannerListener rather than from this method.
			bannerView.setListener(new InmobiIMAdBannerListener(listener));
			bannerView.load();

		}else {
			
			listener.onFailedToReceiveAd();
		}

	}

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener listener, Activity context,
			String label, String serverParameter,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {

		Map<String, String> checkParameters = checkParameters(serverParameter);
		String publisherId;
		long placementId;
		try {
			publisherId = checkParameters.get(PUBLISHER_ID);
			placementId = Long.valueOf(checkParameters.get(PLACEMENT_ID));
		} catch (NullPointerException | NumberFormatException e) {
			listener.onFailedToReceiveAd();
			return;
		}
		InMobiSdk.init(context,publisherId);
		if (publisherId != null) {
			// The adapter is passed to the constructor, so load results and display events for
			// this interstitial reach the AdMob listener given to this request.
			mIMAdInterstitial = new InMobiInterstitial(context, placementId, new InmobiIMAdInterstitialListener(
					listener));
			mIMAdInterstitial.load();
		} else {
		
			listener.onFailedToReceiveAd();
		}

	}

	@Override
	public void showInterstitial() {
		// Showing is skipped when the ad has not finished loading, and no callback tells AdMob
		// that the show did not happen.
		if (mIMAdInterstitial.isReady()) {
			mIMAdInterstitial.show();
		}

	}

	@Override
	public void destroy() {

	}
	

	@Override
	public boolean cleanAds() {
		return true;
	}

	@Override
	public String getPublisher() {
		return null;
	}

	
	private LinearLayout.LayoutParams getLayoutParams(Activity context, String adFormat) {
		// Convert DIP to Pixel
		float scale = context.getResources().getDisplayMetrics().density;

		String[] vals = adFormat.replace("{", "").replace("}", "").split(",", 2);
		
		int width = (int) (Integer.parseInt(vals[0]) * scale + 0.5f);
		int height = (int) (Integer.parseInt(vals[1]) * scale + 0.5f);

		return new LinearLayout.LayoutParams(width, height);
	}
	
	/**
	 * Forwards each InMobi banner event to the one AdMob listener captured at request time; reward
	 * completions have no AdMob counterpart and are ignored.
	 */
	private class InmobiIMAdBannerListener implements InMobiBanner.BannerAdListener {

		private CustomEventBannerListener listener;

		public InmobiIMAdBannerListener(CustomEventBannerListener listener) {
			this.listener = listener;

		}

		@Override
		public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
			// The loaded InMobi view itself is passed to AdMob as the ad to display.
			listener.onReceivedAd(inMobiBanner);
			
		}

		@Override
		public void onAdLoadFailed(InMobiBanner inMobiBanner,
				InMobiAdRequestStatus inMobiAdRequestStatus) {
			listener.onFailedToReceiveAd();
			
		}

		@Override
		public void onAdDisplayed(InMobiBanner inMobiBanner) {
			listener.onPresentScreen();
			
		}

		@Override
		public void onAdDismissed(InMobiBanner inMobiBanner) {
			listener.onDismissScreen();
			
		}

		@Override
		public void onAdInteraction(InMobiBanner inMobiBanner,
				Map<Object, Object> map) {
			listener.onClick();
			
		}

		@Override
		public void onUserLeftApplication(InMobiBanner inMobiBanner) {
			listener.onLeaveApplication();
			
		}

		@Override
		public void onAdRewardActionCompleted(InMobiBanner inMobiBanner,
				Map<Object, Object> map) {
		
			
		}
	}

	/**
	 * Interstitial counterpart of the banner adapter; rewards and interactions are not forwarded,
	 * so AdMob gets no click callback for interstitials.
	 */
	private class InmobiIMAdInterstitialListener implements
	InMobiInterstitial.InterstitialAdListener {

		private CustomEventInterstitialListener listener;

		public InmobiIMAdInterstitialListener(
				CustomEventInterstitialListener listener) {
			this.listener = listener;


		}

		@Override
		public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
			
		}

		@Override
		public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
		       listener.onPresentScreen();
			
		}

		@Override
		public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
			listener.onDismissScreen();
			
		}

		@Override
		public void onAdInteraction(InMobiInterstitial inMobiInterstitial,
				Map<Object, Object> map) {
			
		}

		@Override
		public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
			listener.onReceivedAd();
		}

		@Override
		public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial,
				InMobiAdRequestStatus inMobiAdRequestStatus) {
			listener.onFailedToReceiveAd();
		}

		@Override
		public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
			listener.onLeaveApplication();

		}
	}


}
