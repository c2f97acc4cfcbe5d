/*
 * Sends HTTP POST requests through the Apache client to get a resource's content length or its
 * body stream. postRequest returns the entity only for status 200. For any other status it
 * consumes the body, shuts the client down and returns null, so callers then see a length of 0 or
 * a null stream.
 */
package com.renravan.android.net;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class UrlUtil {
	static String tag = "HttpTool";
	
	public static long fetchContentLength(String url) throws IOException {
		DefaultHttpClient client = new DefaultHttpClient();// 客户端
		HttpEntity entity = postRequest(client, url);
		long length = 0;
		if (entity != null)
			length = entity.getContentLength();
		client.getConnectionManager().shutdown();
		Log.e(tag, url);
		return length;
	}

	public static InputStream openStream(String url) throws IOException {
		// This client is not shut down here, because the returned stream reads from its
		// connection; the caller owns the stream.
		HttpEntity entity = postRequest(new DefaultHttpClient(), url);
		InputStream data = null;
		if (entity != null)
			data = entity.getContent();
		return data;
	}

	private static HttpEntity postRequest(DefaultHttpClient client, String url) throws IOException {
		HttpPost post = new HttpPost(url);// 传入url地址，使用post请求方式
		HttpEntity entity = null;
		// 使用HttpPost做访问请求，客户端拿到应答
		HttpResponse response = client.execute(post);
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode == 200) {// 请求成功
			entity = response.getEntity();
		} else {
			if (response.getEntity() != null)
				response.getEntity().consumeContent();
			// Consuming the body before the shutdown frees the connection.
			client.getConnectionManager().shutdown();
		}
		return entity;
	}
}
