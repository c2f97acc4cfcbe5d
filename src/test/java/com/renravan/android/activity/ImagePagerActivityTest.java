package com.renravan.android.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renravan.android.app.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo pager, started as Android would with the extras its code reads, as the first screen to show a picture. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
	@Test
	public void opensFirstAndShowsItsImages() throws Exception {
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy(); // no screen before it has set the loader up
		ArrayList<String> urls = new ArrayList<String>(Arrays.asList("http://img.example/app/res/thumb/301.png",
				"http://img.example/app/res/thumb/302.png"));
		Intent intent = new Intent(Launch.freshDatabase(), ImagePagerActivity.class)
				.putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1);
		ImagePagerActivity screen = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
		assertEquals("2/2", ((TextView) screen.findViewById(R.id.indicator)).getText().toString());
		assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
		for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
			ImageView image = (ImageView) page.getView().findViewById(R.id.image);
			assertTrue(Launch.until(() -> image.getDrawable() != null));
		}
	}
}
