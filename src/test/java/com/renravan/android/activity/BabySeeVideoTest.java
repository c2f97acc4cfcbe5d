package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.ffmpegtest.VideoActivity_S_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The res_list.php grid, two items a row; a video item opens VideoActivity_S_, which plays res_index.php's file and lists the related video. */
@RunWith(RobolectricTestRunner.class)
public class BabySeeVideoTest {

	@Test
	public void gridItemOpensVideoPlayer() throws Exception {
		Launch.freshDatabase();
		BabySeeVideoActivity_ grid = Robolectric.buildActivity(BabySeeVideoActivity_.class).setup().get();
		LinearLayout list = (LinearLayout) grid.findViewById(R.id.list);
		assertTrue(Launch.until(() -> list.getChildCount() == 1));
		LinearLayout row = (LinearLayout) list.getChildAt(0);
		assertEquals(2, row.getChildCount());
		assertEquals("刷牙视频", ((TextView) row.getChildAt(1).findViewById(R.id.video_name)).getText().toString());
		row.getChildAt(0).performClick();
		shadowOf(getMainLooper()).idle();
		Intent player = shadowOf(grid.getApplication()).getNextStartedActivity();
		assertEquals(VideoActivity_S_.class.getName(), player.getComponent().getClassName());
		assertEquals(304, player.getIntExtra("id", -1));

		VideoActivity_S_ video = Robolectric.buildActivity(VideoActivity_S_.class, player).setup().get();
		TextView name = (TextView) video.findViewById(R.id.portrait_radio_name);
		assertTrue(Launch.until(() -> "洗手歌视频".equals(name.getText().toString())));
		assertEquals(View.GONE, video.findViewById(R.id.place_holder).getVisibility()); // the player opened the file
		LinearLayout related = (LinearLayout) video.findViewById(R.id.detail_video_list);
		assertEquals(1, related.getChildCount());
		assertEquals("刷牙视频", ((TextView) related.getChildAt(0).findViewById(R.id.video_name)).getText().toString());

		// the player's progress, 90 s of 180 s, moves the bar that portrait shows
		video.a(90_500_000L, 180_000_000L, false);
		SeekBar bar = (SeekBar) video.findViewById(R.id.player_seekbar_portrait);
		assertEquals(180, bar.getMax());
		assertEquals(90, bar.getProgress());
	}
}
