/*
 * Models a find-page response as a ResultEntity with a code and a description, plus a list of
 * ContentEntity groups, each holding a name and a list of ListEntity items. All three nested types
 * are static and Serializable, and serializing a FindBean needs that, because every object it
 * reaches must be serializable. Getters hand back the stored list references, not copies.
 */
package com.renravan.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindBean implements Serializable{

	private ResultEntity result;

	private List<ContentEntity> content;

	public void setResult(ResultEntity result) {
		this.result = result;
	}

	public void setContent(List<ContentEntity> content) {
		this.content = content;
	}

	public ResultEntity getResult() {
		return result;
	}

	public List<ContentEntity> getContent() {
		return content;
	}

	/**
	 * This is a separate class from HomeBean's ResultEntity of the same shape, so the two types
	 * are not interchangeable.
	 */
	public static class ResultEntity implements Serializable {

		private String resultCode;
		private String resultDesc;

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public void setResultDesc(String resultDesc) {
			this.resultDesc = resultDesc;
		}

		public String getResultCode() {
			return resultCode;
		}

		public String getResultDesc() {
			return resultDesc;
		}
	}

	/**
	 * getList returns the list field holding the items of this content group.
	 */
	public static class ContentEntity implements Serializable {

		/**
		 * The field is declared as List, so whether a FindBean serializes depends on the list
		 * instance set here being serializable, as ArrayList is.
		 */
		private List<ListEntity> list;
		private String name;

		public void setList(List<ListEntity> list) {
			this.list = list;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<ListEntity> getList() {
			return list;
		}

		public String getName() {
			return name;
		}

		public static class ListEntity implements Serializable {
			private String name;
			private String action_type;
			private String action_param;
			private String icon;
			private String action_name;
			/**
			 * sort is a String, so comparing values as text puts "10" before "9"; parse it to get
			 * numeric order.
			 */
			private String sort;

			public void setName(String name) {
				this.name = name;
			}

			public void setAction_type(String action_type) {
				this.action_type = action_type;
			}

			public void setAction_param(String action_param) {
				this.action_param = action_param;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public void setAction_name(String action_name) {
				this.action_name = action_name;
			}

			public void setSort(String sort) {
				this.sort = sort;
			}

			public String getName() {
				return name;
			}

			public String getAction_type() {
				return action_type;
			}

			public String getAction_param() {
				return action_param;
			}

			public String getIcon() {
				return icon;
			}

			public String getAction_name() {
				return action_name;
			}

			public String getSort() {
				return sort;
			}
		}
	}
}
