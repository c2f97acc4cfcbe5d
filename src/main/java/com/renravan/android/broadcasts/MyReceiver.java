/*
 * Handles two kinds of broadcast for audio playback. An OPEN action reads the saved play list from
 * the DAO, updates the remembered first-item id and a wrapping play index, and opens the MP3
 * player activity with those values and the incoming "listid". For any action other than a new
 * outgoing call, it reads the phone's call state. When the phone is idle and MediaMP3Server is
 * running, it sends a broadcast to MediaMP3Server.PhoneStatRec. lastPlayId and playIndex are
 * instance fields, so they last only as long as this receiver object.
 */
package com.renravan.android.broadcasts;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.util.LogUtil;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;

import java.util.List;

public class MyReceiver extends BroadcastReceiver {

	private static  boolean isDebug = false;

	private Context context;


	private String TAG = "MyReceiver";

	private List<ActionPlayMusic> actionPlayList;

	/* 上次播放的音频资源ID */
	long lastPlayId;

	/* 音频播放的序号 */
	int playIndex;

	private static String valueString = null;

	/* 判断MediaMP3Server 这个服务是否在运行 */
	private boolean isMediaServerRunning()
	{
		// Reads the context field set by onReceive, so it must be called only after that
		// assignment. It matches the service class name exactly.
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++)
		{
			if (runningService.get(i).service.getClassName().equals(
					"com.renravan.android.server.MediaMP3Server"))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, including from the DAO, is printed and dropped.
		try{
			// Assigned first because isMediaServerRunning depends on this field.
			this.context=context;

			LogUtil.E(TAG, "******MyReceiver OnReceive******");


			if("com.renravan.android.server.OPEN".equals(intent.getAction())){
				actionPlayList = DaoManage.GetDao(BaseApplication.getApplication()).getActionPlayList();//列表歌曲;
				LogUtil.E("nc", "MyReceiver --> Action open!!!");
				Intent intentss = new Intent();
				intentss.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// lastPlayId takes the cid of the first list entry whenever the two differ. It
				// keeps its previous value, 0 initially, when the list is empty.
				if (actionPlayList.size() != 0 && lastPlayId != actionPlayList.get(0).getCid().longValue())
				{
					lastPlayId = actionPlayList.get(0).getCid();
				}

				if (actionPlayList.size() != 0)
				{
					// Advance, wrap by the list size, then subtract one and clamp at zero. With 3
					// items, playIndex 0 gives 1%3=1, then 0. playIndex 1 gives 2%3=2, then 1.
					// playIndex 2 gives 3%3=0, then -1, which is clamped to 0.
					playIndex = playIndex + 1;
					playIndex = playIndex % actionPlayList.size();
					playIndex -= 1;
					if (playIndex < 0)
					{
						playIndex = 0;
					}
				} else
				{
					playIndex = 0;
				}
				// -2 is the default when the broadcast has no "listid". The value is forwarded to
				// the player as is.
				long valuecid = intent.getLongExtra("listid", -2);

				intentss.putExtra("palyid", lastPlayId);
				intentss.putExtra("position", playIndex);
				intentss.putExtra("listid", valuecid);
				LogUtil.E("musiccc", "playid  = " + lastPlayId + "    index=" + playIndex + "     listid=" + valuecid);
				intentss.setClass(BaseApplication.getApplication(), MediaPlayerMP3_S_.class);
				BaseApplication.getApplication().startActivity(intentss);


			}



			// Every action except a new outgoing call, OPEN included, continues to the call-state
			// check.
			if(!intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){

				TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				switch (tm.getCallState()) {
					case TelephonyManager.CALL_STATE_OFFHOOK:
						break;
					case TelephonyManager. CALL_STATE_RINGING:
						break;
					case TelephonyManager.CALL_STATE_IDLE:
						if (isDebug) {
							Log.i(TAG, "incoming IDLE");
						}
						LogUtil.E(TAG,"isServiceRunning="+ isMediaServerRunning());
						// The player service is notified only when no call is active, through an
						// explicit broadcast to its PhoneStatRec receiver.
						if (isMediaServerRunning())
						{
							Intent intentserver = new Intent();
							intentserver.setClass(BaseApplication.getApplication(),
									MediaMP3Server.PhoneStatRec.class);
							BaseApplication.getApplication().sendBroadcast(intentserver);
						}
						break;
					default:break;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}



}
