/*
 * Reads the name typed in the create dialog. If there is one, it opens the album creation screen
 * with that name and closes the dialog.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renravan.android.activity.MusicNewYiJian_;
import com.renravan.android.customview.CustomDialog;

final class NewNameClickListener implements android.view.View.OnClickListener {
    final CustomListFragment owner;
    
    private final EditText input;
    private final CustomDialog popup;

    NewNameClickListener(CustomListFragment fragment, EditText edittext, CustomDialog pop) {
    	owner = fragment;
        input = edittext;
        popup = pop;
    }

    public final void onClick(View view) {
    	 
        String text = input.getEditableText().toString();
        // Only the empty string is rejected, and then the dialog stays open and a toast is shown;
        // a name made only of spaces passes.
        if (text != null && !text.equals("")) {
            Intent intent = new Intent();
            intent.setClass(owner.activity, MusicNewYiJian_.class);
            intent.addFlags(0x10000000);
            intent.putExtra("name", text);
            intent.putExtra("newtype", 1);
            owner.activity.startActivity(intent);
            // The dialog closes only after the start of the activity has been requested.
            popup.dismiss();
        } else {
            Toast.makeText(owner.activity, "\u8BF7\u8F93\u5165\u540D\u79F0",
                    1000).show();
        }
    }
}
