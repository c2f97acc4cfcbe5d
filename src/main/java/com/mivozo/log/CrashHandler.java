/*
 * Forwards debug messages to Android's Log.d under the given tag.
 */
package com.mivozo.log;

import android.util.Log;

public final class CrashHandler {
	public static void debug(String tag, String msg){
		Log.d(tag, msg);
	}
}
