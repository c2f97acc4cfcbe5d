package com.renravan.android.bean;

/**
 * Pairs a ParentsIndexBanderActionListContent with a Result. Unlike its content class it does not
 * implement Serializable, so ObjectOutputStream cannot write it directly.
 */
public class ParentsIndexBanderActionListJson {

	private ParentsIndexBanderActionListContent content;
	
	private Result result;

	public ParentsIndexBanderActionListContent getContent() {
		return content;
	}

	public Result getResult() {
		return result;
	}

	public void setContent(ParentsIndexBanderActionListContent content) {
		this.content = content;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
