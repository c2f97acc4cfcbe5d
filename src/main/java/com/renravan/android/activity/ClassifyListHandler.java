/*
 * Applies the results of page requests to the BaMa_Classify_S list on the handler's thread. Error
 * and empty cases show a toast and reset the list view. A month change clears the items and
 * restarts from page 0. A loaded page is appended to the items and advances pageNo.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.net.PageResult;

final class ClassifyListHandler extends Handler {
  final BaMa_Classify_S owner;
  
  ClassifyListHandler(BaMa_Classify_S classify) {
    this.owner = classify;
  }
  
  @Override
  public final void handleMessage(Message message) {
  	PageResult pageResult;
    switch (message.what) {
    	// Unknown message codes are ignored.
    	default:
    		return;
    	case 15398277:
    		Toast.makeText(this.owner.getApplicationContext(), "请求数据错误", 1000).show();
    		BaMa_Classify_S.resetListView(this.owner);
    		return;
    	case 15398278:
    		Toast.makeText(this.owner.getApplicationContext(), "没用内容可刷新", 1000).show();
    		BaMa_Classify_S.resetListView(this.owner);
    		return;
    	case 129827634:
    		Toast.makeText(this.owner.getApplicationContext(), "分享", 1000).show();
    		return;
    	case 129827635:
    		Toast.makeText(this.owner.getApplicationContext(), "搜索", 1000).show();
    		return;
    	case 129827636:
    		// arg2 carries the new month. Paging is reset before requestPage, so the next result
    		// lands in an empty list as page 0.
    		this.owner.month = message.arg2;
    		this.owner.items.clear();
    		this.owner.adapter.notifyDataSetChanged();
    		this.owner.pageNo = 0;
    		this.owner.listView.setSelection(0);
    		this.owner.requestPage();
    		return;
    	// Items are appended and the adapter notified before extractIds runs. pageNo then rises by
    	// one, for example from 2 to 3, so it counts the pages loaded.
    	case 155398276:
    		BaMa_Classify_S.resetListView(this.owner);
    		pageResult = (PageResult)message.obj;
    		this.owner.items.addAll(pageResult.items);
    		this.owner.adapter.notifyDataSetChanged();
    		this.owner.extractIds();
    		this.owner.pageNo = (1 + this.owner.pageNo);
    	}
    	
  }
}
