/*
 * Checks the JSON log items that AdMobLogItem.getJSON builds. An event item is built from an event
 * id, an ad kind, a short message, a facility and extras. An error item also takes an exception,
 * and its "ua" and "core" fields then carry the exception's text and stack frames instead.
 */
package com.bravotra.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdMobLogItemTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * A fresh bundle on each call, so the event test can compare the item's pubId with the text of
	 * an equal bundle.
	 */
	private static Bundle extras() {
		Bundle extras = new Bundle();
		extras.putString("publisher", "pub-7");
		return extras;
	}

	@Test
	public void eventItemHoldsUserAgentHostAndFields() throws Exception {
		JSONObject item = AdMobLogItem.getJSON(activity, "FlymobEvent", "interstitial", AdMobLogItem.short_message[3], "loaded", extras());

		// The user agent is compared with a new WebView's default, so the item must match what
		// that WebView's settings give.
		assertEquals(new WebView(activity).getSettings().getUserAgentString(), item.getString("ua"));
		assertEquals("FlymobEvent", item.getString("id"));
		assertEquals(activity.getPackageName(), item.getString("host"));
		assertEquals("Core_3.1.5", item.getString("core"));
		assertEquals("interstitial", item.getString("invh"));
		assertEquals("onLoaded", item.getString("short_message"));
		assertEquals("loaded", item.getString("facility"));
		assertEquals(extras().toString(), item.getString("pubId"));
	}

	@Test
	public void errorItemHoldsTheExceptionAndItsFrames() throws Exception {
		IllegalStateException error = new IllegalStateException("no fill");
		JSONObject item = AdMobLogItem.getJSON(activity, "FlymobEvent", "interstitial", AdMobLogItem.short_message[1], "failed", extras(), error);

		assertEquals(error.toString(), item.getString("ua"));
		JSONArray core = item.getJSONArray("core");
		// One array entry per stack frame, in order; frame 0 is traced below into "class,
		// file:line >> method()".
		assertEquals(error.getStackTrace().length, core.length());
		StackTraceElement top = error.getStackTrace()[0];
		assertEquals(top.getClassName() + ", " + top.getFileName() + ":" + top.getLineNumber() + " >> " + top.getMethodName() + "()", core.getString(0));
		assertEquals("onError", item.getString("short_message"));
		assertTrue(item.getString("pubId").contains("pub-7"));
	}

	@Test
	public void nullExceptionGivesNoItem() {
		// With a null exception getJSON returns null rather than an item.
		assertNull(AdMobLogItem.getJSON(activity, "FlymobEvent", "interstitial", "onError", "failed", extras(), null));
	}
}
