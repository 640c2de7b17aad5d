package com.inmobi.sdk;

import android.content.Context;

/**
 * Stand-in for the InMobi ad SDK entry point (the ad service is not reachable here): it keeps the
 * account id and log level that the app hands it.
 */
public final class InMobiSdk {

	public enum LogLevel { NONE, ERROR, DEBUG }

	static String accountId;
	static LogLevel logLevel = LogLevel.NONE;

	public static void init(Context context, String account) {
		accountId = account;
	}

	public static void setLogLevel(LogLevel level) {
		logLevel = level;
	}
}
