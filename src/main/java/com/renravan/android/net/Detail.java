/*
 * Holds the user profile part of a LoginResponseData, with a reference back to the owning
 * response.
 */
package com.renravan.android.net;

public final class Detail {
	  public long userId;//用户id
	  public String name;//昵称
	  public String tel;//手机号
	  public String icon;//头像
	  final LoginResponseData owner;

	  public Detail(LoginResponseData owner) {
	    this.owner = owner;
	  }
}
