/*
 * Main-thread Handler that maps numeric message codes to UI actions on Activity_Move. These
 * actions show, remove or dismiss numbered dialogs and loading indicators, refresh the title and
 * restart the scene, or shut down. Codes 2 and 7 end the activity or the whole process. Codes not
 * listed are ignored.
 */
package com.mivozo.CartoonPlayer;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class MessageHandler extends Handler {
    final Activity_Move activity;

    MessageHandler(Activity_Move activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Shutdown path: it clears CartoonView.running, releases and nulls any pending page,
            // stops the book's task if a book exists, and clears all PageState. Only then does it
            // finish the activity.
            case 2:
                CartoonView.running = false;
                if (this.activity.cartoonView.pendingPage != null) {
                    this.activity.cartoonView.pendingPage.release();
                    this.activity.cartoonView.pendingPage = null;
                }
                if (CartoonView.book != null) {
                    CartoonView.book.stopTask();
                }
                PageState.clearAll();
                this.activity.finish();
                super.handleMessage(message);
                break;
            case 3:
                this.activity.showDialog(1);
                break;
            case 6:
                // Shows postInfo as a toast; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, Activity_Move.postInfo, 0).show();
                break;
            case 7:
                Log.d("lxf", "请求网络出现错误！！！(HTTPERROR)");
                // After finishPlayback, System.exit(0) ends the process, so no message queued
                // after this one runs.
                this.activity.finishPlayback();
                System.gc();
                System.exit(0);
                break;
            case 8:
                this.activity.showDialog(15);
                break;
            case 9:
                this.activity.showDialog(16);
                break;
            case 10:
                this.activity.showDialog(17);
                break;
            case 11:
                this.activity.showLoadingDialog();
                break;
            case 12:
                this.activity.dismissLoadingDialog();
                break;
            case 13:
                this.activity.showDialog(13);
                break;
            case 14:
                Log.d("Activity_Move", "update_menu_Handler");
                // The three control panels are hidden first. Removing dialog 5 before showing it
                // again makes showDialog build a fresh dialog instead of reusing the cached one.
                this.activity.removeDialog(5);
                this.activity.overlayLayout.setVisibility(View.GONE);
                this.activity.bottomPanel.setVisibility(View.GONE);
                this.activity.controlLayout.setVisibility(View.GONE);
                this.activity.showDialog(5);
                break;
            case 24:
                // Updates the title and resets the scene index to 0. It strips _android from
                // playUrl and stores the result in both Activity_Move.playUrl and CartoonView.url
                // before updating the view's state.
                this.activity.cNameView.setText(Activity_Move.cName);
                CartoonView.updatePageLabel = true;
                CartoonView.sceneIndex = 0;
                Activity_Move.playUrl = Activity_Move.playUrl.replace("_android", "");
                CartoonView.url = Activity_Move.playUrl;
                this.activity.cartoonView.updateState2(999);
                break;
            case 27:
                this.activity.dismissProgressDialog();
                break;
            case 28:
                // Error alert that cannot be cancelled; its only button exits the app through
                // RetryDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage("资源解析有误,请稍候重试...OOM").setCancelable(false).setPositiveButton(
                        "确定", new RetryDialogListener(this)
                );
                builder.create().show();
                break;
            case 29:
                this.activity.cNameView.setText(Activity_Move.cName);
        }

    }
}
