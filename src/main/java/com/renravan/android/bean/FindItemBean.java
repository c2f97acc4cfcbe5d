/*
 * Holds one entry whose name, action_type, action_param, icon, action_name and sort are all
 * Strings, exposed through plain getters and setters with no checks. It has the same fields as
 * FindBean.ContentEntity.ListEntity but is a separate type.
 */
package com.renravan.android.bean;

import java.io.Serializable;

public class FindItemBean implements Serializable{

	//name项
	private String name;
	//action_type
	private  String action_type;
	//action_param
	private String action_param;
	//icon
	private String icon;
	//action_name 子标题的名称
	private String action_name;
	//sort 序号
	private String sort;
	public String getAction_name() {
		return action_name;
	}
	public String getAction_param() {
		return action_param;
	}
	public String getAction_type() {
		return action_type;
	}
	public String getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	/**
	 * The value comes back as text, so a string sort orders "10" before "2".
	 */
	public String getSort() {
		return sort;
	}
	public void setAction_name(String action_name) {
		this.action_name = action_name;
	}
	public void setAction_param(String action_param) {
		this.action_param = action_param;
	} 
	public void setAction_type(String action_type) {
		this.action_type = action_type;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSort(String sort) {
		this.sort = sort;
	} 
}
