package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

final class FileUploadHandler extends Handler
{

    FileUploadHandler(FileUploader fileuploader)
    {
        super();
        task = fileuploader;
    }

    @Override
    public final void handleMessage(Message message)
    {
        int what = message.what;
    }

    final FileUploader task;
}
