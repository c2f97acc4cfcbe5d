/*
 * Listener that FileScanTask reports to and passes on to MediaFileScanner.scanFile.
 */
package com.renravan.android.tool;

public abstract interface ScanCallback {
	public abstract void onText(String text);

	public abstract void onDone(boolean done);

	public abstract void onError(Exception exception);
}
