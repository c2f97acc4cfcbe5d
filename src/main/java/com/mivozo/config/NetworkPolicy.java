package com.mivozo.config;

/**
 * Network settings of the player. Requests go over any network unless wifiOnly is set.
 */
public final class NetworkPolicy {
	public static boolean wifiOnly = false;

	public static boolean isWifiOnly() {
		return wifiOnly;
	}
}
