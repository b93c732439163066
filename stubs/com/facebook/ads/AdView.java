// Stand-in for the Facebook Audience Network SDK: a banner view. Every request fills, and loading reports it at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		adListener.onAdLoaded(this);
	}
}
