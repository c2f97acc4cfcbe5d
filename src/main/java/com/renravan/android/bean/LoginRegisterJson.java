/*
 * Pairs a LoginRegisterContent with a Result and inherits Serializable from BaseDataElement, so
 * serialization succeeds only if the objects held in these two fields are serializable too.
 */
package com.renravan.android.bean;

public class LoginRegisterJson extends BaseDataElement {

	private LoginRegisterContent content; //返回内容
	private Result result;  //result对象
	
	
	public LoginRegisterContent getContent() {
		return content;
	}
	
	public Result getResult() {
		return result;
	}

	public void setContent(LoginRegisterContent content) {
		this.content = content;
	}
	
	public void setResult(Result result) {
		this.result = result;
	}
}
