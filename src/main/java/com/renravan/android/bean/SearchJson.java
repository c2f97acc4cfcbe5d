package com.renravan.android.bean;

import java.util.List;

/**
 * Pairs a Result with content held as plain Strings, not SearchContent objects, and returns the
 * stored list reference itself.
 */
public class SearchJson {

	private List<String> content;
	
	private Result result;

	public List<String> getContent() {
		return content;
	}

	public Result getResult() {
		return result;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
