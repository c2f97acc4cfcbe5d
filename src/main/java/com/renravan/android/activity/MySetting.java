/*
 * Settings activity that offers app updates through three dialogs chosen by id: an optional update
 * prompt, a required update prompt and a download progress dialog. The progress dialog stores its
 * bar and text views in fields. Every dialog reads updateInfo.title, so updateInfo must be set
 * before showDialog is called with these ids. installApk hands a downloaded file to the package
 * installer and ends the process. Handler messages go to SettingUpdateHandler, and the views are
 * bound by MySetting_.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.net.SongEntry;
import com.renravan.android.server.DownloadThread;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.TopMenu;

import java.io.File;

public class MySetting extends Activity {
    Activity activity;
    /**
     * Stays null until assigned by code outside this class.
     */
    DownloadThread localServer = null;
    Handler handler = new SettingUpdateHandler(this);
    String tag = "MySetting";
    MessageDialog updateDownloader;
    TopMenu titleBar;
    RelativeLayout titleLayout;
    SongEntry updateInfo;
    ProgressBar progressBar;
    TextView progressText;

    // Opens the package installer for the downloaded APK and quits the app.
    static void installApk(MySetting setting, File file) {
        // When the file is missing nothing happens and the activity stays open.
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            setting.startActivity(intent);
            setting.finish();
            // The process ends right after finish, so no code after this call runs.
            System.exit(0);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
    }

    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Optional prompt: a back press goes to its cancel listener, the 更新 button goes to the
            // retry listener and 取消 goes to the dismiss listener.
            case 1201161126:
                MySettingEmptyCancelListener manualCancelListener = new MySettingEmptyCancelListener(this);
                Logger.log(this.tag, "createShowManually");
                return new AlertDialog.Builder(this).setTitle("更新").setMessage(this.updateInfo.title).setOnCancelListener(manualCancelListener).setPositiveButton("更新", new MySettingRetryClickListener(this)).setNegativeButton("取消", new MySettingDismissClickListener(this)).create();
            case 1201161127:
                MySettingExitOnCancelListener forcedCancelListener = new MySettingExitOnCancelListener(this);
                // Required prompt: its buttons are 更新 and 退出, and a back press goes to its own
                // cancel listener.
                return new AlertDialog.Builder(this).setTitle("必要更新").setMessage(this.updateInfo.title).setOnCancelListener(forcedCancelListener).setPositiveButton("更新", new MySettingReloadClickListener(this)).setNegativeButton("退出", new MySettingNoOpClickListener(this)).create();
            case 1201161128:
                View progressView = getLayoutInflater().inflate(R.layout.download_progress, null);
                // These fields are assigned only when this dialog is first built, so they stay
                // null until then.
                this.progressBar = (ProgressBar) progressView.findViewById(R.id.download_progress);
                this.progressText = (TextView) progressView.findViewById(R.id.download_progress_text);
                MySettingCancelListener progressCancelListener = new MySettingCancelListener(this);
                // setCancelable(false) keeps a back press from closing the dialog, leaving the 取消
                // button as the way out.
                return new AlertDialog.Builder(this).setTitle("正在更新，请稍后...").setView(progressView).setCancelable(false).setMessage(this.updateInfo.title).setOnCancelListener(progressCancelListener).setNegativeButton("取消", new MySettingConfirmListener(this)).show();
            default:
                return super.onCreateDialog(id);
        }
    }
}
