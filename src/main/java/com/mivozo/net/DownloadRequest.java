/*
 * Performs one HTTP request on its own worker thread, which the constructor starts, and reports
 * the outcome to a DownloadListener. run loops while running is true and calls executeGet or
 * executePost according to method. Each of these records a result in statusCode: the HTTP code,
 * 900 once a body is saved to savePath, or a negative or 999 code for failures. handleResponse
 * keeps the response entity so that run can pass its content stream to onSuccess. Failed attempts
 * repeat every 60 ms until retriesLeft drops below zero, and the listener is called on the worker
 * thread.
 */
package com.mivozo.net;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicNameValuePair;

public final class DownloadRequest implements Runnable {

    public final String dateHeader = "Date";
    
    /** 服务器设置cookie的响应头 */
    public final String setCookieHeader = "Set-Cookie";
    
    /** 传送cookie到web站点 */
    public final String cookieHeader = "Cookie";
    /** HTTP请求使用的格式类型 */
    public final String contentTypeHeader = "Content-Type";
    public final String separator = ",";
    public final String equalsSign = "=";
    
    /**
     * run compares this with the POST and GET method names; any other value sends nothing, so
     * statusCode keeps its previous value and, starting from 0, the attempt counts as a failure.
     */
    private String method = "GET";
    private String url = null;

    /**
     * Built for the current network by StreamUtil.createHttpClient. It may be null under the
     * wifi-only policy, in which case execute throws and the attempt records 999.
     */
    private HttpClient client = null;
    /**
     * Set by handleResponse from the latest response below 300; run passes its content to
     * onSuccess.
     */
    private HttpEntity entity = null;
    
    public DownloadListener listener;
    /**
     * NameValuePair headers sent on every attempt: the NetConfig defaults first, then the
     * caller's.
     */
    private ArrayList headers = null;
    /**
     * Query parameters for GET or form fields for POST; null means none.
     */
    private ArrayList params = null;
    /**
     * POST body, used only when params is null.
     */
    private BasicHttpEntity bodyEntity = null;
    
    private String mimeType = null;
    private String redirectUrl = null;
    private String charset = "UTF-8";
    private int callbackId;
    
    public boolean running;
    
    public volatile Thread worker = null;
    
    private String savePath = "";
    
    /**
     * Each failed attempt decrements this, and run gives up once it goes below zero, so the
     * starting value of 3 allows four attempts in total.
     */
    private int retriesLeft = 3;
    private int attempts = 0;
    /**
     * Result of the latest attempt: the HTTP status or one of the codes -1, -3, -4, 900 or 999 set
     * below.
     */
    private int statusCode = 0;
    
    private boolean cancelled;
	
	/**
     * 创建请求并立即在新线程中执行
     *
     * @param context 上下文
     * @param url_ 请求地址
     * @param listener_ 结果回调
     * @param headers_ 附加的 HTTP 头部
     */
	public DownloadRequest(Context context, String url_, DownloadListener listener_, ArrayList headers_){
	    this.url = url_;
	    this.listener = listener_;
	    this.callbackId = 0;
	    // If this returns null, every attempt fails with 999.
	    this.client = StreamUtil.createHttpClient(context, NetConfig.userAgent);
	    this.headers = new ArrayList();
	    
	    // userId is added only when non-empty; the other defaults are sent even when empty.
	    if(NetConfig.userId!=null&&!NetConfig.userId.equals("")){  //userId不为空
	    	this.headers.add(new BasicNameValuePair("userId", NetConfig.userId));
		}
	    this.headers.add(new BasicNameValuePair("apiVersion", NetConfig.apiVersion));
	    this.headers.add(new BasicNameValuePair("clientVersion", NetConfig.clientVersion));
	    this.headers.add(new BasicNameValuePair("clientOs", NetConfig.clientOs));
	    this.headers.add(new BasicNameValuePair("clientResolution", NetConfig.clientResolution));
	    this.headers.add(new BasicNameValuePair("imsi", NetConfig.imsi));
	    
	    if (headers_ != null)
        {
	        // addHeader is used later, so a caller header with a default's name sends both values.
	        this.headers.addAll(headers_);
        }
	    
	    this.worker = null;
        this.worker = new Thread(this);
        this.running = true;
        Log.i("httpStart", this.url + "");
        // The worker starts before the constructor returns.
        this.worker.start();     
	}
	
	/**
	 * Builds the query string, sends the GET with every header, and returns statusCode; exceptions
	 * become status codes instead of propagating.
	 */
	private int executeGet(String _url, ArrayList headers_, ArrayList params_) {
        try {
                if (params_ != null) {
                    StringBuffer q = new StringBuffer();

                    // Each pair becomes &name=value, appended without URL encoding.
                    for (Iterator it = params_.iterator(); it.hasNext();) {
                        NameValuePair p = (NameValuePair) it.next();
                        q.append("&");
                        q.append(p.getName());
                        q.append("=");
                        q.append(p.getValue());
                    }

                    // Without a "?", the first & turns into one; for example, /p with a=1 and b=2
                    // becomes /p?a=1&b=2.
                    if (_url.indexOf("?") >= 0) {
                    	_url += q.toString();
                    }
                    else {
                    	_url += q.toString().replaceFirst("&", "?");
                    }
                }
            _url = _url.replace(" ", "%20");
            _url = _url.trim();
            Log.v("NetConnection", "网络请求地址：" + _url);
            HttpGet request = new HttpGet(_url);

            if (headers_ != null) {
                for (Iterator it = headers_.iterator(); it.hasNext();) {
                    NameValuePair h = (NameValuePair) it.next();
                    Log.v("NetConnection", "特殊头部：" + h.getName() + "---" + h.getValue());
                    request.addHeader(h.getName(), h.getValue());
                }
            }

            // The client has redirects turned off, so a 302 arrives here instead of being
            // followed.
            HttpResponse hr = this.client.execute(request);
            StatusLine sl = hr.getStatusLine();
            this.statusCode = sl.getStatusCode();
            Log.v("NetConnection", "网络应答码：" + this.statusCode);
            // 1xx and 2xx replies go to handleResponse, which may change statusCode to -1 for a
            // WML reply.
            if (this.statusCode < 300) {
                handleResponse(hr);
            }
            else if (this.statusCode == 302)
            {
            	// The target is only stored, and run treats 302 as a failed attempt. A missing
            	// Location header throws a NullPointerException, which is caught below as 999.
            	this.redirectUrl = hr.getFirstHeader("Location").getValue();
            }

            // Only a 200 or 206 body is written to disk, and saveToFile then changes statusCode to
            // 900.
            if ((this.statusCode == 200 || this.statusCode == 206)
                    && this.savePath != null && this.savePath != "") {
                saveToFile(getResponseStream());
            }
        }
        catch (SocketException e) {
        	// Socket errors map to -3 and timeouts to -4. Anything else, including file errors
        	// while saving, becomes 999.
        	this.statusCode = -3;
		}
		catch (SocketTimeoutException e) {
			this.statusCode = -4;
		}
		catch (Exception e) {
			this.statusCode = 999;
			e.printStackTrace();
        }
        return this.statusCode;
    }
	
	/**
	 * Returns null when no entity is kept, because the NullPointerException is caught, or when
	 * getContent fails.
	 */
	private InputStream getResponseStream() {
        InputStream result = null;
        try {
            result = this.entity.getContent();
        }
        catch (Exception e) {
            result = null;
            e.printStackTrace();
        }

        return result;
    }
	
	private void saveToFile(InputStream is) throws IOException, InterruptedException{
		int length = 0;
		
		int downloadedSize = 0;
		
		// The folder is everything before the last "/"; for example, /a/b/c.apk gives /a/b. A path
		// without "/" throws here, and the caller records 999.
		String saveDir = this.savePath.substring(0, this.savePath.lastIndexOf("/"));
		File savePathFile = new File(this.savePath);
		File saveDirFile = new File(saveDir);
		if(!saveDirFile.exists()){
			saveDirFile.mkdirs();
			Thread.sleep(20);
		}
		// An existing file is replaced, not appended to.
		if(savePathFile.exists()){
			savePathFile.delete();
		}
		
		FileOutputStream outStream = new FileOutputStream(savePathFile);
		 
		
		byte[] buffer = new byte[32768];
		
		// Copies in 32 KB chunks until read returns -1 or 0.
		while( (length = is.read(buffer)) > 0 ){
			outStream.write(buffer, 0, length);
			
			downloadedSize += length;

		}
		Log.d("HttpAgent", "downloadedSize" + "=" + downloadedSize );
		outStream.close();
		is.close();
		// run treats 900 as success.
		this.statusCode = 900;
		
		System.gc();
	}
	
	/**
	 * Splits Content-Type into mimeType and charset and decides whether to keep the entity.
	 */
	private void handleResponse(HttpResponse hr_) {
        Header contentType = hr_.getFirstHeader(this.contentTypeHeader);

        // With no Content-Type, the entity is kept as is.
        if (contentType == null) {
            this.entity = hr_.getEntity();
        }
        if (contentType != null) {
            // For "text/html; charset=GBK", mimeType becomes text/html, and substring(8) of
            // "charset=GBK" gives GBK; only the second segment is checked.
            String[] type = contentType.getValue().split(";");
            this.mimeType = type[0].trim();

            if (type.length > 1) {
                String encoding = type[1].trim();
                if (encoding.toLowerCase().contains("charset=")) {
                	this.charset = encoding.substring(8);
                }
            }
            
            Log.v("NetConnection", "网络应答类型：" + this.mimeType);
            
            if (StreamUtil.isTextContentType(this.mimeType)) {
                Log.v("NetConnection", "网络应答类型 httpEntity：" + this.entity);
                this.entity = hr_.getEntity();
            }else if (this.mimeType.indexOf("text/vnd.wap.wml") >= 0) {
            	Log.v("NetConnection", "中国移动拦截，需重新请求");
            	this.statusCode = -1;
			}else{
				Log.v("NetConnection", "WEBVIEW不能识别的类型");
            	this.entity = hr_.getEntity();
			}
         
        }
    }
	
	/**
	 * Same flow as executeGet, but params go into a UTF-8 form body instead of the URL.
	 */
	private int executePost(String _url, ArrayList headers_, ArrayList params_) {
        try {
            //必须要去除字符串前后空格
        	_url = _url.trim();
        	_url = _url.replace(" ", "%20");
            Log.v("NetConnection", "网络请求地址：" + _url);
            HttpPost request = new HttpPost(_url);

            if (headers_ != null) {
                for (Iterator it = headers_.iterator(); it.hasNext();) {
                    NameValuePair h = (NameValuePair) it.next();
                    Log.v("NetConnection", "特殊头部：" + h.getName() + "---" + h.getValue());
                    request.addHeader(h.getName(), h.getValue());
                }
            }

            if (params_ != null) {
                // Form params take precedence over bodyEntity.
                request.setEntity(new UrlEncodedFormEntity(params_, "UTF-8"));
            }
            else if (this.bodyEntity != null) {
            	request.setEntity(bodyEntity);
            }


            HttpResponse hr = this.client.execute(request);
            StatusLine sl = hr.getStatusLine();
            this.statusCode = sl.getStatusCode();
            Log.v("NetConnection", "网络应答码：" + this.statusCode);
                  
            if (this.statusCode < 300) {
                handleResponse(hr);
            }else if (this.statusCode == 302)
            {
            	this.redirectUrl = hr.getFirstHeader("Location").getValue();
            }

            if ((this.statusCode == 200 || this.statusCode == 206)
                    && this.savePath != null && this.savePath != "") {
                saveToFile(getResponseStream());
            }
        }
        catch (SocketException e) {
        	this.statusCode = -3;
		}
		catch (SocketTimeoutException e) {
			this.statusCode = -4;
		}
		catch (Exception e) {
			this.statusCode = 999;
			e.printStackTrace();
        }

        return this.statusCode;
    }
	
	@Override
	public final void run() {
        try {
            while (this.running) 
            {
                // Once cancelled is set, the next pass ends the loop without calling the listener.
                if (!this.cancelled) 
                {
                    DownloadResponse response = new DownloadResponse();
                    Log.v("NetConnection", "网络请求类型：" + this.method);
                    if(this.method.equals(HttpPost.METHOD_NAME)){
                    	this.executePost(this.url, this.headers, this.params);
                    }else if (this.method.equals(HttpGet.METHOD_NAME)) {
                    	this.executeGet(this.url, this.headers, this.params);
                    }
                    
                    // Both 200/206 and 900 (body saved to disk) count as success.
                    if (statusCode == 200 || statusCode == 900 || statusCode == 206) {
                    	response.setStatusCode(statusCode);
                    	response.setStream(this.getResponseStream());
                        if (!this.cancelled)
                        {
                            if (this.listener != null)
                            {
                                // Called on the worker thread, not on the thread that built the
                                // request.
                                this.listener.onSuccess(response);
                            }
                            this.running = false;
                        }
                        else{
                        	this.running = false;
                        }
                    }
                    else
                    {
                        // With a budget of 3, failures bring it to 2, 1, 0 and then -1, so onError
                        // gets the fourth attempt's code.
                        this.retriesLeft--;
                        if (this.retriesLeft < 0)
                        {
                        	response.setStatusCode(statusCode);
                            if (this.listener != null)
                            {
                                this.listener.onError(response);
                            }
                            this.running = false;
                        }
                    }
                }
                else
                {
                    this.running = false;
                }
                // Also runs once after the final pass, before the loop condition stops the thread.
                Thread.sleep(60);
                
            }
        } catch (Exception e) {
        	// An exception here, such as an interrupt during the sleep or one thrown by a
        	// listener, ends the thread with no callback.
        	Log.w("changeApn", ""+e);
        }
    }
}
