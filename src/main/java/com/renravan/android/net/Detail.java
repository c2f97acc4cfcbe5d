package com.renravan.android.net;

public final class Detail {
	  public long id;//id
	  public String title;//标题
	  public String banner;//板块
	  public String summary;//描述
	  final LoginResponseData owner;

	  public Detail(LoginResponseData owner) {
	    this.owner = owner;
	  }
}
