package com.renravan.android.bean;

/**
 * Pairs a ParentsIndexListContent with a Result. Both start null, and this wrapper does not itself
 * implement Serializable.
 */
public class ParentsIndexListJson {

	private ParentsIndexListContent content;
	
	private Result result;

	public ParentsIndexListContent getContent() {
		return content;
	}

	public Result getResult() {
		return result;
	}

	public void setContent(ParentsIndexListContent content) {
		this.content = content;
	}

	public void setResult(Result result) {
		this.result = result;
	}  
	
}
