/*
 * Holds the baby-data sync part of a LoginResponseData: upload and download counts plus the synced
 * BabyData rows, with the list created empty.
 */
package com.renravan.android.net;

import com.renravan.android.sql.BabyData;

import java.util.ArrayList;

public final class PageState {
	  public int up;//上传数
	  public int down;//下载数
	  public ArrayList<BabyData> list;//同步的数据
	  final LoginResponseData owner;

	  public PageState(LoginResponseData owner) {
	     this.owner = owner;
	     this.list = new ArrayList<BabyData>();
	  }

}
