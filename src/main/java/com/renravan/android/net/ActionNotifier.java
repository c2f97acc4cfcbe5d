/*
 * Records user actions as log entries. The constructor reads the "channel" meta-data value and
 * seeds a shared map with device and user ids. Each notifyAction call then adds the channel, time,
 * action code, description and, once one has been measured, the session stay time, and writes the
 * whole map to LocalLog. Actions 1 and 3 restart the session clock, and actions 2 and 4 measure
 * the time since it started. The map is reused across calls, so keys from earlier calls stay until
 * a later call overwrites them.
 */
package com.renravan.android.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.renravan.android.tool.AppUtils;
import com.renravan.net.LocalLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ActionNotifier {
	Map params;

	Context context;
	String tag = "QAS";
	private int action;
	public String description;
	public long timestamp;

	private long sessionStart;
	public long stayTime;
	private SimpleDateFormat dateFormat;
	public static String channel = "";

	public ActionNotifier(Context context) {
		this.context = context;
		this.sessionStart = System.currentTimeMillis();
		
		PackageManager pm = context.getPackageManager();  
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// channel is static, so every instance logs the value read by the most recently
			// constructed one.
			channel = appInfo.metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  

		params = new HashMap();
		// Index 0 of the returned array is stored as the device and index 1 as the user id.
		String[] Infos = AppUtils.getDeviceInfo(this.context); 

		params.put("userid", Infos[1]);
		params.put("device", Infos[0]);
	}

	public final void notifyAction(int action, String description) {
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			this.action = action;
			this.description = description;
			ArrayList info = new ArrayList();
			
			this.timestamp = System.currentTimeMillis();
			switch(action) {
			// session starts
			case 1:
			case 3:
				this.sessionStart = System.currentTimeMillis();
				break;
			// session ends
			case 2:
			case 4:
				// Example: a start at 10000 ms and an end at 25000 ms give a stayTime of 15000.
				this.stayTime = System.currentTimeMillis() - this.sessionStart;
				break;
			default:
				break;
			}
	
			info.add(new String[]{"channel", channel});
			info.add(new String[]{"time", this.dateFormat.format(new Date())});
			info.add(new String[]{"action", "" + action});
			info.add(new String[]{"description", "" + description});

			// stayTime is not cleared here, so after the first session end each later entry
			// repeats the last measured value.
			if(this.stayTime != 0) {
				info.add(new String[]{"stayTime", "" + this.stayTime});
			}

			for(int i=0; i<info.size(); i++)
				params.put(((String[])info.get(i))[0], ((String[])info.get(i))[1]);	
			LocalLog.log(params.toString());
		}
}
