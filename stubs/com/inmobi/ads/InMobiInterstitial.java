package com.inmobi.ads;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

/**
 * Stand-in for InMobi's interstitial ad (the ad service is not reachable here): load() is ready at
 * once and show() puts up a plain notice in the ad's place.
 */
public class InMobiInterstitial {

	public interface InterstitialAdListener {
		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);
		void onAdDisplayed(InMobiInterstitial ad);
		void onAdDismissed(InMobiInterstitial ad);
		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);
		void onAdLoadSucceeded(InMobiInterstitial ad);
		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);
		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final Context context;
	private final InterstitialAdListener listener;
	private boolean ready = false;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Calls back before it returns, unlike InMobi, which loads over the network and calls back
	 * later.
	 */
	public void load() {
		ready = true;
		listener.onAdLoadSucceeded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		Toast.makeText(context.getApplicationContext(), "Interstitial ad (stand-in)", Toast.LENGTH_LONG).show();
		listener.onAdDisplayed(this);
	}
}
