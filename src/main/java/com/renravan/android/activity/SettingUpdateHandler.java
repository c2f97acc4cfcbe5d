/*
 * Drives MySetting's app update flow on the main thread. Messages 1398279 and 1398278 store the
 * received SongEntry and show a two-button dialog, titled as required or plain update. Either
 * update button posts 1201161128, which clears the update directory, re-shows the dialog with
 * progress widgets and starts a DownloadThread reporting to activity.handler. Message 5 then
 * carries progress, and message 1 checks the downloaded file's MD5 against the entry's cover field
 * before renaming and installing it.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.SongEntry;
import com.renravan.android.server.DownloadThread;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.Md5Util;
import com.renravan.android.tool.MessageDialog;

import java.io.File;

final class SettingUpdateHandler extends Handler {
    final MySetting activity;
    
    SettingUpdateHandler(MySetting activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        // A generic data-error toast from the string resource, with no further state change.
        case 153277:
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getApplicationContext().getString(R.string.get_data_error),
                    1000).show();
            break;
        case 5:
            // The percentage arrives in arg2. For example, 42 shows "42%" and sets the bar to 42.
            final int process = msg.arg2;
            activity.progressText.setText(process + "%");
            activity.progressBar.setProgress(process);
            break;
        case 1:
            // The download is written under the target name plus a "dll" suffix. Only a file whose
            // MD5 matches is renamed to the target name and installed.
            String filePath = AppUtils.updateDir + AppUtils.updateFileName;
            File desFile = new File(filePath);
            File upFile = new File(filePath + "dll");
            if (upFile.exists()) {
                String md5_ = Md5Util.getFileMd5(upFile);
                Logger.log(activity.tag, "md5_ = " + md5_);
                Logger.log(activity.tag, "filemd5 = "
                        + activity.updateInfo.cover);
                // updateInfo.cover holds the expected MD5 here. The comparison is an exact string
                // match against Md5Util's result.
                if (activity.updateInfo.cover.equals(md5_)) {
                    upFile.renameTo(desFile);
                    MySetting.installApk(activity, desFile);
                } else
                    Toast.makeText(activity.getApplicationContext(), "更新失败",
                            1000).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "更新失败",
                        1000).show();
            }
            break;
        case 1398279:
            activity.updateInfo = (SongEntry) msg.obj;
            activity.updateDownloader = MessageDialog.create(activity.activity);
            activity.updateDownloader.setStyle(1);
            activity.updateDownloader.setTitle("必要更新");
            activity.updateDownloader.setSubtitle(activity.updateInfo.title);
            activity.updateDownloader.setButton(1, "更新",
                    new UpdateRequiredRetryListener(this));
            activity.updateDownloader.setButton(3, "取消",
                    new UpdateRequiredCancelListener(this));
            activity.updateDownloader.show(activity.titleLayout);
            break;
        case 1398278:
            activity.updateInfo = (SongEntry) msg.obj;
            activity.updateInfo = (SongEntry) msg.obj;
            activity.updateDownloader = MessageDialog.create(activity.activity);
            activity.updateDownloader.setStyle(1);
            activity.updateDownloader.setTitle("更新");
            activity.updateDownloader.setSubtitle(activity.updateInfo.title);
            activity.updateDownloader.setButton(1, "更新",
                    new UpdateRetryClickListener(this));
            activity.updateDownloader.setButton(3, "取消",
                    new UpdateCancelClickListener(this));
            activity.updateDownloader.show(activity.titleLayout);
            break;
        // Reply meaning the installed version is current, so only a toast is shown.
        case 1398276:
            Toast.makeText(activity.activity, "已是最新版本，无需更新。", 1000).show();
            break;
        case 1201161128:
            // The update directory is emptied first, so leftovers from an earlier download cannot
            // be checked or installed.
            AppUtils.deleteFile(new File(AppUtils.updateDir));
            // The same dialog is dismissed, restyled and shown again. Its progress text and bar
            // are read into the activity for message 5 to update.
            activity.updateDownloader.dismiss();
            activity.updateDownloader.setStyle(1);
            activity.updateDownloader.setTitle("更新");
            activity.updateDownloader.setSubtitle(activity.updateInfo.title);
            activity.progressText = activity.updateDownloader.getProgressText();
            activity.progressBar = activity.updateDownloader.getProgressBar();
            // During the download only slot 2 holds a button, a single cancel, instead of the
            // update and cancel pair in slots 1 and 3.
            activity.updateDownloader.setButton(2, "取消",
                    new SettingUpdateDownloadCancelListener(this));
            activity.updateDownloader.show(activity.titleLayout);
            // The download URL is a fixed host prefix plus updateInfo.album. The file name and
            // directory match the paths that message 1 later checks.
            activity.localServer = new DownloadThread("http://update.example" + activity.updateInfo.album,
                    AppUtils.updateFileName, AppUtils.updateDir,
                    activity.handler);
            activity.localServer.start();
            break;

        default:
            break;
        }
        
    }

}
