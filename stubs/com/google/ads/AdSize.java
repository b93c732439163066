// Stand-in for the older Google Ads SDK's AdSize: a banner size in dp, converted to pixels as the AdMob SDK's AdSize does.
package com.google.ads;

public final class AdSize extends com.google.android.gms.ads.AdSize {

	public AdSize(int width, int height) {
		super(width, height);
	}
}
