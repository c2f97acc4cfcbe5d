/*
 * Builds the HttpClient that DownloadRequest uses and provides two stream helpers.
 * createHttpClient sets timeouts, turns off redirects and classifies the active network as 3 for
 * wifi, 1 for mobile with a proxy, 2 for mobile without one, or 0 otherwise. A mobile network with
 * a proxy gets that proxy as the client's default route. Under the wifi-only policy, any type
 * other than 3 makes it return null. isTextContentType decides content types by prefix, and
 * readStream reads a body into a byte array.
 */
package com.mivozo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

import com.mivozo.config.NetworkPolicy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public final class StreamUtil {

    /** HTTP 代理主机 */
    private static String proxyHost = null;
    
    /**
     * proxyHost and proxyPort are static, so each client built on a mobile network overwrites the
     * values left by earlier calls.
     */
    private static int proxyPort = 0;
    
    /**
     * Creates an Apache HttpClient for the current network.
     *
     * @param context context used to query the active network
     * @param userAgent the User-Agent to send
     * @return HttpClient object, or null when only wifi may be used and no wifi is active
     */
    public static HttpClient createHttpClient(Context context, String userAgent){
        BasicHttpParams params = new BasicHttpParams();
        // Connecting and reading each time out after 40 seconds.
        HttpConnectionParams.setConnectionTimeout(params, 40000);
        HttpConnectionParams.setSoTimeout(params, 40000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // Redirects stay off, so DownloadRequest sees a 302 itself.
        HttpClientParams.setRedirecting(params, false);
        
        HttpProtocolParams.setUserAgent(params, userAgent);
        
        DefaultHttpClient client = new DefaultHttpClient(params);
        
		HttpHost proxy = null;
		int networkType = 0;
		ConnectivityManager connectivityManager = null;
		NetworkInfo info = null;
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		info= connectivityManager.getActiveNetworkInfo();
		// A missing or unavailable network leaves the type at 0, which gets no proxy and, under
		// the wifi-only policy, no client.
		if (info != null &&  info.isAvailable()){
			if (info.getTypeName().toLowerCase().equals("wifi")) {
				networkType = 3;
			} else if (info.getTypeName().toLowerCase().equals("mobile")) {
				proxyHost = Proxy.getHost(context);
				proxyPort = Proxy.getPort(context);
				// The network counts as having a proxy only when both the host is non-empty and
				// the port is non-zero.
				boolean isWap = !TextUtils.isEmpty(proxyHost) && proxyPort != 0;
				if (isWap) {
					networkType = 1;
				} else {
					networkType = 2;
				}
			}
		}
		
		if(NetworkPolicy.isWifiOnly()){
			if(networkType != 3){
				client = null;
			}
		}else if(networkType == 1){
			proxy = new HttpHost(proxyHost, proxyPort);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return client;
    }
    
    /**
     * 是否为文本流
     *
     * @param contentType HTTP 应答中的 Content-Type: header 中字段
     * @return 是否纯文本类型
     */
    public static boolean isTextContentType(String contentType) {
    	Log.d("NetTreat" , String.valueOf(contentType));
        return ((contentType != null) &&
                ((contentType.startsWith("text/html")) || (contentType.startsWith("text/xml")) || (contentType.startsWith("image/*")) || (contentType.startsWith("application/json"))
                || contentType.startsWith("text/plain")));
    }
    
    public static byte[] readStream(InputStream is, int contentLength){
    	byte[] buffer = null;

		int currentPosition = 0;
		int len = 0;
		try {
			// With an unknown length (0 or less), it reads 16 KB chunks until the end of the
			// stream into a growing buffer.
			if(contentLength <= 0){
				 ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				 byte[] b = new byte[16384];
		
				 while((len = is.read(b)) >= 0){
					byteArrayOutputStream.write(b, 0, len);
				 }
				 byteArrayOutputStream.close();
				 return byteArrayOutputStream.toByteArray();
			}

    		// With a known length, it fills a buffer of exactly that size. If the stream ends
    		// early, the tail stays zero; for example, length 100 with 60 bytes read returns 100
    		// bytes, the last 40 of them 0.
    		buffer = new byte[contentLength];

            while(currentPosition < contentLength){
                len = is.read(buffer, currentPosition, buffer.length-currentPosition);
                if (len == -1) {
                    break;
                }
            	currentPosition += len;
            }
		} catch (Exception e) {
			e.printStackTrace();
			buffer = null;
		}catch (OutOfMemoryError oom) {
			oom.printStackTrace();
        } 

		// This is null when reading throws or the allocation fails.
		return buffer;
    }
}
