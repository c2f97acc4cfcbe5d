/*
 * Holds the collected-works sync part of a LoginResponseData: upload and download counts plus the
 * synced ReadWorks rows, with the list created empty.
 */
package com.renravan.android.net;

import com.renravan.android.sql.ReadWorks;

import java.util.ArrayList;

public final class ListState {
	  public int up;//上传数
	  public int down;//下载数
	  public ArrayList<ReadWorks> list;//同步的数据
	  final LoginResponseData owner;

	  public ListState(LoginResponseData owner) {
	     this.owner = owner;
	     this.list = new ArrayList<ReadWorks>();
	  }

}
