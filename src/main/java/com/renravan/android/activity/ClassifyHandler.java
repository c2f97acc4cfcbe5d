/*
 * Handles messages for BaByFaceClassify: code 129827636 stores msg.arg2 as month and requests
 * data, and code 155398276 stores the PageResult, reloads day ids and refreshes the adapter.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.PageResult;

final class ClassifyHandler extends Handler
{

	ClassifyHandler(BaByFaceClassify activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 129827636: 
			activity.month = msg.arg2;
			activity.requestData();
			break;

		case 155398276: 
			activity.dataModel = (PageResult) msg.obj;
			activity.loadDayIds();
			// index becomes 0 when the label is null, empty or the literal text "null", and 1
			// otherwise.
			if (activity.dataModel.label == null || activity.dataModel.label.equals("")
					|| activity.dataModel.label.equals("null"))
				activity.index = 0;
			else
				activity.index = 1;
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

	final BaByFaceClassify activity;
}
