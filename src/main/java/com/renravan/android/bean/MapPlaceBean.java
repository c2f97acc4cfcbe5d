package com.renravan.android.bean;

/**
 * A store offered as a suggestion on the nearby screen: its name and its full address.
 */
public class MapPlaceBean {
	private String name;
	private String address;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
