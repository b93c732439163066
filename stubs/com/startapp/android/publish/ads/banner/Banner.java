// Stand-in for the StartApp SDK: a banner view. Every banner fills, and building it reports it at once.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context, BannerListener listener) {
		super(context);
		listener.onReceiveAd(this);
	}
}
