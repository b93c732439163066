/*
 * Checks that starting the library records the activity and places the ads container, whose group
 * the AdsManager singleton then exposes.
 */
package com.gi.adslibrary;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsLibBindingTest {

	@Test
	public void startPlacesTheAdsContainerInTheActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clears the group that earlier tests left in the singleton, so the last check shows that
		// start set it.
		AdsManager.shareAdsManager().layoutAdsGroup = null;

		AdsLibBinding.start(activity);
		// Runs anything start posted with runOnUiThread before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(activity, AdsLibBinding.activity);
		assertNotNull(activity.findViewById(R.id.layoutAdsContainer));
		ViewGroup group = activity.findViewById(R.id.layoutAdsGroup);
		assertSame(group, AdsManager.shareAdsManager().layoutAdsGroup);
	}
}
