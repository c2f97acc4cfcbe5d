package com.renravan.android.request;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Submits test answers for a type and age. The reply is handled by ResponseHandler on the thread
 * that built this request.
 */
public final class TestSubmitRequest {
	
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
	String tag = "ThreadTestBabyRequest";

	//output
	ExamData result;
	int recordCount;
	
	/**
	 * 提交测试答案　构造函数
	 * 
	 * @param context 当前应用的Context
	 * @param callback 请求处理后的回调处理Handler
	 * @param params 类型、年龄和答案
	 */
	public TestSubmitRequest(Context context, Handler callback, String[] params)
	{
    	// params must hold at least three entries: type at 0, age at 1 and answer at 2. A shorter
    	// array throws ArrayIndexOutOfBoundsException before anything is sent.
    	this.context = context;
    	handler = new ResponseHandler(this);
    	// 请求配置对象
    	request = new RequestConfig();
    	request.url = "http://203.0.113.10/app/client/exam_submit.php";
    	request.handler = handler;

    	ArrayList<String[]> param = new ArrayList<String[]>();

		String typeString = params[0];
		String ageVulue = params[1];
		// The answer string is sent as given, with no formatting.
		String answer = params[2];
		String[] typePair = {"type", typeString};
		String[] agePair = {"age", ageVulue};
		String[] answerPair = {"answer", answer};
    	 
		// Parameters go out as type, age, answer.
		param.add(typePair);
		param.add(agePair);
		param.add(answerPair);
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
		// Nothing is submitted until this is called.
		task.start();
	}
	
}
