/*
 * Gathers a user's local records into form parameters and posts them with an HttpUploadTask. The
 * constructor seeds params with a uid pair and reads device info. buildCollectJson and
 * buildBabyJson each read one table through DaoManage and return a {name, json} pair, and
 * buildBabyJson also fills coverPaths. Neither builder adds its pair to params itself. submit
 * sends whatever params and coverPaths hold when it is called, with handler, a LoginResultHandler
 * bound to this object, receiving the result.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.net.HttpUploadTask;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.CategoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据表上传包
 * 
 */
public final class UserDataUploader {
	public Handler callbackHandler;// 回送适配器
	public String uploadTag = "UpdateUserData";
	Handler handler;
	String[] deviceInfo;
	Context context;
	/**
	 * Each entry is a two-element String[] of name and value; the uid pair is always first.
	 */
	ArrayList params;// 参数
	/**
	 * Full paths of baby cover images, filled by buildBabyJson and handed to HttpUploadTask
	 * together with params.
	 */
	ArrayList coverPaths;
	long userId;

	public UserDataUploader(Context c, Handler callback, long id) {
		// LoginResultHandler is given this uploader, so upload results reach the object that holds
		// callbackHandler.
		this.handler = new LoginResultHandler(this);
		this.context = c;
		this.callbackHandler = callback;

		this.userId = id;

		// Index 1 of this array is written as the mac field of every baby record.
		this.deviceInfo = AppUtils.getDeviceInfo(this.context);// 请求MAC地址

		this.params = new ArrayList<String[]>();
		this.coverPaths = new ArrayList<String>();

		// The id is turned into text by concatenation, so 42 becomes "42".
		String[] uid = { "uid", userId + "" };
		this.params.add(uid);
	}

	/**
	 * 提交任务
	 * */
	public final void submit() {
		new HttpUploadTask(context, "http://www.appsite.example/client/up_down.php", this.handler, this.params, coverPaths);
	}

	/**
	 * 收藏JSON
	 * */
	public final String[] buildCollectJson() {
		JSONArray array = new JSONArray();

		// Each collected work yields one JSON object. A JSONException is printed, and the partly
		// filled object is still added to the array.
		List cols = DaoManage.GetDao(this.context).getCollectWorks();
		for (int i = 0; i < cols.size(); i++) {
			JSONObject data = new JSONObject();
			ReadWorks work = (ReadWorks) cols.get(i);
			try {
				data.put("aid", "" + work.getListid());
				data.put("pid", "" + CategoryUtil.getParentId(work.getClassify()));
				data.put("title", "" + work.getName());
				// ctime is the time the JSON is built, not when the work was collected, so all
				// entries from one call carry nearly the same value.
				data.put("ctime", "" + System.currentTimeMillis());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(data);
		}

		// An empty table gives {"collect", "[]"}.
		return new String[] { "collect", array.toString() };
	}

	/**
	 * 宝宝表JSON
	 * */
	public final String[] buildBabyJson() {
		JSONArray array = new JSONArray();

		// Works like buildCollectJson, one object per baby, with the same handling of
		// JSONException.
		List babys = DaoManage.GetDao(this.context).getBabydata();
		for (int i = 0; i < babys.size(); i++) {
			JSONObject data = new JSONObject();
			BabyData baby = (BabyData) babys.get(i);
			try {
				data.put("babyid", "" + baby.getBagbyid());
				data.put("mac", this.deviceInfo[1]);
				data.put("name", baby.getName());
				data.put("sex", "" + baby.getSex());
				data.put("birthday", "" + baby.getBirthday());
				data.put("lasttime", "" + baby.getTimestamp());
				// Only the file name goes into the JSON, e.g. "/sdcard/x/b1.jpg" gives "b1.jpg";
				// the full path of a set cover goes to coverPaths. coverPaths grows on every call, so calling
				// this twice adds each cover twice.
				String[] temp = baby.getCover().split("/");
				data.put("img", "" + temp[temp.length - 1]);
				// 添加图片路径
				if (!baby.getCover().equals(""))
					coverPaths.add(baby.getCover());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(data);
		}

		// An empty table gives {"babyarray", "[]"}, and coverPaths is left unchanged.
		return new String[] { "babyarray", array.toString() };
	}
}
