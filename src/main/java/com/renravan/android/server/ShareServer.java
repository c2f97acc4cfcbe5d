/*
 * A service that reads the int extra "state" from each start intent and does one job per value.
 * Values 15, 16 and 19 open share content through `ShareHelper`, 12 starts a `ShareTask` with this
 * service's handler, and 17 adds or removes a favourite in the local database. `ShareSDK` is set
 * up once in `onCreate`, before commands are handled. `onBind` returns null, so the service cannot
 * be bound.
 */
package com.renravan.android.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.renravan.android.LoginAndShare.ShareHelper;
import com.renravan.android.activity.BaseApplication;
import com.renravan.android.task.ShareTask;
import com.renravan.android.util.LogUtil;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;

public class ShareServer extends Service {

	public final String tag = "ShareServer";
	
    /**
     * Passed to each `ShareTask` started by state 12.
     */
    Handler handler = new ShareHandler(this);

	@Override
	public IBinder onBind(Intent arg0) {
		LogUtil.E(tag, "onBind");
		return null;
	}
	
	@Override
	public void onCreate() {
		LogUtil.E(tag, "onCreate");
		 ShareSDK.initSDK(this.getApplicationContext());
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing "state" extra gives 0, which matches no case, so nothing is done.
		int cur = 0;
		// A null intent throws at `getIntExtra`. The catch prints it, and the method still returns
		// the superclass result.
		try {
			cur = intent.getIntExtra("state", 0);
			switch (cur) {
			case 15:
				String url = intent.getStringExtra("url");
				String tital = intent.getStringExtra("tital");
				ShareHelper.showCePing(getApplicationContext(), url, tital);
				break;
			case 16:
				String logoUrl = intent.getStringExtra("activityimgUrl");
				String activityTital = intent.getStringExtra("activityTitle");
				String desc = intent.getStringExtra("activityShareDesc");
				String huodongurl = intent.getStringExtra("url");
				// Argument order is image URL, page URL, title, then description.
				ShareHelper.showHuoDong(getApplicationContext(), logoUrl, huodongurl, activityTital , desc);
				break;
			case 19:
				String shareUrl = intent.getStringExtra("url");
				String shareTitle = intent.getStringExtra("tital");
				String shareDesc = intent.getStringExtra("desc");
				String shareImgUrl = intent.getStringExtra("imgUrl");
				LogUtil.E(tag, "shareData  url="+shareUrl+"   title="+shareTitle+"  desc="+shareDesc+"   imgurl="+shareImgUrl);
				// Uses the same helper as state 16, but reads the extras "imgUrl", "url", "tital"
				// and "desc".
				ShareHelper.showHuoDong(getApplicationContext(), shareImgUrl, shareUrl, shareTitle , shareDesc);
				break;
			case 12:
				Log.e("sharelog", "111111111111111111111");
                new ShareTask(this,handler,intent);
                break;
			case 17:
				intent.getStringExtra("url");
				String typeTitle = intent.getStringExtra("title");
				String bAdd = intent.getStringExtra("bAdd");
				String musicID = intent.getStringExtra("id");
				// An id of "-1" ends the call here, returning 0 instead of the superclass result,
				// and nothing is written.
				if("-1".equals(musicID))
				{
					// 无效ID时直接返回，不调用父类
					return 0;
				}
				// Any value other than "1" takes the removal branch. A missing "bAdd" extra throws
				// here and is caught, so nothing is written.
				if(bAdd.equals("1"))//添加收藏
				{
					// A non-numeric id throws `NumberFormatException` while parsing. The catch
					// prints it, so no row is written and no toast is shown.
					ReadWorks mReadWorks = new ReadWorks(null, Long.valueOf(Long.parseLong(musicID)), System.currentTimeMillis(), typeTitle, "0",1L);
					// 插入数据到数据库里
					DaoManage.GetDao(getApplicationContext()).insertReadWorks(mReadWorks);
					// 更改数据库同个ID的值
					DaoManage.GetDao(getApplicationContext()).uodateReadWorks(Long.valueOf(musicID), 1);
					 Toast.makeText(getApplicationContext(), "已经收藏", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The last argument, 0L, matches the 0 passed to `uodateReadWorks` below, as
					// 1L matches 1 in the add branch.
					ReadWorks mReadWorks = new ReadWorks(null, Long.valueOf(Long.parseLong(musicID)), System.currentTimeMillis(), typeTitle, "0",0L);
					DaoManage.GetDao(getApplicationContext()).insertReadWorks(mReadWorks);
					// 更改数据库同个ID的值
					DaoManage.GetDao(getApplicationContext()).uodateReadWorks(Long.valueOf(musicID), 0);
					 Toast.makeText(getApplicationContext(), "已从收藏删除", Toast.LENGTH_SHORT).show();
				}
				// Clears the greenDAO session's cached entities, so later reads load the rows just
				// written rather than stale cached objects.
				BaseApplication.getDaoSession(getApplicationContext()).clear();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return super.onStartCommand(intent, flags, startId);
	}

}
