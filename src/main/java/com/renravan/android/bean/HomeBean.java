/*
 * Models the home-screen response as a ResultEntity plus one ContentEntity. The content carries
 * baby profile strings, bounds for weight and height, a note, and three lists: TaskEntity items
 * titled by task_name, ReadEntity items titled by read_name, and AdEntity items. Every nested
 * class is a static Serializable holder with getters and setters and no logic. Any field can be
 * null until it is set, and nothing here checks a value or compares it with another.
 */
package com.renravan.android.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

	/**
	 * This stays null until setContent is called, and nothing ties it to result, so check both
	 * before reading nested values.
	 */
	private ContentEntity content;
	private ResultEntity result;

	public void setContent(ContentEntity content) {
		this.content = content;
	}

	public void setResult(ResultEntity result) {
		this.result = result;
	}

	public ContentEntity getContent() {
		return content;
	}

	public ResultEntity getResult() {
		return result;
	}

	/**
	 * Serializing a HomeBean goes into this object and its three lists, so each nested entity
	 * class must stay Serializable, and the lists set here must be serializable instances such as
	 * ArrayList.
	 */
	public static class ContentEntity implements Serializable {
		private String task_name;
		private List<TaskEntity> task;
		private String read_name;
		/**
		 * The bounds are Strings, so callers must parse them before comparing. Parsing fails on
		 * null or non-numeric text, and nothing here checks that lower does not exceed upper.
		 */
		private String normal_weight_lower;
		private String normal_weight_upper;
		/**
		 * The height bounds follow the same String rules as the weight bounds above.
		 */
		private String normal_height_lower;
		private String normal_height_upper;
		private String baby_name;
		private String baby_avatar;
		/**
		 * baby_day and baby_month are separate Strings, and nothing here keeps one consistent with
		 * the other.
		 */
		private String baby_day;
		private String baby_month;
		private String note;
		private List<ReadEntity> read;
		private List<AdEntity> ad;

		public void setTask_name(String task_name) {
			this.task_name = task_name;
		}

		public void setTask(List<TaskEntity> task) {
			this.task = task;
		}

		public void setRead_name(String read_name) {
			this.read_name = read_name;
		}

		public void setNormal_weight_lower(String normal_weight_lower) {
			this.normal_weight_lower = normal_weight_lower;
		}

		public void setNormal_weight_upper(String normal_weight_upper) {
			this.normal_weight_upper = normal_weight_upper;
		}

		public void setNormal_height_lower(String normal_height_lower) {
			this.normal_height_lower = normal_height_lower;
		}

		public void setNormal_height_upper(String normal_height_upper) {
			this.normal_height_upper = normal_height_upper;
		}

		public void setBaby_name(String baby_name) {
			this.baby_name = baby_name;
		}

		public void setBaby_avatar(String baby_avatar) {
			this.baby_avatar = baby_avatar;
		}

		public void setBaby_day(String baby_day) {
			this.baby_day = baby_day;
		}

		public void setBaby_month(String baby_month) {
			this.baby_month = baby_month;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public void setRead(List<ReadEntity> read) {
			this.read = read;
		}

		public void setAd(List<AdEntity> ad) {
			this.ad = ad;
		}

		public String getTask_name() {
			return task_name;
		}

		/**
		 * Returns the stored list itself, so adding or removing items through it changes this
		 * ContentEntity.
		 */
		public List<TaskEntity> getTask() {
			return task;
		}

		public String getRead_name() {
			return read_name;
		}

		public String getNormal_weight_lower() {
			return normal_weight_lower;
		}

		public String getNormal_weight_upper() {
			return normal_weight_upper;
		}

		public String getNormal_height_lower() {
			return normal_height_lower;
		}

		public String getNormal_height_upper() {
			return normal_height_upper;
		}

		public String getBaby_name() {
			return baby_name;
		}

		public String getBaby_avatar() {
			return baby_avatar;
		}

		public String getBaby_day() {
			return baby_day;
		}

		public String getBaby_month() {
			return baby_month;
		}

		public String getNote() {
			return note;
		}

		public List<ReadEntity> getRead() {
			return read;
		}

		public List<AdEntity> getAd() {
			return ad;
		}

		/**
		 * One task item with thirteen String fields, including the action_type, action_param and
		 * action_name triple that AdEntity and FindItemBean also carry.
		 */
		public static class TaskEntity implements Serializable {
			private String show_type;
			/**
			 * playtime is kept as text, and nothing here parses or checks it.
			 */
			private String playtime;
			private String icon;
			private String title;
			private String description;
			private String action_name;
			private String url;
			private String lrc;
			private String type_name;
			/**
			 * id is a String, so compare ids with equals and not ==, because two equal strings may
			 * be distinct objects.
			 */
			private String id;
			private String action_param;
			private String action_type;
			/**
			 * sort is text, so ordering tasks by it directly puts "10" ahead of "9"; compare
			 * parsed numbers to get numeric order.
			 */
			private String sort;

			public void setShow_type(String show_type) {
				this.show_type = show_type;
			}

			public void setPlaytime(String playtime) {
				this.playtime = playtime;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setAction_name(String action_name) {
				this.action_name = action_name;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setLrc(String lrc) {
				this.lrc = lrc;
			}

			public void setType_name(String type_name) {
				this.type_name = type_name;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setAction_param(String action_param) {
				this.action_param = action_param;
			}

			public void setAction_type(String action_type) {
				this.action_type = action_type;
			}

			public void setSort(String sort) {
				this.sort = sort;
			}

			public String getShow_type() {
				return show_type;
			}

			public String getPlaytime() {
				return playtime;
			}

			public String getIcon() {
				return icon;
			}

			public String getTitle() {
				return title;
			}

			public String getDescription() {
				return description;
			}

			public String getAction_name() {
				return action_name;
			}

			public String getUrl() {
				return url;
			}

			public String getLrc() {
				return lrc;
			}

			public String getType_name() {
				return type_name;
			}

			public String getId() {
				return id;
			}

			public String getAction_param() {
				return action_param;
			}

			public String getAction_type() {
				return action_type;
			}

			public String getSort() {
				return sort;
			}
		}

		/**
		 * One reading item with title, description and thumb, plus board and boardid as two
		 * separate Strings that nothing here keeps in agreement.
		 */
		public static class ReadEntity implements Serializable {
			private String thumb;
			private String board;
			private String id;
			private String boardid;
			private String description;
			private String title;

			public void setThumb(String thumb) {
				this.thumb = thumb;
			}

			public void setBoard(String board) {
				this.board = board;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setBoardid(String boardid) {
				this.boardid = boardid;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getThumb() {
				return thumb;
			}

			public String getBoard() {
				return board;
			}

			public String getId() {
				return id;
			}

			public String getBoardid() {
				return boardid;
			}

			public String getDescription() {
				return description;
			}

			public String getTitle() {
				return title;
			}
		}

		/**
		 * One ad item: an img string and the same action_type, action_param and action_name triple
		 * that TaskEntity uses.
		 */
		public static class AdEntity implements Serializable {
			private String img;
			private String action_type;
			private String action_param;
			private String action_name;

			public void setImg(String img) {
				this.img = img;
			}

			public void setAction_type(String action_type) {
				this.action_type = action_type;
			}

			public void setAction_param(String action_param) {
				this.action_param = action_param;
			}

			public void setAction_name(String action_name) {
				this.action_name = action_name;
			}

			public String getImg() {
				return img;
			}

			public String getAction_type() {
				return action_type;
			}

			public String getAction_param() {
				return action_param;
			}

			public String getAction_name() {
				return action_name;
			}
		}
	}

	/**
	 * It has the same fields as FindBean.ResultEntity but is a distinct class, so an instance of
	 * one cannot be assigned to the other.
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
}
