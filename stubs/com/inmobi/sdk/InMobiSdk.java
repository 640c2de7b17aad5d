package com.inmobi.sdk;

import android.content.Context;

/**
 * Stand-in for the InMobi ad SDK entry point (the ad service is not reachable here): there is no
 * service to set up, so both calls do nothing.
 */
public final class InMobiSdk {

	public enum LogLevel { NONE, ERROR, DEBUG }

	public static void init(Context context, String accountId) {
	}

	public static void setLogLevel(LogLevel level) {
	}
}
