/*
 * Sends game messages to the Android log, exceptions at error level with their stack trace.
 */
package com.bralalio.game.motocrossracing.core;

import android.util.Log;

public class GameLog {

	public static void log(String pTag, String pMessage) {
		Log.d(pTag, pMessage);
	}

	public static void logException(String pTag, Exception pException) {
		Log.e(pTag, String.valueOf(pException.getMessage()), pException);
	}
}
