package com.gi.adslibrary;

import android.app.Activity;

/**
 * The library's entry point for the game engine, which starts it with its activity.
 */
public class AdsLibBinding {

	public static Activity activity;

	public static void start(final Activity gameActivity) {
		activity = gameActivity;
		gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdsManager.shareAdsManager().placeAdsContainer(gameActivity);
			}
		});
	}
}
