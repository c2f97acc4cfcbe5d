/*
 * Groups three result parts, each built during field initialization with a reference back to this
 * object.
 */
package com.renravan.android.net;

public final class LoginResponseData {
	public PageState babyInfo = new PageState(this);
	public ListState collectInfo = new ListState(this);
	public Detail userInfo = new Detail(this);

}
