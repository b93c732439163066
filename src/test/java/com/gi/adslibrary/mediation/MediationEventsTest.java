/*
 * Drives every mediation event through one Recorder, then checks the exact ordered list of
 * callbacks it heard and, for banners, the view handed on and what the ads group holds.
 * Interstitial requests idle the main looper before returning, but banner requests do not, so
 * banner results must arrive during the request call itself. InMobi is called directly through its
 * older interface, with the listener first, and reports onReceivedAd or onFailedToReceiveAd where
 * the others report onAdLoaded or onAdFailedToLoad.
 */
package com.gi.adslibrary.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.gi.adslibrary.AdsLibBinding;
import com.gi.adslibrary.AdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each event is created from its class name and handed a listener, as AdMob does, after the game
 * engine has started the library with its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationEventsTest {

	/**
	 * A valid InMobi parameter; a missing publisherid, a missing placementid or a non-numeric
	 * placementid each make InMobi fail, as the last test shows.
	 */
	private static final String INMOBI = "{\"publisherid\":\"account\",\"placementid\":\"1471550843414\"}";

	private Activity activity;
	private ViewGroup adsGroup;
	/**
	 * JUnit builds a new test object for each test, so the recorded calls start empty every time.
	 */
	private final Recorder listener = new Recorder();

	@Before
	public void startLibrary() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Starts again for each test, since AdsManager and AdsLibBinding keep static state that
		// tests change, such as a null group or a null activity.
		AdsLibBinding.start(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// Cached here, so tests that clear the singleton's field still reach the group that start
		// placed.
		adsGroup = AdsManager.shareAdsManager().layoutAdsGroup;
	}

	private static Object event(String className) throws Exception {
		// Reflective creation needs an accessible no-argument constructor.
		return Class.forName("com.gi.adslibrary.mediation." + className).getDeclaredConstructor().newInstance();
	}

	private CustomEventInterstitial interstitial(String className, String serverParameter) throws Exception {
		CustomEventInterstitial event = (CustomEventInterstitial) event(className);
		event.requestInterstitialAd(activity, listener, serverParameter, null, new Bundle());
		// Idles so that callbacks posted during the load are recorded before the caller checks
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return event;
	}

	private void banner(String className, String serverParameter) throws Exception {
		((CustomEventBanner) event(className)).requestBannerAd(activity, listener, serverParameter, new AdSize(320, 50), null, new Bundle());
	}

	/**
	 * Compares the whole ordered list, so an extra, missing or reordered callback fails.
	 */
	private void assertCalls(String... calls) {
		assertEquals(Arrays.asList(calls), listener.calls);
	}

	private void assertLoadsThenOpens(String className, String serverParameter) throws Exception {
		CustomEventInterstitial event = interstitial(className, serverParameter);
		assertCalls("onAdLoaded");

		event.showInterstitial();
		assertCalls("onAdLoaded", "onAdOpened");
	}

	/**
	 * Exactly one child, and that child is the view, so any earlier children must have been
	 * removed.
	 */
	private void assertGroupHoldsOnly(View view) {
		assertEquals(1, adsGroup.getChildCount());
		assertSame(view, adsGroup.getChildAt(0));
	}

	@Test
	public void facebookInterstitialLoadsAndOpens() throws Exception {
		assertLoadsThenOpens("FacebookMediationEvent", "{\"placementid\":\"123_456\"}");
	}

	@Test
	public void facebookBannerIsPlacedInTheAdsGroupAndHandedOn() throws Exception {
		// Adds a placeholder view first, so the check below proves that the banner replaces what
		// the group held instead of joining it.
		adsGroup.addView(new View(activity));

		banner("FacebookMediationEvent", "{\"placementid\":\"123_456\"}");

		// The recorded name is the simple class name of the view passed to onAdLoaded.
		assertCalls("onAdLoaded(AdView)");
		assertGroupHoldsOnly(listener.view);
	}

	@Test
	public void flymobInterstitialLoadsAndOpens() throws Exception {
		assertLoadsThenOpens("FlymobEvent", "{\"appid\":\"4321\"}");
	}

	@Test
	public void heyzapBannerLoads() throws Exception {
		banner("HeyzapMediationEvent", "{\"publisherId\":\"pub\"}");

		assertCalls("onAdLoaded(BannerAdView)");
		// The banner view must be built on the started activity.
		assertSame(activity, listener.view.getContext());
	}

	@Test
	public void heyzapInterstitialIsFetchedAndShownOnTheActivity() throws Exception {
		assertLoadsThenOpens("HeyzapMediationEvent", "{\"publisherId\":\"pub\"}");
	}

	@Test
	public void inmobiBannerIsPlacedInTheAdsGroupAndReceived() throws Exception {
		((InMobiMediationEvent) event("InMobiMediationEvent")).requestBannerAd(listener, activity, "InMobi", INMOBI, new com.google.ads.AdSize(320, 50), null, null);

		assertCalls("onReceivedAd(InMobiBanner)");
		assertGroupHoldsOnly(listener.view);
		// The banner's layout height is set to the group's current height.
		assertEquals(adsGroup.getHeight(), listener.view.getLayoutParams().height);
	}

	@Test
	public void inmobiBannerIsReceivedOnPhoneAndTabletBeforeTheAdsGroupIsPlaced() throws Exception {
		// Leaves the group field null, as it is before start has placed the container.
		AdsManager.shareAdsManager().layoutAdsGroup = null;

		((InMobiMediationEvent) event("InMobiMediationEvent")).requestBannerAd(listener, activity, "InMobi", INMOBI, new com.google.ads.AdSize(320, 50), null, null);
		// Switches the device to an 800 by 1280 dp screen, so only the second request sees the
		// larger configuration.
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
		((InMobiMediationEvent) event("InMobiMediationEvent")).requestBannerAd(listener, activity, "InMobi", INMOBI, new com.google.ads.AdSize(320, 50), null, null);

		assertCalls("onReceivedAd(InMobiBanner)", "onReceivedAd(InMobiBanner)");
	}

	@Test
	public void inmobiInterstitialIsReceivedAndPresented() throws Exception {
		InMobiMediationEvent event = (InMobiMediationEvent) event("InMobiMediationEvent");
		event.requestInterstitialAd(listener, activity, "InMobi", INMOBI, null, null);
		assertCalls("onReceivedAd");

		event.showInterstitial();
		assertCalls("onReceivedAd", "onPresentScreen");
	}

	@Test
	public void startappBannerIsHandedOnAtTheAdSize() throws Exception {
		banner("StartAppMediationEvent", "{\"developerid\":\"101\",\"appid\":\"202\"}");

		assertCalls("onAdLoaded(Banner)");
		float density = activity.getResources().getDisplayMetrics().density;
		// Pixel size is the dp size times the density, rounded; at density 2, the 320x50 ad
		// becomes 640 by 100.
		assertEquals(Math.round(50 * density), listener.view.getLayoutParams().height);
		assertEquals(Math.round(320 * density), listener.view.getLayoutParams().width);
	}

	@Test
	public void startappInterstitialLoadsAndOpens() throws Exception {
		assertLoadsThenOpens("StartAppMediationEvent", "{\"developerid\":\"101\",\"appid\":\"202\"}");
	}

	@Test
	public void unreadableServerParameterOrMissingIdIsAnInvalidRequest() throws Exception {
		// Non-JSON text and null both make checkParameters return null, and StartApp without
		// developerid lacks an id; each gives one invalid-request failure.
		interstitial("FacebookMediationEvent", "placementid=123_456");
		interstitial("FacebookMediationEvent", null);
		interstitial("StartAppMediationEvent", "{\"appid\":\"202\"}");

		String invalid = "onAdFailedToLoad(" + AdRequest.ERROR_CODE_INVALID_REQUEST + ")";
		assertCalls(invalid, invalid, invalid);
	}

	@Test
	public void flymobAppIdThatIsNotANumberIsAnInvalidRequest() throws Exception {
		// FlyMob takes an int app id, so text that does not parse as a number counts as an invalid
		// request.
		interstitial("FlymobEvent", "{\"appid\":\"app-4321\"}");

		assertCalls("onAdFailedToLoad(" + AdRequest.ERROR_CODE_INVALID_REQUEST + ")");
	}

	@Test
	public void heyzapWithoutAnActivityFailsBothRequests() throws Exception {
		// Clears the static activity that Heyzap needs; the next test's startLibrary sets it
		// again.
		AdsLibBinding.activity = null;

		banner("HeyzapMediationEvent", "{\"publisherId\":\"pub\"}");
		interstitial("HeyzapMediationEvent", "{\"publisherId\":\"pub\"}");

		String invalid = "onAdFailedToLoad(" + AdRequest.ERROR_CODE_INVALID_REQUEST + ")";
		assertCalls(invalid, invalid);
	}

	@Test
	public void networkFailuresReachTheAdMobListener() {
		// Calls the networks' listeners directly, each built as an inner class of a new event.
		// Facebook's error code passes through unchanged, while a StartApp ad received as null
		// becomes no fill.
		new FacebookMediationEvent().new InterstitialAdListenerFacebook(listener).onError(null, new AdError(1001));
		new StartAppMediationEvent().new StartAppInterstitialListener(listener).onReceiveAd(null);

		assertCalls("onAdFailedToLoad(1001)", "onAdFailedToLoad(" + AdRequest.ERROR_CODE_NO_FILL + ")");
	}

	@Test
	public void inmobiWithoutAPublisherIdOrANumericPlacementIdFailsToReceive() {
		View earlier = new View(activity);
		// This earlier child must still be the group's only child after all five failures.
		adsGroup.addView(earlier);
		InMobiMediationEvent event = new InMobiMediationEvent();

		// Five requests with one fault each: no publisherid for the banner and the interstitial,
		// non-JSON text, no placementid, and a placementid that is not a number.
		event.requestBannerAd(listener, activity, "InMobi", "{\"placementid\":\"1471550843414\"}", new com.google.ads.AdSize(320, 50), null, null);
		event.requestInterstitialAd(listener, activity, "InMobi", "{\"placementid\":\"1471550843414\"}", null, null);
		event.requestBannerAd(listener, activity, "InMobi", "publisherid=account", new com.google.ads.AdSize(320, 50), null, null);
		event.requestBannerAd(listener, activity, "InMobi", "{\"publisherid\":\"account\"}", new com.google.ads.AdSize(320, 50), null, null);
		event.requestInterstitialAd(listener, activity, "InMobi", "{\"publisherid\":\"account\",\"placementid\":\"main\"}", null, null);

		assertCalls("onFailedToReceiveAd", "onFailedToReceiveAd", "onFailedToReceiveAd", "onFailedToReceiveAd", "onFailedToReceiveAd");
		assertGroupHoldsOnly(earlier);
	}

	/**
	 * Records the callbacks of all four AdMob listener interfaces, and the last view handed on.
	 */
	private static class Recorder implements CustomEventBannerListener, CustomEventInterstitialListener,
			com.google.ads.mediation.customevent.CustomEventBannerListener, com.google.ads.mediation.customevent.CustomEventInterstitialListener {

		/**
		 * Callbacks in arrival order, each with the view's simple class name when a view is
		 * passed.
		 */
		final List<String> calls = new ArrayList<String>();
		/**
		 * The last view handed on; each callback that carries a view overwrites it.
		 */
		View view;

		private void loaded(String callback, View view) {
			this.view = view;
			calls.add(callback + "(" + view.getClass().getSimpleName() + ")");
		}

		/**
		 * The onAdLoaded that carries a view is the banner callback; the one without a view is the
		 * interstitial callback.
		 */
		public void onAdLoaded(View view) { loaded("onAdLoaded", view); }
		public void onAdLoaded() { calls.add("onAdLoaded"); }
		public void onAdFailedToLoad(int errorCode) { calls.add("onAdFailedToLoad(" + errorCode + ")"); }
		public void onAdClicked() { calls.add("onAdClicked"); }
		public void onAdOpened() { calls.add("onAdOpened"); }
		public void onAdClosed() { calls.add("onAdClosed"); }
		public void onAdLeftApplication() { calls.add("onAdLeftApplication"); }
		/**
		 * Older interface callbacks: onReceivedAd with a view for banners, without one for
		 * interstitials.
		 */
		public void onReceivedAd(View view) { loaded("onReceivedAd", view); }
		public void onReceivedAd() { calls.add("onReceivedAd"); }
		public void onFailedToReceiveAd() { calls.add("onFailedToReceiveAd"); }
		public void onPresentScreen() { calls.add("onPresentScreen"); }
		public void onDismissScreen() { calls.add("onDismissScreen"); }
		public void onClick() { calls.add("onClick"); }
		public void onLeaveApplication() { calls.add("onLeaveApplication"); }
	}
}
