package com.renravan.android.net;

import java.util.ArrayList;

public final class ListState {
	  public int page;//当前页数
	  public int total;//总页数
	  public ArrayList items;//本页数据
	  final LoginResponseData owner;

	  public ListState(LoginResponseData owner) {
	     this.owner = owner;
	     this.items = new ArrayList();
	  }

}
