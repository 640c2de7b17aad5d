package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for InMobi's banner view (the ad service is not reachable here): a plain strip that
 * marks where the banner stands.
 */
public class InMobiBanner extends TextView {

	public InMobiBanner(Context context, long placementId) {
		super(context);
		setText("Ad banner (stand-in)");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 214, 102));
	}

	/**
	 * Fetches nothing, unlike InMobi, which requests an ad.
	 */
	public void load() {
	}
}
