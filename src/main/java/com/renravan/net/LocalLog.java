/*
 * Appends timestamped messages to a log file in the app's cache directory, echoing them to the
 * console, and rotates the file once it passes 1,000,000 bytes. init must set the paths first.
 * Each log call runs rotateLogFile, which creates the directory and file on first use or renames
 * an oversized file and starts a new log.txt, and then writeToFile appends the line. Both file
 * steps lock the same interned "log" literal.
 */
package com.renravan.net;

import android.app.Application;
import android.util.Log;

import com.renravan.android.tool.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局log操作类
 * 
 */
public final class LocalLog
{
    public static String TAG = "LocalLog";

    public static File logFile = null;

    private static String initialDir = "";

    /**
     * True until the first rotateLogFile call, which runs its one-time check and clears it.
     */
    private static boolean initialized = true;

    // 文件操作所在的目录
    public static String baseDir = "/sdcard/";

    /**
     * Null until init; new File(null) then throws NullPointerException, which the catch in
     * rotateLogFile swallows, so nothing is written to file before init.
     */
    public static String logFilePath;

    // 日志文件目录
    private static final String logDirName = File.separator + "log" + File.separator;

    // 是否在控制台打印log
    public static boolean consoleLogging = true;

    public static boolean verbose = true;

    // 是否写日志到文件
    public static boolean fileLogging = true;

    //日志内容时间格式
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final SimpleDateFormat stampFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    // 日志文件名使用的时间格式
    private static final SimpleDateFormat rotateFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss");

    /**
     * 准备log文件，文件超过1M时重命名并新建
     */
    private static void rotateLogFile()
    {
        // Runs once, on the first log call.
        if (initialized)
        {
            initialized = false;
            if ((new File(initialDir)).exists())
            {
                consoleLogging = true;
            }
        }

        if (fileLogging)
        {
            // A string literal is interned, so this block and writeToFile lock the same object.
            synchronized ("log")
            {
                // 文件为空，先创建文件，再写log
                if (logFile == null)
                {
                    try
                    {
                        File dir = new File(baseDir);
                        // 建文件夹，以定义目录
                        Logger.info(TAG, dir.getPath());
                        if (!dir.exists())
                        {
                            // mkdir creates only the last directory, so the parent must already
                            // exist.
                            dir.mkdir();
                        }

                        // logFile is assigned before the file exists, which matters for the nested
                        // call below.
                        logFile = new File(logFilePath);
                        if (!logFile.exists())
                        {
                            // This nested logWithTag reenters rotateLogFile on the same lock;
                            // logFile is now non-null but not yet a file, so no rotation happens,
                            // and writeToFile opens it with "rw", creating it with this message as
                            // the first line; createNewFile then finds it present.
                            logWithTag("TestFile", "Create the file:log");
                            logFile.createNewFile();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // 文件不为空，检查文件大小是否超过1M
                else
                {
                    // 超过1M，重命名，再新建
                    if (logFile.isFile() && (logFile.length() > 1000000))
                    {
                        // 给文件重命名
                        StringBuffer newLogFileName = new StringBuffer(baseDir)
                                .append("log").append(
                                        rotateFormat.format(new Date()))
                                .append(".txt");
                        // The old file becomes baseDir + "log" + yyyyMMddHHmmss + ".txt"; the
                        // rename result is not checked.
                        File newLogFile = new File(newLogFileName.toString());
                        logFile.renameTo(newLogFile);

                        // 新建log文件
                        StringBuffer logFileName = new StringBuffer(baseDir)
                                .append("log").append(".txt");

                        // The fresh file has the same name as logFilePath from init.
                        logFile = new File(logFileName.toString());
                        if (!logFile.exists())
                        {
                            // As on first creation, the nested call sees a non-file and writes
                            // this line into the new file.
                            logWithTag("TestFile",
                                    "Create the file:log.txt");
                            try
                            {
                                logFile.createNewFile();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before the first log call. It sets baseDir to the cache directory plus "/log/" and
     * the file path to baseDir + "log.txt", which the next log call opens (and the uploader reads).
     */
    public static void init(Application app)
    {
        try
        {
            // Concatenating the cache directory with logDirName gives the cache path followed by
            // "/log/".
            baseDir = app.getCacheDir() + logDirName;
            logFilePath = baseDir + "log" + ".txt";
            // Clearing logFile makes the next log call open the file at the new path.
            logFile = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * log信息
     * 
     * @param msg
     */
    public static void log(String msg)
    {
        // log always reaches Logger.debug, whatever consoleLogging says.
        rotateLogFile();
        Logger.debug(TAG, msg);
        writeToFile(msg);
    }

    /**
     * log信息
     * 
     * @param tag
     * @param msg
     */
    private static void logWithTag(String tag, String msg)
    {
        rotateLogFile();
        if (consoleLogging)
        {
            // A null message is printed as an empty string, but writeToFile still appends the word
            // "null".
            Log.d(tag, (msg == null) ? "" : msg);
        }
        writeToFile(msg);
    }

    private static void writeToFile(String msg)
    {
        if (fileLogging)
        {
            synchronized ("log")
            {
                if (logFile != null)
                {
                    StringBuffer logInfo = new StringBuffer();
                    // The timestamp is followed directly by the message with no separator, and
                    // each entry ends with "\n".
                    logInfo.append(timeFormat.format(new Date())).append(msg)
                            .append("\n");
                    RandomAccessFile raf = null;
                    try
                    {
                        // "rw" creates the file if needed, and seeking to the current length makes
                        // every write an append.
                        raf = new RandomAccessFile(logFile, "rw");
                        raf.seek(logFile.length());
                        raf.write(logInfo.toString().getBytes("UTF-8"));
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        // Write failures are only printed, so logging never throws to the caller.
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (raf != null)
                        {
                            try
                            {
                                raf.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
