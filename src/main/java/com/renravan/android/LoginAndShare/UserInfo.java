/*
 * Mutable holder for one user's id, icon, name and tel.
 */
package com.renravan.android.LoginAndShare;

public final class UserInfo {
	public long userId;
	public String icon;
	public String name;
	public String tel;
}
