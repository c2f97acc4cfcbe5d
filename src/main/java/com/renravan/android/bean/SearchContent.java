package com.renravan.android.bean;

import java.io.Serializable;

/**
 * Wraps a single labelContent string in a Serializable holder, and the value stays null until
 * setLabelContent is called.
 */
public class SearchContent implements Serializable {

	private String labelContent;

	public String getLabelContent() {
		return labelContent;
	}

	public void setLabelContent(String labelContent) {
		this.labelContent = labelContent;
	}

	
}
