package com.renravan.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renravan.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A titled test (54, PQ): exam.php questions answered yes/no with an undo, exam_submit.php scores them, the result lists its resources. */
@RunWith(RobolectricTestRunner.class)
public class TestBabyTest {

	@Test
	public void answersSubmitsAndShowsResult() throws Exception {
		Launch.freshDatabase();
		Intent start = new Intent().putExtra("type", 54).putExtra("agebound", 12);
		TestBaby_ test = Robolectric.buildActivity(TestBaby_.class, start).setup().get();
		TextView progress = (TextView) test.findViewById(R.id.res_text);
		assertTrue(Launch.until(() -> "1/3".equals(progress.getText().toString())));
		assertEquals("宝宝能抬头吗？", ((TextView) test.findViewById(R.id.title_text)).getText().toString());

		for (int id : new int[] { R.id.hint_text, R.id.back_buttons, R.id.right_text, R.id.right_text, R.id.hint_text }) {
			test.findViewById(id).performClick(); // no, undo it, yes, yes, no
			shadowOf(getMainLooper()).idle();
		}
		assertEquals("110", test.joinAnswers());

		Dialog confirm = ShadowDialog.getLatestDialog();
		for (int id : new int[] { R.id.exam_dialog_tvok, R.id.exam_dialog_tvcancel }) {
			TextView button = (TextView) confirm.findViewById(id);
			assertTrue(button.getText().length() > 0);
			assertTrue(contrast(button.getCurrentTextColor(), backgroundOf(button)) >= 4.5); // readable on the dialog
		}
		confirm.findViewById(R.id.exam_dialog_tvok).performClick();
		Intent result = Launch.nextStarted(test);
		assertEquals("110", result.getStringExtra("resule"));
		assertEquals("54", result.getStringExtra("type"));
		TestBabyResult_ shown = Robolectric.buildActivity(TestBabyResult_.class, result).setup().get();
		LinearLayout cards = (LinearLayout) shown.findViewById(R.id.relative_show);
		assertTrue(Launch.until(() -> cards.getChildCount() == 2)); // 66 points: the tier with two resources
		assertEquals("PQ测评结果", ((TextView) shown.findViewById(R.id.test_title_textview)).getText().toString());
		assertEquals("睡前音乐", ((TextView) cards.getChildAt(1).findViewById(R.id.female_item_txt)).getText().toString());
	}

	/** The colour drawn behind a view: its own plain background, else its nearest parent's. */
	static int backgroundOf(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getBackground() instanceof ColorDrawable)
				return ((ColorDrawable) v.getBackground()).getColor();
		}
		return Color.BLACK;
	}

	/** WCAG contrast ratio of two colours, 1 to 21. */
	static double contrast(int a, int b) {
		double la = luminance(a), lb = luminance(b);
		return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
	}

	static double luminance(int color) {
		double[] c = { Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0 };
		for (int i = 0; i < 3; i++)
			c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
		return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
	}
}
