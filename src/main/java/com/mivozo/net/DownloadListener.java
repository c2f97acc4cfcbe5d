/*
 * Callback pair that DownloadRequest uses to report success or failure.
 */
package com.mivozo.net;

public interface DownloadListener {

	public abstract void onError(DownloadResponse response);

	public abstract void onSuccess(DownloadResponse response);

}
