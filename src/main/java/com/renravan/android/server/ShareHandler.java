package com.renravan.android.server;

import android.os.Handler;

/**
 * Main-thread handler of ShareServer: the shares that ShareTask posts run on it.
 */
final class ShareHandler extends Handler {

	final ShareServer service;

	ShareHandler(ShareServer service) {
		this.service = service;
	}
}
