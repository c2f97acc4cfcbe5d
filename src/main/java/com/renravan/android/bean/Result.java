package com.renravan.android.bean;

import java.io.Serializable;

/**
 * The "result" object of a backend reply: resultCode (1 is success) and resultDesc.
 */
public class Result implements Serializable {

	private String resultCode;
	private String resultDesc;
}
