package com.renravan.android.Live;

import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** Live class: the class's header and its questions from live.php and live_question.php. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
	static {
		server.Backend.start();
	}

	@Test
	public void listsTheQuestions() throws InterruptedException {
		LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
		ListView questions = (ListView) live.findViewById(R.id.listView_question);
		for (int i = 0; i < 100 && questions.getAdapter().getCount() == 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(6, questions.getAdapter().getCount());
		assertEquals("6", ((TextView) live.findViewById(R.id.tiwen_num)).getText().toString());
		assertEquals("1. 第一口辅食吃什么？", ((TextView) questions.getAdapter().getView(0, null, questions)).getText().toString());
		assertEquals("宝宝辅食怎么添加", ((TextView) live.findViewById(R.id.live_title)).getText().toString());
	}
}
