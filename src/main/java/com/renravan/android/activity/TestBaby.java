/*
 * Question-by-question test screen. Each entry of questions is a String array whose element 0 is
 * the question text and whose element 1 is an optional hint. showNextQuestion shows the entry at
 * currentIndex, advances the index and the progress display, and once currentIndex reaches
 * totalCount shows dialog EXAM_DIALOG_ID. That dialog's two text buttons go to submit and reset
 * listeners. The index and count start at -1, so currentIndex must be set to 0 or more before a
 * question can be shown.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.felipecsl.asymmetricgridview.library.Utils;
import com.renravan.android.R;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;

public class TestBaby extends Activity {
    /**
     * Dialog id handled by onCreateDialog and shown when the questions run out.
     */
    protected static final int EXAM_DIALOG_ID = 768375;
    Activity activity;
    ImageView hintIcon;
    TextView hintLabel;
    ArrayList questions;
    TextView questionText;
    TextView statusText;
    ProgressBar progressBar;
    TextView progressLabel;
    RelativeLayout backButtonLayout;
    String tag = "TestBaby";
    int selectedIndex = -1;
    int lastIndex = -1;
    int currentIndex = -1;
    int totalCount = -1;
    ArrayList answers;
    Handler handler = new TestBabyHandler(this);

    protected Dialog onCreateDialog(int id) {
        Dialog newTestDialog = null;
        switch (id) {
            case EXAM_DIALOG_ID:
                View v = getLayoutInflater().inflate(R.layout.activity_examdialog, null, false);
                ((TextView) v.findViewById(R.id.exam_dialog_tvok)).setOnClickListener(new TestBabySubmitClickListener(this));
                ((TextView) v.findViewById(R.id.exam_dialog_tvcancel)).setOnClickListener(new TestBabyResetClickListener(this));
                // The inflated content sits centered in a 250 by 130 dp box inside a layout that
                // fills the dialog.
                RelativeLayout re = new RelativeLayout(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    Utils.dpToPx(getApplicationContext(), 250f), Utils.dpToPx(getApplicationContext(), 130f));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                re.addView(v, params);

                RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                Dialog alertDialog = new Dialog(this, R.style.AppDialogTheme);
                alertDialog.addContentView(re, rlparams);
                // Not cancelable, so a back press leaves the dialog open and only its buttons act.
                alertDialog.setCancelable(false);
                newTestDialog = alertDialog;
                break;
            default:
                newTestDialog = null;
        }
        // Any id other than EXAM_DIALOG_ID falls back to the platform default.
        return newTestDialog == null ? super.onCreateDialog(id) : newTestDialog;
    }

    protected final void showNextQuestion() {
        // Example with totalCount 10 and currentIndex 0: question 0 is shown, the back layout is
        // made invisible, the index becomes 1 and the label reads 1/10. At currentIndex 10 the
        // dialog is shown instead.
        if (this.currentIndex < this.totalCount) {
            if (this.currentIndex == 0) {
                this.backButtonLayout.setVisibility(4);
            } else {
                this.backButtonLayout.setVisibility(0);
            }
            this.questionText.setText(((String[]) this.questions.get(this.currentIndex))[0]);
            Logger.log(this.tag, ((String[]) this.questions.get(this.currentIndex))[1]);
            // The hint icon is hidden when element 1 is null or empty, and shown otherwise.
            if (((String[]) this.questions.get(this.currentIndex))[1] == null || ((String[]) this.questions.get(this.currentIndex))[1].equals("")) {
                this.hintIcon.setVisibility(8);
            } else {
                this.hintIcon.setVisibility(0);
            }
            // The index is raised after the question is displayed, so it equals the number of
            // questions shown and doubles as the progress value.
            this.currentIndex++;
            this.progressBar.setProgress(this.currentIndex);
            this.progressLabel.setText(this.currentIndex + "/" + this.totalCount);
            return;
        }
        showDialog(EXAM_DIALOG_ID);
        Toast.makeText(getApplicationContext(), "答题已经结束", 1000).show();
        joinAnswers();
    }

    /**
     * Joins the answers in list order; each element must be a String because of the cast, and an
     * empty list gives "".
     */
    public final String joinAnswers() {
        String tmp = new String();
        for (int i = 0; i < this.answers.size(); i++) {
            tmp = tmp + ((String) this.answers.get(i));
        }
        return tmp;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
    }
}
