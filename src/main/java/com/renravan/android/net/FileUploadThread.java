package com.renravan.android.net;

import com.renravan.android.tool.Logger;

final class FileUploadThread extends Thread
{

    FileUploadThread(FileUploader fileuploader)
    {
        super();
        task = fileuploader;
    }

    @Override
    public final void run()
    {
        try
        {
            sleep(7000L);
            Logger.debug(task.tag, "\u5F00\u59CB");
            task.postFile(task.url);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
    }

    final FileUploader task;
}
