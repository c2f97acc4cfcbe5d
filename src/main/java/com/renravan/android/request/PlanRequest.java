/*
 * Sets up a single POST to the article endpoint for one plan id. A PlanHandler parses the reply
 * into an ArticleInfo and passes it to the caller's Handler. The constructor only assembles the
 * RequestConfig and the sender, and start hands off to that sender.
 */
package com.renravan.android.request;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.tool.Logger;

import java.util.ArrayList;

public final class PlanRequest {
	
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
	String tag = "ThreadPlanData";

	//output
	ArticleInfo plan;
	
	/**
	 * 获取计划内容　构造函数
	 * 
	 * @param context 当前应用的Context 
	 * @param callback 请求处理后的回调处理Handler
	 * @param planId 计划的id
	 */
	public PlanRequest(Context context, Handler callback, int planId)
	{
    	this.context = context;
    	handler = new PlanHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/article_index.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();
    	
		// id is the only parameter, so planId 7 yields the single pair {id, 7}.
		String id = planId + "";
		Logger.info(tag, "mContentItem.contentId = " + planId);
    	String[] idPair = {"id", id};
		param.add(idPair);
    	 
    	request.params = param; 
    	parser = new ResponseParser();
    	this.callback = callback;
    	// Created after callback is set, when request already holds the URL, the handler and the
    	// parameter.
    	task = new PostRequestSenderWithId(this.context, request);
	}

	/**
	 * 发送请求到服务器
	 */
	public final void start()
	{
		// The result reaches callback later, either as 14398276 with owner.plan in obj or as an
		// empty 14398277.
		task.start();
	}
}
