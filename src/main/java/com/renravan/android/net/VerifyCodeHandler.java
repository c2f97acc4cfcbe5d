package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyCodeHandler extends Handler
{

    VerifyCodeHandler(VerifyCodeRequest verifycoderequest)
    {
        super();
        task = verifycoderequest;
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
                    JsonWrapper jsonwrapper = new JsonWrapper(jsonobject);
                    int resultCode = jsonwrapper.getObject("result").getInt("resultCode");
                    Logger.debug(task.tag, "dd = " + resultCode);
                    if(resultCode == 1)
                    {
                        String sn = jsonwrapper.getObject("content").getString("sn");
                        Message message1 = new Message();
                        message1.what = 139276;
                        message1.obj = sn;
                        task.callback.sendMessage(message1);
                        break;
                    }
                    String resultDesc = jsonwrapper.getString("resultDesc");
                    Logger.error(task.tag, (new StringBuilder("resultDesc")).append(resultDesc).toString());
                    task.callback.sendEmptyMessage(15377);
                    break;
                }
                Logger.error(task.tag, "ReturnString ERROR");
                task.callback.sendEmptyMessage(15377);
                break;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                task.callback.sendEmptyMessage(15377);
                break;
            }

        case 1762832:
            Logger.error(task.tag, (new StringBuilder(" msg.obj ERROR ")).append((String)message.obj).toString());
            task.callback.sendEmptyMessage(15377);
            break;

        default:
            break;
        }
    }

    final VerifyCodeRequest task;
}
