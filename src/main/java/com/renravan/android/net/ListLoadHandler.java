package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class ListLoadHandler extends Handler
{

    ListLoadHandler(MusicRecommendTask task1)
    {
        super();
        task = task1;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1762831:
            try
            {
                String response = (String)message.obj;
                Logger.debug(task.TAG, (new StringBuilder("SUCCESS ")).append(response).toString());
                if(response != null && !response.equals(""))
                {
                    JSONObject jsonobject = new JSONObject(response);
                    JsonWrapper jsonwrapper = new JsonWrapper(jsonobject);
                    int resultCode = jsonwrapper.getObject("result").getInt("resultCode");
                    Logger.debug(task.TAG, "dd = " + resultCode);
                    if(resultCode == 1)
                    {
                        DataEvent list = ResponseParser.parseRecords(jsonwrapper.getArray("content"), task.context);
                        if(list != null && list.getCount() != 0)
                        {
                            Message message1 = new Message();
                            message1.what = 115533276;
                            message1.arg1 = jsonwrapper.getInt("totalRecords");
                            message1.obj = list;
                            task.callback.sendMessage(message1);
                            break;
                        }
                        task.callback.sendEmptyMessage(11534277);
                        break;
                    }
                    String resultDesc = jsonwrapper.getString("resultDesc");
                    Logger.error(task.TAG, (new StringBuilder("resultDesc")).append(resultDesc).toString());
                    task.callback.sendEmptyMessage(11534277);
                    break;
                }
                Logger.error(task.TAG, "ReturnString ERROR");
                task.callback.sendEmptyMessage(11534277);
                break;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                task.callback.sendEmptyMessage(11534277);
                break;
            }

        case 1762832:
            Logger.error(task.TAG, (new StringBuilder(" msg.obj ERROR ")).append((String)message.obj).toString());
            task.callback.sendEmptyMessage(11534277);
            break;

        default:
            break;
        }
    }

    final MusicRecommendTask task;
}
