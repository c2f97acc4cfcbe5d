package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;
import com.renravan.net.FormFile;
import com.renravan.net.HttpUploader;

import java.util.Map;

final class AvatarUploadThread extends Thread
{

    AvatarUploadThread(AvatarUploader avataruploader)
    {
        super();
        task = avataruploader;
    }

    @Override
    public final void run()
    {
        Logger.debug(task.tag, "\u5F00\u59CB");
        try
        {
            String s = task.url;
            Map params = task.params;
            FormFile aformfile[] = task.parts;
            Handler handler = task.listener;
            String response = HttpUploader.upload(s, params, aformfile);
            Message message = new Message();
            message.what = 1101;
            message.obj = response;
            task.listener.sendMessage(message);
            Logger.debug(task.tag, "\u7ED3\u675F");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            task.callback.sendEmptyMessage(15332277);
        }
    }

    final AvatarUploader task;
}
