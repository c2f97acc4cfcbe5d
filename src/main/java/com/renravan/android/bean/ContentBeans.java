/*
 * Groups a list of FindItemBean entries under a cname and a name, and stores and returns the
 * caller's list reference directly, so edits through either side show in both.
 */
package com.renravan.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentBeans implements Serializable {

		// 分组名
		private String cname;
		// 标题内容
		private ArrayList<FindItemBean> list;
		private String name;

		
		public String getCname() {
			return cname;
		}

		public ArrayList<FindItemBean> getList() {
			return list;
		}

		public String getName() {
			return name;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public void setList(ArrayList<FindItemBean> list) {
			this.list = list;
		}

		public void setName(String name) {
			this.name = name;
		}
}
