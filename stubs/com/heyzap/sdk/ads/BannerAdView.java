// Stand-in for the Heyzap SDK: a banner view. Every request fills, and loading reports it at once.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.view.View;

public class BannerAdView extends View {

	private HeyzapAds.BannerListener bannerListener;

	public BannerAdView(Activity activity) {
		super(activity);
	}

	public void setBannerListener(HeyzapAds.BannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	public void load() {
		bannerListener.onAdLoaded(this);
	}
}
