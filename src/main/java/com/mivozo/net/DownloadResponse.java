/*
 * Plain holder that DownloadRequest fills with the final status code and, on success, the body
 * stream before calling its listener.
 */
package com.mivozo.net;

import java.io.InputStream;

public final class DownloadResponse {

    /** 状态码 */
	private  int       statusCode = 200;

    /** HTTP正文数据流 */
    private InputStream stream = null;

    public final int getStatusCode() {
        return(statusCode);
    }
    public final void setStatusCode(int code_) {
        this.statusCode = code_;
    }

    public final void setStream(InputStream is_) {
		this.stream = is_;
	}

    public final InputStream getStream() {
		return(this.stream);
	}

}
