package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.UserInfo;
import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class PhoneLoginHandler extends Handler
{

    PhoneLoginHandler(PhoneLoginTask phonelogintask)
    {
        super();
        task = phonelogintask;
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
                        Message message1 = new Message();
                        switch(jsonwrapper.getObject("content").getInt("re"))
                        {
                        case 0: // '\0'
                            message1.what = 53421137;
                            break;

                        case 1: // '\001'
                        {
                            message1.what = 13913276;
                            JsonWrapper content = new JsonWrapper(jsonwrapper.getObject("content"));
                            UserInfo user = new UserInfo();
                            user.userId = content.getLong("id");
                            user.name = content.getString("name");
                            user.tel = content.getString("tel");
                            user.icon = content.getString("uimg");
                            message1.obj = user;
                            break;
                        }

                        case 2: // '\002'
                            message1.what = 53421138;
                            break;

                        case 3: // '\003'
                            message1.what = 53421139;
                            break;

                        default:
                            break;
                        }
                        task.callback.sendMessage(message1);
                        break;
                    }
                    String resultDesc = jsonwrapper.getString("resultDesc");
                    Logger.error(task.tag, (new StringBuilder("resultDesc")).append(resultDesc).toString());
                    task.callback.sendEmptyMessage(53421140);
                    break;
                }
                Logger.error(task.tag, "ReturnString ERROR");
                task.callback.sendEmptyMessage(53421140);
                break;
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                task.callback.sendEmptyMessage(53421140);
                break;
            }

        case 1762832:
            Logger.error(task.tag, (new StringBuilder(" msg.obj ERROR ")).append((String)message.obj).toString());
            task.callback.sendEmptyMessage(53421140);
            break;

        default:
            break;
        }
    }

    final PhoneLoginTask task;
}
