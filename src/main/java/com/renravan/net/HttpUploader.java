/*
 * Sends a multipart/form-data POST over a raw socket and returns the response from its first "{".
 * Content-Length is computed before anything is sent, so calculateFileSize must count the file
 * parts byte for byte as upload later writes them; text parts are measured from the same string
 * that is sent. After the headers it writes text parts, file parts in 1024-byte chunks, and the
 * closing boundary, then reads the whole reply, status line and headers included, joined without
 * line breaks.
 */
package com.renravan.net;

import com.renravan.android.tool.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class HttpUploader
{	
	static String TAG ="HttpRequestUtil";
    /**
     * The boundary must not occur inside any part's data.
     */
    private static final String BOUNDARY = "---------------------------7da2137580612";
    /**
     * 直接通过HTTP协议以multipart/form-data格式提交数据到服务器
     * 
     * @param path
     *            上传路径
     * @param params
     *            请求参数 key为参数名 value为参数值
     * @param files
     *            上传文件
     * @return 响应内容中从第一个"{"开始的部分
     */
    public static String upload(final String path, final Map params, final FormFile[] files)
            throws IOException
    {
        // Computed first, because the header must carry the total length before the body is
        // written.
        final int fileDataLength = calculateFileSize(files);
        final StringBuilder textEntity = new StringBuilder();
        if ((params != null) && (!params.isEmpty()))
        {
            // Each entry becomes "--BOUNDARY\r\n", a Content-Disposition line, a blank line, the
            // value and "\r\n"; values are appended with toString, so a null value is sent as
            // "null".
            for (final Iterator iterator = params.entrySet().iterator(); iterator.hasNext();)
            {
                final Entry entry = (Entry) iterator.next();
                textEntity.append("--").append(BOUNDARY).append("\r\n");
                textEntity.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                textEntity.append(entry.getValue());
                textEntity.append("\r\n");
                Logger.info(TAG, entry.getKey()+" = "+entry.getValue());
            }
        }

        // 得到请求的内容长度
        final int dataLength = fileDataLength + textEntity.toString().getBytes().length;
        // 内容结束
        final String endline = "--" + BOUNDARY + "--\r\n";
        final int endLength = endline.getBytes().length;
        // For example, 120 text bytes plus 5200 file-part bytes give 5320, and endLength for the
        // closing boundary is added on top.
        final int contentLength = dataLength + endLength;

        // 建立socket
        final URL url = new URL(path);
        // getPort gives -1 when the URL names no port, and 80 is used then.
        final int port = (url.getPort() == -1) ? 80 : url.getPort();
        final Socket socket = new Socket(InetAddress.getByName(url.getHost()), port);
        try
        {
        final OutputStream outStream = socket.getOutputStream();
        // 下面完成HTTP请求头的发送
        outStream.write(("POST " + url.getPath() + " HTTP/1.1\r\n").getBytes());
        outStream.write("Accept: image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*\r\n"
                        .getBytes());
        outStream.write("Accept-Language: zh-CN\r\n".getBytes());
        outStream.write(("Content-Type: multipart/form-data; boundary=" + BOUNDARY + "\r\n")
                        .getBytes());
        outStream.write(("Content-Length: " + contentLength + "\r\n").getBytes());
        outStream.write("Connection: close\r\n".getBytes());
        // The port is always written into the Host header, 80 included.
        outStream.write(("Host: " + url.getHost() + ":" + port + "\r\n").getBytes());
        // 写完HTTP请求头后根据HTTP协议再写一个回车换行
        outStream.write("\r\n".getBytes());
        // 把所有文本类型的实体数据发送出来
        outStream.write(textEntity.toString().getBytes());
        // 把所有文件类型的实体数据发送出来
        if ((files != null) && (files.length != 0))
        {
            for (final FormFile file : files)
            {
                final StringBuilder fileExplain = new StringBuilder();
                fileExplain.append("Content-Disposition: form-data;");
                fileExplain.append("name=\"").append(file.getFieldName()).append("\";");
                fileExplain.append("filename=\"").append(file.getFileName()).append("\"\r\n");
                fileExplain.append("Content-Type: ").append(file.getContentType())
                        .append("\r\n\r\n");
                Logger.info("fileEntity", "uploadFile = " + file.getFileName());
                // This part header, together with the "\r\n" written after the data, is what
                // calculateFileSize counted for each file.
                outStream.write(("--" + BOUNDARY + "\r\n" + fileExplain.toString()).getBytes());
                // The stream is closed in the finally block even if a read fails; its length was
                // counted with file.length(), so the file must not change size in between.
                if (file.getStream() != null)
                {
                    final byte[] buffer = new byte[1024];
                    int len = 0;
                    try
                    {
                        while ((len = file.getStream().read(buffer, 0, 1024)) != -1)
                        {
                            outStream.write(buffer, 0, len);
                        }
                    }
                    finally
                    {
                        file.getStream().close();
                    }
                }
                else
                {
                    // A FormFile whose file could not be opened writes zero bytes here.
                    outStream.write(file.getContent(), 0, file.getContent().length);
                }
                outStream.write("\r\n".getBytes());
            }
        }
        // 下面发送数据结束标志，表示数据已经结束
        outStream.write(endline.getBytes());

        final InputStream inStream = socket.getInputStream();
        final InputStreamReader inStreamReader = new InputStreamReader(inStream, "UTF-8");
        final BufferedReader bufferedReader = new BufferedReader(inStreamReader);
        String readLine = "";
        String mresult = "";
        // The server is told "Connection: close", so readLine returns null once the server closes
        // the socket; readLine also drops the line breaks.
        while ((readLine = bufferedReader.readLine()) != null)
        {
            mresult = mresult + readLine;
        }
        // If no "{" appears, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        mresult = mresult.substring(mresult.indexOf("{"), mresult.length());
        Logger.debug(TAG, "mresult = " + mresult);
        outStream.flush();
        outStream.close();
        bufferedReader.close();
        socket.close();
        return mresult;
        }
        finally
        {
            // Closes the socket on every exit, exceptions included; a second close after the one
            // above has no effect.
            socket.close();
        }
     }

    /**
     * Mirrors the part header written in upload: boundary line, Content-Disposition, Content-Type,
     * blank line, plus one "\r\n" standing for the line break after the data. The file length is a
     * long added into an int.
     */
    static private final int calculateFileSize(final FormFile[] formFile) throws IOException
    {
        int fileDataLength = 0;
        if ((formFile != null) && (formFile.length != 0))
        {
            for (final FormFile file : formFile)
            {
                final StringBuilder fileExplain = new StringBuilder();
                fileExplain.append("--");
                fileExplain.append(BOUNDARY);
                fileExplain.append("\r\n");
                fileExplain.append("Content-Disposition: form-data;");
                fileExplain.append("name=\"").append(file.getFieldName()).append("\";");
                fileExplain.append("filename=\"").append(file.getFileName()).append("\"\r\n");
                fileExplain.append("Content-Type: ").append(file.getContentType())
                        .append("\r\n\r\n");
                fileExplain.append("\r\n");
                fileDataLength += fileExplain.toString().getBytes().length;
                if (file.getStream() != null)
                {
                    // For a streamed part the size comes from the file on disk, not from the
                    // stream.
                    fileDataLength += file.getFile().length();
                }
                else
                {
                    // For a part without a stream the empty fallback array adds 0.
                    fileDataLength += file.getContent().length;
                }
            }
        }
        return fileDataLength;
    }    
}
