package com.renravan.android.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renravan.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** About shows the version and opens about, terms and privacy in MyAboutWeb_. */
@RunWith(RobolectricTestRunner.class)
public class MyAboutTest {

	@Test
	public void versionAndLinks() throws Exception {
		Launch.freshDatabase();
		MyAbout_ about = Robolectric.buildActivity(MyAbout_.class).setup().get();
		assertEquals("当前版本： V1.0", ((TextView) about.findViewById(R.id.about_ikid_version)).getText().toString());

		int[] links = { R.id.about_ikid_button_right, R.id.about_ikid_clause, R.id.about_ikid_protocal };
		String[] pages = { "about", "clause", "policy" };
		for (int i = 0; i < links.length; i++) {
			about.findViewById(links[i]).performClick();
			Intent web = shadowOf(about).getNextStartedActivity();
			assertEquals(MyAboutWeb_.class.getName(), web.getComponent().getClassName());
			MyAboutWeb_ page = Robolectric.buildActivity(MyAboutWeb_.class, web).setup().get();
			WebView view = (WebView) page.findViewById(R.id.about_ikid_web);
			assertEquals("http://info.example/wm/" + pages[i] + ".html", shadowOf(view).getLastLoadedUrl());
		}
	}
}
