/*
 * Result screen for a finished test. showAnswers adds up to three resource cards from
 * resultData.resources to a panel. Each card shows its resource name and opens through
 * ResultItemActionClickListener. setTitleByType picks the heading from the numeric testType and
 * wires the return image to ResultFinishClickListener. resultData and testType are not set in
 * onCreate, so they must be assigned before these methods run.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.request.ExamData;
import com.renravan.android.request.ResourceItem;

public class TestBabyResult extends Activity {
    Activity activity;
    ExamData resultData;
    String tag = "TestBabyResult";
    Handler handler = new TestBabyResultHandler(this);
    String testType;
    String extra;

    public final void showAnswers() {
        // With no resources the resource section is left unchanged.
        if (this.resultData.resources.size() != 0) {
            ((LinearLayout) findViewById(R.id.test_tableresource)).setVisibility(View.VISIBLE);
            LinearLayout contentPanel = (LinearLayout) findViewById(R.id.relative_show);
            int count;
            // count is the smaller of the list size and 3, e.g. 5 resources give 3 cards and 2
            // give 2.
            if (this.resultData.resources.size() < 3) {
                count = this.resultData.resources.size();
            } else {
                count = 3;
            }

            for (int i = 0; i < count; i++) {
                // A fresh card is inflated for each resource.
                RelativeLayout card = (RelativeLayout) RelativeLayout.inflate(getApplicationContext(), R.layout.layout_female, null);
                ResourceItem song = this.resultData.resources.get(i);
                card.setVisibility(View.VISIBLE);
                card.findViewById(R.id.female_item_img);

                if (song.thumbUrl != null) {
                    String thumb = song.thumbUrl;
                }
                ((TextView) card.findViewById(R.id.female_item_txt)).setText(song.name);
                // A weight of 1.0 on every card makes the cards share the panel's spare space
                // equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                card.setOnClickListener(new ResultItemActionClickListener(this, song));
                contentPanel.addView(card, params);
            }
        }
    }

    protected final void setTitleByType() {
        ((ImageView) findViewById(R.id.test_result_baby_return1)).setOnClickListener(new ResultFinishClickListener(this));
        String typeText;
        // A testType that is not a decimal integer throws NumberFormatException; values other than
        // 54, 55 and 56 leave the title empty.
        switch (Integer.valueOf(this.testType)) {
            case 54:
                typeText = "PQ测评结果";
                break;
            case 55:
                typeText = "IQ测评结果";
                break;
            case 56:
                typeText = "EQ测评结果";
                break;
            default:
                typeText = "";
                break;
        }
        TextView titleView = (TextView) findViewById(R.id.test_title_textview);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(typeText);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
    }
}
