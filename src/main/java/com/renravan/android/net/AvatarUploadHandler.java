package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadHandler extends Handler
{

    AvatarUploadHandler(AvatarUploader avataruploader)
    {
        super();
        task = avataruploader;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1101:
        {
            String response = (String)message.obj;
            Message message1 = new Message();
            try
            {
                JsonWrapper jsonwrapper = new JsonWrapper(new JSONObject(response));
                if(jsonwrapper.getObject("result").getInt("resultCode") == 1)
                {
                    JsonWrapper content = new JsonWrapper(jsonwrapper.getObject("content"));
                    switch(content.getInt("re"))
                    {
                    case 1: // '\001'
                        message1.what = 132398276;
                        message1.obj = content.getString("uimg");
                        break;

                    default:
                        message1.what = 15332277;
                        break;
                    }
                }
                else
                {
                    message1.what = 15332277;
                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                message1.what = 15332277;
            }
            task.callback.sendMessage(message1);
            break;
        }

        default:
            break;
        }
    }

    final AvatarUploader task;
}
