/*
 * Bridges a web page's script and the app: it pushes a favorite state into the page by evaluating
 * a JavaScript call, shares an article, and records favorite toggles. The login id is read once in
 * the constructor, so a login made later is not seen by an existing instance. addFav updates the
 * local works row and the alarm, starts a CollectWorksTask only when a login id is stored, reports
 * action 23, and finally posts CALLBACK_LOVE to the handler.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.webkit.WebView;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.CollectWorksTask;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.tool.AlarmHelper;
import com.renravan.android.tool.Logger;

public class AndroidForJs {

	public void setartic_cless(int cid) {
		this.cid = cid;
	}

	int cid;

	public static final int CALLBACK_LOVE = 981721;

	Context mContext;
	Handler pHandler;
	public long userid = -1;
	ActionNotifier qasService;
	SharedPreferences setPreferences;

	/** The bridge of a web page that has no category and no screen handler (ActivityWeb). */
	public AndroidForJs(Context context) {
		this(context, new Handler(), 0);
	}

	/**
	 * A cid of -1 is turned into 0, so share and sync calls from this bridge never receive -1.
	 */
	public AndroidForJs(Context context, Handler pHandler, int cid) {
		this.cid = cid;
		if (this.cid == -1)
			this.cid = 0;
		this.mContext = context;
		this.pHandler = pHandler;
		qasService = new ActionNotifier(mContext);

		setPreferences = mContext.getSharedPreferences("userdata",
				Context.MODE_PRIVATE);
		userid = setPreferences.getLong("loginid", -1);
	}
	String TAG ="AndroidForJs";

	public void love(WebView mainView, int i) {
		Logger.info(TAG, "addordel = "+i);
		// The page must define appLove; the flag arrives as the quoted string '1' or '0'.
		mainView.loadUrl("javascript:appLove('" + i + "')");
	}
	public void love(WebView mainView, boolean addordel) {

		if (addordel)
			love(mainView,1);
		else
			love(mainView,0);
	}
	public void Share(String articurl, String title) {
		
		Logger.info(TAG, "url = "+articurl+"  title = "+title);
		ShareUtil.shareArticle(mContext, cid, articurl, title);
	}

	public void addFav(String articurl, String title, String bAdd, String strid) {

		
		Logger.info(TAG, "url = "+articurl+"  title = "+title+"  bAdd = "+bAdd+"  id = "+strid);

// tag 1 marks an add and 2 a removal; it becomes the mode passed to CollectWorksTask.
int tag = 0;
		// Only the exact string "1" adds; any other value, "0" included, removes. A null bAdd
		// throws NullPointerException, and strid must parse as a long or Long.valueOf throws
		// NumberFormatException.
		if (bAdd.equals("1")) {
			DaoManage.GetDao(mContext).uodateReadWorks(Long.valueOf(strid),1);
			AlarmHelper.update(mContext, true);
			tag = 1;
		}
		else {
			tag =2;
			DaoManage.GetDao(mContext).uodateReadWorks(Long.valueOf(strid),0);
			AlarmHelper.update(mContext, false);

		}
		// The row is read back after the update, so the task sends the updated state.
		ReadWorks LocalWorks = DaoManage.GetDao(mContext)
				.getWorksData(Long.valueOf(strid));
		ReadWorks[] Works = { LocalWorks };
		// -1 means no stored login, so only the local database and alarm change.
		if (userid != -1)
		new CollectWorksTask(mContext, pHandler, tag, Works,
				userid,cid).execute();
		// The payload joins id and flag, for example "42|1".
		qasService.notifyAction(23, strid+"|"+bAdd);
		pHandler.sendEmptyMessage(CALLBACK_LOVE);
	}

}
