package com.renravan.android.tool;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renravan.android.app.R;

/**
 * The app's own dialog, shown over the window of an anchor view. Style 1 is a prompt with a title,
 * texts and up to three buttons (1 left, 2 middle, 3 right), and shows a progress bar once it is
 * asked for; style 2 is a wait notice: the message under a running bar. Setting the style clears
 * what an earlier use put in.
 */
public class MessageDialog {

	private final PopupWindow popup;
	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView messageView;
	private final ProgressBar progressBar;
	private final TextView progressText;
	private final Button[] buttons = new Button[3];

	private int style = 1;
	private String title;
	private String subtitle;
	private String message;
	private boolean progressShown;
	private final String[] buttonTexts = new String[3];
	private final View.OnClickListener[] listeners = new View.OnClickListener[3];

	private MessageDialog(Context context) {
		View content = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
		titleView = (TextView) content.findViewById(R.id.message_dialog_title);
		subtitleView = (TextView) content.findViewById(R.id.message_dialog_subtitle);
		messageView = (TextView) content.findViewById(R.id.message_dialog_message);
		progressBar = (ProgressBar) content.findViewById(R.id.message_dialog_progress);
		progressText = (TextView) content.findViewById(R.id.message_dialog_progress_text);
		buttons[0] = (Button) content.findViewById(R.id.message_dialog_button1);
		buttons[1] = (Button) content.findViewById(R.id.message_dialog_button2);
		buttons[2] = (Button) content.findViewById(R.id.message_dialog_button3);
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		refresh();
	}

	public static MessageDialog create(Context context) {
		return new MessageDialog(context);
	}

	public void setStyle(int style) {
		this.style = style;
		title = subtitle = message = null;
		progressShown = false;
		for (int i = 0; i < 3; i++) {
			buttonTexts[i] = null;
			listeners[i] = null;
		}
		refresh();
	}

	public void setTitle(String title) {
		this.title = title;
		refresh();
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		refresh();
	}

	public void setMessage(String message) {
		this.message = message;
		refresh();
	}

	/** Sets button 1, 2 or 3. */
	public void setButton(int index, String text, View.OnClickListener listener) {
		buttonTexts[index - 1] = text;
		listeners[index - 1] = listener;
		refresh();
	}

	public ProgressBar getProgressBar() {
		progressShown = true;
		refresh();
		return progressBar;
	}

	public TextView getProgressText() {
		progressShown = true;
		refresh();
		return progressText;
	}

	/** Puts the current content into the views. */
	public void refresh() {
		bind(titleView, title);
		bind(subtitleView, subtitle);
		bind(messageView, message);
		progressBar.setIndeterminate(style == 2);
		progressBar.setVisibility(style == 2 || progressShown ? View.VISIBLE : View.GONE);
		progressText.setVisibility(progressShown ? View.VISIBLE : View.GONE);
		for (int i = 0; i < 3; i++) {
			bind(buttons[i], buttonTexts[i]);
			buttons[i].setOnClickListener(listeners[i]);
		}
	}

	private static void bind(TextView view, String text) {
		view.setText(text);
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	/** Shows the dialog over the window that holds anchor. */
	public void show(View anchor) {
		refresh();
		if (!popup.isShowing())
			popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public boolean isShowing() {
		return popup.isShowing();
	}

	public void dismiss() {
		popup.dismiss();
	}
}
