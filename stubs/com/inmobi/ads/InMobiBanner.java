// Stand-in for the InMobi SDK: a banner view. Every request fills, and loading reports it at once.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class InMobiBanner extends View {

	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId) {
		super(context);
	}

	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Succeeds at once here, unlike InMobi, which loads over the network and can fail.
	 */
	public void load() {
		listener.onAdLoadSucceeded(this);
	}

	public interface BannerAdListener {

		void onAdLoadSucceeded(InMobiBanner banner);

		void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

		void onAdDisplayed(InMobiBanner banner);

		void onAdDismissed(InMobiBanner banner);

		void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

		void onUserLeftApplication(InMobiBanner banner);

		void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
	}
}
