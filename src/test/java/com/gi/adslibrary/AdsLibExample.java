/*
 * Drives the library end to end in one Robolectric test and prints each step instead of asserting.
 * run starts the library, then creates each mediation event by reflection from its class name and
 * passes it a JSON server parameter. mediate requests a banner when the event is a banner event,
 * then an interstitial, and shows it; mediateInMobi does the same through the older Google Ads
 * interfaces. It then round-trips a controller state through a Parcel and prints two log items.
 */
package com.gi.adslibrary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.bravotra.adapter.AdMobLogItem;
import com.gi.adslibrary.mediation.FacebookMediationEvent;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.vallerel.controller.ControllerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the parts that start this library: the game engine, AdMob mediation, a controller's
 * service and the library's logger. Run it with: mvn -q test -Dtest=AdsLibExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsLibExample {

	/**
	 * Package prefix joined to a simple class name for Class.forName.
	 */
	private static final String MEDIATION = "com.gi.adslibrary.mediation.";

	/**
	 * Set at the start of run; every helper requests ads on it.
	 */
	private Activity activity;

	@Test
	public void run() throws Exception {
		// The game engine starts the library with its activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdsLibBinding.start(activity);
		// Drains anything start posted to the main looper before the group is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Ads container placed, ads group: " + AdsManager.shareAdsManager().layoutAdsGroup);

		// AdMob creates each mediation event from its class name and hands it its server parameter.
		mediate("Facebook", "FacebookMediationEvent", "{\"placementid\":\"1234567890_1234\"}");
		// Each network reads its own keys, such as appid here or developerid and appid for
		// StartApp; a class name that is not found throws and ends run.
		mediate("FlyMob", "FlymobEvent", "{\"appid\":\"4321\"}");
		mediate("Heyzap", "HeyzapMediationEvent", "{\"publisherId\":\"heyzap-publisher\"}");
		mediate("StartApp", "StartAppMediationEvent", "{\"developerid\":\"101\",\"appid\":\"202\"}");
		// InMobi has its own helper because its event takes the older interfaces, with the
		// listener first.
		mediateInMobi("{\"publisherid\":\"inmobi-account\",\"placementid\":\"1471550843414\"}");
		System.out.println("Facebook: interstitial request, server parameter not JSON");
		// A non-JSON parameter makes checkParameters return null; MediationEventsTest expects this
		// to be reported as an invalid request.
		new FacebookMediationEvent().requestInterstitialAd(activity, new Listener("Facebook"), "placementid=1234567890_1234", null, new Bundle());

		controller();
		logItems();
	}

	private void mediate(String network, String className, String serverParameter) throws Exception {
		// Needs an accessible no-argument constructor; otherwise reflection throws and the whole
		// run fails.
		Object event = Class.forName(MEDIATION + className).getDeclaredConstructor().newInstance();
		Listener listener = new Listener(network);
		// Only banner events get a banner request, but the interstitial cast below is
		// unconditional, so every class passed here must be an interstitial event.
		if (event instanceof CustomEventBanner) {
			System.out.println(network + ": banner request");
			((CustomEventBanner) event).requestBannerAd(activity, listener, serverParameter, new AdSize(320, 50), null, new Bundle());
			printAdsGroup();
		}
		System.out.println(network + ": interstitial request");
		CustomEventInterstitial interstitial = (CustomEventInterstitial) event;
		interstitial.requestInterstitialAd(activity, listener, serverParameter, null, new Bundle());
		// Idles before showing, so callbacks that the load posted to the main looper are printed
		// first.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(network + ": show interstitial");
		interstitial.showInterstitial();
	}

	/**
	 * Same steps as mediate for InMobi's older interfaces, which take the listener first, then a
	 * label, with a null request and a null extra; unlike mediate, it does not idle between load
	 * and show.
	 */
	private void mediateInMobi(String serverParameter) throws Exception {
		Object event = Class.forName(MEDIATION + "InMobiMediationEvent").getDeclaredConstructor().newInstance();
		Listener listener = new Listener("InMobi");
		System.out.println("InMobi: banner request");
		((com.google.ads.mediation.customevent.CustomEventBanner) event).requestBannerAd(listener, activity, "InMobi", serverParameter, new com.google.ads.AdSize(320, 50), null, null);
		printAdsGroup();
		System.out.println("InMobi: interstitial request");
		com.google.ads.mediation.customevent.CustomEventInterstitial interstitial = (com.google.ads.mediation.customevent.CustomEventInterstitial) event;
		interstitial.requestInterstitialAd(listener, activity, "InMobi", serverParameter, null, null);
		System.out.println("InMobi: show interstitial");
		interstitial.showInterstitial();
	}

	private void printAdsGroup() {
		// Idles first so that views added by posted work are listed; layoutAdsGroup must be set,
		// or getChildCount throws NullPointerException.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder views = new StringBuilder();
		for (int i = 0; i < AdsManager.shareAdsManager().layoutAdsGroup.getChildCount(); i++) {
			View child = AdsManager.shareAdsManager().layoutAdsGroup.getChildAt(i);
			views.append(' ').append(child.getClass().getName()).append(' ').append(child.getWidth()).append('x').append(child.getHeight());
		}
		System.out.println("  ads group holds:" + (views.length() == 0 ? " nothing" : views));
	}

	private void controller() {
		// Buttons A (1) and X (4) held, left pad up (1), low power (1), as a controller's service sends them.
		ControllerState state = new ControllerState(1000L, 7, ControllerState.ACTION_CONNECTED, 1 | 4, 1, 0.5f, -0.25f, 0f, 1f, 1);
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		// Writing leaves the position at the end; rewinding to 0 lets createFromParcel read from
		// the first field.
		parcel.setDataPosition(0);
		ControllerState copy = ControllerState.CREATOR.createFromParcel(parcel);
		// The copy has already been read, so the parcel can go back to the pool.
		parcel.recycle();
		// Prints the copy, not the original, so the output shows what survived the parcel.
		System.out.println("Controller (0 down, 1 up): A " + copy.getKeyCode(ControllerState.KEYCODE_BUTTON_A)
				+ ", B " + copy.getKeyCode(ControllerState.KEYCODE_BUTTON_B)
				+ ", X " + copy.getKeyCode(ControllerState.KEYCODE_BUTTON_X)
				+ ", pad up " + copy.getKeyCode(ControllerState.KEYCODE_DPAD_UP)
				+ ", pad down " + copy.getKeyCode(ControllerState.KEYCODE_DPAD_DOWN));
		System.out.println("Controller axes: x " + copy.getAxisValue(ControllerState.AXIS_X)
				+ ", y " + copy.getAxisValue(ControllerState.AXIS_Y)
				+ ", z " + copy.getAxisValue(ControllerState.AXIS_Z)
				+ ", rz " + copy.getAxisValue(ControllerState.AXIS_RZ));
		System.out.println("Controller connection " + copy.getState(ControllerState.STATE_CONNECTION)
				+ ", power low " + copy.getState(ControllerState.STATE_POWER_LOW));
	}

	private void logItems() {
		Bundle extras = new Bundle();
		extras.putString("publisher", "pub-1");
		// AdMobLogItemTest expects index 3 of short_message to be "onLoaded" and index 1 to be
		// "onError".
		System.out.println("Log item: " + AdMobLogItem.getJSON(activity, "FacebookMediationEvent", "interstitial", AdMobLogItem.short_message[3], "loaded", extras));
		try {
			// Throws NumberFormatException, which gives a real exception with a stack trace for
			// the error item.
			Integer.valueOf("not a number");
		} catch (Exception e) {
			System.out.println("Error log item: " + AdMobLogItem.getJSON(activity, "FlymobEvent", "interstitial", AdMobLogItem.short_message[1], "app id", extras, e));
		}
	}

	/**
	 * Prints each callback, as AdMob's own listeners would receive it.
	 */
	private static class Listener implements CustomEventBannerListener, CustomEventInterstitialListener,
			com.google.ads.mediation.customevent.CustomEventBannerListener, com.google.ads.mediation.customevent.CustomEventInterstitialListener {

		private final String network;

		Listener(String network) {
			this.network = network;
		}

		private void print(String callback) {
			System.out.println("  " + network + " -> " + callback);
		}

		/**
		 * Banner callbacks print the view's simple class name, so a null view would throw
		 * NullPointerException.
		 */
		public void onAdLoaded(View view) { print("onAdLoaded(" + view.getClass().getSimpleName() + ")"); }
		public void onAdLoaded() { print("onAdLoaded"); }
		public void onAdFailedToLoad(int errorCode) { print("onAdFailedToLoad(" + errorCode + ")"); }
		public void onAdClicked() { print("onAdClicked"); }
		public void onAdOpened() { print("onAdOpened"); }
		public void onAdClosed() { print("onAdClosed"); }
		public void onAdLeftApplication() { print("onAdLeftApplication"); }
		/**
		 * onReceivedAd and the callbacks below belong to the older interfaces that InMobi uses.
		 */
		public void onReceivedAd(View view) { print("onReceivedAd(" + view.getClass().getSimpleName() + ")"); }
		public void onReceivedAd() { print("onReceivedAd"); }
		public void onFailedToReceiveAd() { print("onFailedToReceiveAd"); }
		public void onPresentScreen() { print("onPresentScreen"); }
		public void onDismissScreen() { print("onDismissScreen"); }
		public void onClick() { print("onClick"); }
		public void onLeaveApplication() { print("onLeaveApplication"); }
	}
}
