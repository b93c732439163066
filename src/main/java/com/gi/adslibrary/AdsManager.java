package com.gi.adslibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the ads container that the banners of the mediation events are placed in.
 */
public class AdsManager {

	private static AdsManager adsManager;

	public ViewGroup layoutAdsGroup;

	public static synchronized AdsManager shareAdsManager() {
		if (adsManager == null) {
			adsManager = new AdsManager();
		}
		return adsManager;
	}

	/**
	 * Places the ads container over the activity's content; must run on the UI thread.
	 */
	public void placeAdsContainer(Activity activity) {
		View container = activity.getLayoutInflater().inflate(R.layout.ads_container, null);
		activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layoutAdsGroup = container.findViewById(R.id.layoutAdsGroup);
	}
}
