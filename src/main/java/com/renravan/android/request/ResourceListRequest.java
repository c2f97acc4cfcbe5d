/*
 * Builds a paged list request for one resource type and wires a ResourceListHandler back to it,
 * with start handing off to the sender. The type goes into the POST parameters and is also stored
 * in params. The handler copies params into arg1 of every callback message.
 */
package com.renravan.android.request;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class ResourceListRequest {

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
	String sort = "";
	String version = "1.0.0";
	String source = "";
	String title = "";
	String remark = "";
	String subject = "";
	String tag = "";
	ResponseParser parser;
	/**
	 * Holds the type for the handler's arg1; it is set once in the constructor.
	 */
	IntHolder params;
	
	//tag
	String TAG = "ThreadDetaukedData";

	//output
	ResourceList resourceList;
	/**
	 * Filled by the handler from the reply's records field, and only on success.
	 */
	int recordCount;
	
	/**
	 * 获取资源列表　构造函数
	 * 
	 * @param context 当前应用的Context
	 * @param callback 请求处理后的回调处理Handler
	 * @param type 资源类型
	 * @param plansPageIndex 页码的索引
	 */
	public ResourceListRequest(Context context, Handler callback, final int type, final int plansPageIndex)
	{
    	this.context = context;
    	handler = new ResourceListHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/res_list.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();
    	
		String pageIndex = "pageIndex";
		// For type 3 and page 2 the parameters are {pageIndex, 2}, {type, 3} and {age, ""}; age is
		// always sent empty.
		String pageIndexVulue = plansPageIndex + "";
		String typeString = type + "";
		String ageVulue = "";
		String[] pageIndexPair = {pageIndex, pageIndexVulue};
		String[] typePair = {"type", typeString};
		String[] agePair = {"age", ageVulue};
    	
		param.add(pageIndexPair);
		param.add(typePair);
		param.add(agePair);
    	request.params = param; 
    	parser = new ResponseParser();
    	this.callback = callback;
		params = new IntHolder();
		params.value = type;
    	// Built last, after params.value is set, which the handler reads whenever a reply arrives.
    	task = new PostRequestSenderWithId(this.context, request);
	}
		
	/**
	 * 发送请求到服务器
	 */
	public final void start()
	{
		task.start();
	}
	
}
