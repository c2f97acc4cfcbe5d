/*
 * Keeps MusicNewYiJian.selectedList in step with selection messages. Each entry is a two-element
 * Long array holding an id from msg.obj and a model from msg.arg2. One code appends such a pair
 * and the other removes entries matching both values; each then refreshes the done button.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

/** 一键播放 选中信息 */
final class YiJianHandler extends Handler
{
    YiJianHandler(MusicNewYiJian activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
		    case 276382913:
		    	Long did = (Long)msg.obj;
				// arg2 is widened to long before boxing, so it is a Long and can equal stored
				// values; a boxed Integer never equals a Long.
				Long model = (long) msg.arg2;
		    	for (int j = 0; j < activity.selectedList.size(); j++)
		        {
		            // Matching uses Long.equals, so id and model must both match by value; msg.obj
		            // must be a Long or the cast throws.
		            if (activity.selectedList.get(j)[0].equals(did))
		            	if (activity.selectedList.get(j)[1].equals(model))
		                    activity.selectedList.remove(activity.selectedList.get(j));
		        }
		    	Logger.info(activity.TAG, "DATA_DEL  id = " + did + "  model = " + model);
		    	activity.updateDoneButton();
		    	break;
		    case 276382912:
		    	Long[] data = new Long[2];
		    	data[0] = (Long)msg.obj;
				// The model is widened to long the same way, so removal can later match it.
				data[1] = (long) msg.arg2;
				activity.selectedList.add(data);
				
				Logger.info(activity.TAG, "DATA_ADD  id = " + data[0] + "  model = " + data[1]);
				activity.updateDoneButton();
				break;
		}
    }
    
    final MusicNewYiJian activity;
}
