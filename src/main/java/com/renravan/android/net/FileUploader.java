package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;
import com.renravan.net.LocalLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileUploader
{
    String tag = "ThreadPostFile";
    private String testImagePath = "/sdcard/testimg.jpg";
    String url = "http://api.example/client/behavior2.php";
    Handler handler = new FileUploadHandler(this);
    Thread thread = new FileUploadThread(this);
    Context context;
    String fileName;
    private String filePath;

    public FileUploader(Context context1)
    {
        context = context1;
        fileName = (new StringBuilder(String.valueOf(LocalLog.baseDir))).append(System.currentTimeMillis()).append("_").append(AppUtils.getDeviceInfo(context1)[1]).append(".txt").toString();
        File file = new File(fileName);
        File logFile = new File(LocalLog.logFilePath);
        // Move the current log to a timestamped file and upload it in the background
        if(logFile.exists())
        {
            if(!file.exists())
                try
                {
                    file.createNewFile();
                }
                catch(IOException ioexception)
                {
                    ioexception.printStackTrace();
                }
            logFile.renameTo(file);
            logFile.delete();
            filePath = fileName;
            thread.start();
        }
    }

    public final void postFile(String s)
    {
        try
        {
            HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
            httpurlconnection.setChunkedStreamingMode(0x20000);
            httpurlconnection.setDoInput(true);
            httpurlconnection.setDoOutput(true);
            httpurlconnection.setUseCaches(false);
            httpurlconnection.setRequestMethod("POST");
            httpurlconnection.setRequestProperty("Connection", "Keep-Alive");
            httpurlconnection.setRequestProperty("Charset", "UTF-8");
            httpurlconnection.setRequestProperty("Content-Type", (new StringBuilder("multipart/form-data;boundary=")).append("******").toString());
            DataOutputStream dataoutputstream = new DataOutputStream(httpurlconnection.getOutputStream());
            dataoutputstream.writeBytes((new StringBuilder(String.valueOf("--"))).append("******").append("\r\n").toString());
            dataoutputstream.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\"" + filePath.substring(filePath.lastIndexOf("/") + 1) + "\"\r\n");
            dataoutputstream.writeBytes("\r\n");
            FileInputStream fileinputstream = new FileInputStream(filePath);
            byte abyte0[] = new byte[8192];
            do
            {
                int i = fileinputstream.read(abyte0);
                if(i == -1)
                {
                    fileinputstream.close();
                    dataoutputstream.writeBytes("\r\n");
                    dataoutputstream.writeBytes((new StringBuilder(String.valueOf("--"))).append("******").append("--").append("\r\n").toString());
                    dataoutputstream.flush();
                    InputStream inputstream = httpurlconnection.getInputStream();
                    InputStreamReader inputstreamreader = new InputStreamReader(inputstream, "utf-8");
                    (new BufferedReader(inputstreamreader)).readLine();
                    Logger.debug(tag, "\u5B8C\u6210");
                    dataoutputstream.close();
                    inputstream.close();
                    return;
                }
                dataoutputstream.write(abyte0, 0, i);
            } while(true);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
