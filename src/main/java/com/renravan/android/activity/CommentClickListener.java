/*
 * Sends the edited comment text through the activity. It then swaps the editor back to the comment
 * button, hides the soft keyboard and shows a toast.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

final class CommentClickListener implements View.OnClickListener {

	final BabyPlanActivity_S activity;
	private final EditText editText;
	
	CommentClickListener(BabyPlanActivity_S BabyPlanActivity_S, EditText EditText) {
		activity = BabyPlanActivity_S;
		editText = EditText;
	}

	public final void onClick(View v) {
		android.text.Editable text = editText.getEditableText();
		activity.sendComment(text.toString());
        // 显示评论按钮，隐藏编辑框
        activity.commentButton.setVisibility(View.VISIBLE);
        activity.commentLayout.setVisibility(View.GONE);
        // peekDecorView returns null until the window has a decor view, so the keyboard is only
        // hidden when one exists.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The toast appears after every click, including when the text is empty.
        Toast.makeText(activity.getApplicationContext(), "提交评论", 1000).show();
	}
}
