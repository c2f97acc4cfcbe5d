package com.renravan.android.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Keyword search: the "all ages" tab lists the articles of the keyword (article_search.php). */
@RunWith(RobolectricTestRunner.class)
public class SearchKeywordActivityTest {

	@Test
	public void listsTheArticlesOfTheKeyword() throws Exception {
		DaoManage.GetDao(Launch.freshDatabase()).insertBabyData(new BabyData(null, "b1", "宝宝", 1L,
				System.currentTimeMillis() - 100L * 24 * 3600 * 1000, "", 1L, 0L, 0L));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchKeywordActivity.class)
				.putExtra("keyword", "新手").putExtra("moth", 3);
		SearchKeywordActivity search = Robolectric.buildActivity(SearchKeywordActivity.class, intent).setup().get();
		ListView list = (ListView) search.getSupportFragmentManager().getFragments().get(0).getView()
				.findViewById(R.id.list_data);
		assertTrue(Launch.until(() -> list.getAdapter().getCount() > 0));
		assertEquals(1, list.getAdapter().getCount());
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_titel);
		assertEquals("魔方妈妈说", title.getText().toString());
	}
}
