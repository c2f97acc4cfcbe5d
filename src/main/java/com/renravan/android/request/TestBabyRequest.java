/*
 * Prepares a POST for test questions filtered by type and age. It is wired to a TestBabyHandler,
 * which returns the parsed list and the record count to the caller's Handler after start hands off
 * to the sender.
 */
package com.renravan.android.request;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class TestBabyRequest {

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
	String tag = "ThreadTestBaby";

	//output
	ArrayList items;
	int recordCount;
	
	/**
	 * 获取测试题目　构造函数
	 * 
	 * @param context 当前应用的Context
	 * @param callback 请求处理后的回调处理Handler
	 * @param params 类型和年龄
	 */
	public TestBabyRequest(Context context, Handler callback, String[] params)
	{
    	this.context = context;
    	handler = new TestBabyHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/exam.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();
    	
		// params must hold at least two entries, type first and age second, or this line throws
		// ArrayIndexOutOfBoundsException. For {"1", "24"} the parameters become {type, 1} and
		// {age, 24}.
		String typeString = params[0];
		String ageVulue = params[1];
		String[] typePair = {"type", typeString};
		String[] agePair = {"age", ageVulue};
    	
		param.add(typePair);
		param.add(agePair);
    	request.params = param; 
    	parser = new ResponseParser();
    	this.callback = callback;
    	// Created after callback is set, when request already has the URL, the handler and both
    	// parameters.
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
