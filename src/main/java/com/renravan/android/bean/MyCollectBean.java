package com.renravan.android.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One collected article of get_collects_by_uid.php: {"id","title","content","imgurl"}.
 */
public class MyCollectBean {
	private String id;
	private String title;
	private String content;
	private String imgurl;

	/**
	 * The reply is the envelope {"result":{...},"content":[...]}; its content list is returned,
	 * empty when the reply holds none or can't be read.
	 */
	public static List<MyCollectBean> getMyCollectBeanFromJson(String json) {
		List<MyCollectBean> collects = new ArrayList<MyCollectBean>();
		try {
			JSONArray content = new JSONObject(json).optJSONArray("content");
			for (int i = 0; content != null && i < content.length(); i++) {
				JSONObject item = content.getJSONObject(i);
				MyCollectBean bean = new MyCollectBean();
				bean.id = item.optString("id");
				bean.title = item.optString("title");
				bean.content = item.optString("content");
				bean.imgurl = item.optString("imgurl");
				collects.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return collects;
	}

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getImgurl() {
		return imgurl;
	}
}
