package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentHandler extends Handler
{

    CommentHandler(CommentSubmitter commentsubmitter)
    {
        super();
        task = commentsubmitter;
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
                Logger.debug(task.tag, (new StringBuilder("SUCCESS ")).append(response).toString());
                if(response != null && !response.equals(""))
                {
                    JSONObject jsonobject = new JSONObject(response);
                    new JsonWrapper(jsonobject);
                    break;
                }
                Logger.error(task.tag, "ReturnString ERROR");
                task.callback.sendEmptyMessage(13398277);
                break;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                task.callback.sendEmptyMessage(13398277);
                break;
            }

        case 1762832:
            Logger.error(task.tag, (new StringBuilder(" msg.obj ERROR ")).append((String)message.obj).toString());
            task.callback.sendEmptyMessage(13398277);
            break;

        default:
            break;
        }
    }

    final CommentSubmitter task;
}
