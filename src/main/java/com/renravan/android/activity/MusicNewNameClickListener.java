/*
 * OK button of the name dialog in MyMusicTableLove. An empty name shows a toast and keeps the
 * dialog open. Otherwise the dialog closes and MusicNewYiJian_ starts for a result, with the typed
 * "name" and "newtype" 2.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renravan.android.customview.CustomDialog;

final class MusicNewNameClickListener implements View.OnClickListener {
    final MyMusicTableLove activity;

    MusicNewNameClickListener(MyMusicTableLove activity, EditText editt, CustomDialog customdialog) {
        this.activity = activity;
        input = editt;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View v) {
        String name = input.getEditableText().toString();
        if (name == null || name.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "请输入名称", 1000).show();
            return;
        } else {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(activity, MusicNewYiJian_.class);
            intent.putExtra("name", name);
            intent.putExtra("newtype", 2);
            // The result returns to the activity under request code 8712637.
            activity.startActivityForResult(intent, 8712637);
        }
    }
    
    private final EditText input;

    private final CustomDialog dialog;
}
