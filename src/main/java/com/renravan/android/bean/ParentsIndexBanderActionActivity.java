package com.renravan.android.bean;

import java.io.Serializable;

/**
 * One banner (activity) of the parenting home, as ParentsIndexBanderActionListContent holds them.
 */
public class ParentsIndexBanderActionActivity implements Serializable {

	private String title;
	private String img;
	private String url;
	private String type;
	private String status;
	private String desc;
	private String share_desc;
	private String share_url;
}
