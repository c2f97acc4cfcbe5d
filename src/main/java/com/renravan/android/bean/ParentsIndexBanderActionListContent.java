package com.renravan.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of ParentsIndexBanderActionActivity entries next to total, a String that nothing
 * here ties to the list size: a total of "20" with three activities is accepted as it is.
 */
public class ParentsIndexBanderActionListContent implements Serializable{

	private String total;
	
	private List<ParentsIndexBanderActionActivity> activity;

	public List<ParentsIndexBanderActionActivity> getActivity() {
		return activity;
	}

	public String getTotal() {
		return total;
	}

	public void setActivity(List<ParentsIndexBanderActionActivity> activity) {
		this.activity = activity;
	}

	public void setTotal(String total) {
		this.total = total;
	}
	
	
}
