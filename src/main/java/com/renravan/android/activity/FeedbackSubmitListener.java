/*
 * Submit button of MyFeedback. It checks the feedback text and the contact, packs them into a JSON
 * object with keys "data" and "text", starts a FeedbackTask with that string, and closes the
 * screen.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.net.FeedbackTask;
import com.renravan.android.tool.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class FeedbackSubmitListener implements View.OnClickListener {
    final MyFeedback feedback;

    FeedbackSubmitListener(MyFeedback activity) {
        this.feedback = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onClick(View view) {
        @SuppressWarnings("unchecked")
        Map map = new HashMap();
        String text = feedback.contentEdit.getEditableText().toString();
        // An empty message shows a toast and returns, so nothing is sent and the screen stays
        // open.
        if (text == null || text.equals("")) {
            Toast.makeText(feedback.getApplicationContext(), "请正确填写反馈",
                    1000).show();
            return;
        }

        // Defaults to the activity's account. When the contact field is visible, the typed contact
        // replaces it and must be non-empty.
        String data = feedback.account;
        if (feedback.contactEdit.getVisibility() == View.VISIBLE) {
            data = feedback.contactEdit.getEditableText().toString();
            if (data == null || data.equals("")) {
                Toast.makeText(feedback.getApplicationContext(), "请正确填写手机号或邮箱",
                        1000).show();
                return;
            }
        }

        map.put("data", data);
        map.put("text", text);
        JSONObject jsonobj = new JSONObject(map);

        Logger.log(feedback.logTag, "jsonobj.toString() = " + jsonobj.toString());
        new FeedbackTask(feedback.getApplicationContext(), feedback.handler,
                jsonobj.toString()).execute();
        // The success toast and finish run right after execute() is called, without waiting for
        // the task's outcome.
        Toast.makeText(feedback.getApplicationContext(), "提交成功", 1000).show();
        feedback.finish();
    }
}
