/*
 * Routes BaMa_Classify results by msg.what on the looper of the thread that built it. A
 * CategoryInfo payload is loaded into groups before the adapter is rebuilt, and two other codes
 * show a failure or no-content alert.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.CategoryInfo;
import com.renravan.android.tool.AlarmHelper;

/** 分类页消息处理 */
final class BaMaClassifyHandler extends Handler
{
    BaMaClassifyHandler(BaMa_Classify activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
		    case 155398276:
		        // obj is cast without a check, so the sender must put a CategoryInfo in it.
		        activity.loadGroups((CategoryInfo)msg.obj);
		        activity.setupAdapter();
		        break;
		    case 15398277:
		    	AlarmHelper.showRequestFailed(activity.getApplicationContext());
		    	break;
		    case 15398278:
		    	AlarmHelper.showNoContent(activity.getApplicationContext());
		    	break;
		    // Unknown codes are ignored.
		    default:
		    	break;
		}
    }
    
    final BaMa_Classify activity;
}
