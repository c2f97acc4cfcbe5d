/*
 * Assembles one POST for a single resource's details and keeps it ready in a
 * PostRequestSenderWithId, which start then starts. Both constructors wire a ContentDetailHandler
 * back to this object and build a RequestConfig holding the URL, that handler and the pageIndex
 * and resid parameters. They also keep the caller's Handler as callback. When the reply arrives,
 * the handler writes the parsed ResourceItem into contentDetail and forwards it to callback.
 */
package com.renravan.android.request;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.tool.Logger;

import java.util.ArrayList;

public final class ContentDetailRequest {
	
	/**
	 * 向服务器发送请求的对象
	 */
	PostRequestSenderWithId task;
	
	/**
	 * 请求配置类对象，包括请求地址、请求参数以及handler
	 */
	RequestConfig request;
	
	/**
	 * 请求处理对象，用于解析服务器返回的JSON字符串，将其解析为对象并返回给callback指定的Handler
	 */
	Handler handler;
	
	/**
	 * 请求处理后的回调处理程序
	 */
	Handler callback;
	
    /**
     * 我的应用的Context实例
     */
	Context context;
	
	//internal variables
	String keyword = "";
	String version = "1.0.0";
	String sort = "";
	String filter = "";
	String source = "";
	String title = "";
	String remark = "";
	ResponseParser parser;
	
	//tag
	String tag = "ThreadDetailedData";

	//output
	ResourceItem contentDetail;
	
	/**
	 * 获取资源详情　构造函数
	 * 
	 * @param context 当前应用的Context
	 * @param callback 请求处理后的回调处理Handler
	 * @param contentItem 资源对象
	 */
	public ContentDetailRequest(Context context, Handler callback, ResourceItem contentItem)
	{
    	this.context = context;
    	handler = new ContentDetailHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/res_index.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();
    	
		// pageIndex is always sent as 0, so for contentItem.id 42 the list holds {pageIndex, 0}
		// and then {resid, 42}.
		String pageIndex = "pageIndex";
		String pageIndexVulue = "" + 0;
		String id = "" + contentItem.id;
		Logger.info(tag, "mContentItem.contentId = " + contentItem.id);
		String[] pageIndexPair = {pageIndex, pageIndexVulue};
		String[] resid = {"resid", id};
    	 
		param.add(pageIndexPair);
		param.add(resid);
    	 
    	request.params = param; 
    	parser = new ResponseParser();
    	this.callback = callback;
    	// Built last. By then request carries the URL, the reply handler and the parameters, and
    	// callback is set so replies can be forwarded.
    	task = new PostRequestSenderWithId(this.context, request);
	}

	/**
	 * 获取资源详情　构造函数
	 * 
	 * @param context 当前应用的Context 
	 * @param callback 请求处理后的回调处理Handler
	 * @param contentId 资源的id
	 */
	public ContentDetailRequest(Context context, Handler callback, int contentId)
	{
    	// Same setup as the constructor taking a ResourceItem, except that resid comes straight
    	// from contentId.
    	this.context = context;
    	handler = new ContentDetailHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/res_index.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();
    	
		String pageIndex = "pageIndex";
		String pageIndexVulue = "" + 0;
		String id = contentId + "";
		Logger.info(tag, "mContentItem.contentId = " + contentId);
		String[] pageIndexPair = {pageIndex, pageIndexVulue};
		String[] resid = {"resid", id};
    	 
		param.add(pageIndexPair);
		param.add(resid);
    	 
    	request.params = param; 
    	parser = new ResponseParser();
    	this.callback = callback;
    	task = new PostRequestSenderWithId(this.context, request);
	}
	
	/**
	 * 发送请求到服务器
	 */
	public final void start()
	{
		// The outcome reaches callback later, either as 14398276 with the ResourceItem in obj or
		// as 14398277.
		task.start();
	}
}
