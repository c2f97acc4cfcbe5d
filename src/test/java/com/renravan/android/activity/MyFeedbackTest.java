package com.renravan.android.activity;

import android.widget.EditText;

import com.renravan.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback goes to feedback.php; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedbackTest {

	@Test
	public void sendsFeedbackAndRefusesEmptyText() throws Exception {
		Launch.freshDatabase();
		MyFeedback_ feedback = Robolectric.buildActivity(MyFeedback_.class).setup().get();
		feedback.findViewById(R.id.feedback_submit).performClick();
		assertEquals("请正确填写反馈", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		((EditText) feedback.findViewById(R.id.feedback_input)).setText("播放很流畅");
		((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13800000000");
		feedback.findViewById(R.id.feedback_submit).performClick();
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
		assertTrue(Launch.until(() -> server.Api.feedback().stream()
				.anyMatch(f -> f.contains("播放很流畅") && f.contains("13800000000"))));
	}
}
