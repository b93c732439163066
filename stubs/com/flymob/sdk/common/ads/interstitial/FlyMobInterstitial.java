// Stand-in for the FlyMob SDK: an interstitial. Every request fills, and loading reports it at once.
package com.flymob.sdk.common.ads.interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlyMobInterstitial {

	private final List<IFlyMobInterstitialListener> listeners = new ArrayList<IFlyMobInterstitialListener>();
	private boolean loaded;

	public FlyMobInterstitial(Context context, int appId) {
	}

	public void addListener(IFlyMobInterstitialListener listener) {
		listeners.add(listener);
	}

	public void load() {
		loaded = true;
		for (IFlyMobInterstitialListener listener : listeners) {
			listener.loaded(this);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		for (IFlyMobInterstitialListener listener : listeners) {
			listener.shown(this);
		}
	}
}
