package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.renravan.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Map and nearby stores: the stand-in's stores near the device, listed and picked. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	@Test
	public void listsStoresNearTheDeviceAndPicksOne() {
		AMapLocation here = new AMapLocation("gps");
		here.setLatitude(39.99);
		here.setLongitude(116.46);
		here.setCity("北京市");
		AMapLocationClient.setDeviceLocation(here);
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		ShadowLooper.idleMainLooper();

		// The parking lot is dropped, the Shanghai store is too far, nearest first.
		ViewPager pager = (ViewPager) map.findViewById(R.id.poi_ViewPager);
		assertEquals(2, pager.getAdapter().getCount());
		TextView first = (TextView) pager.getChildAt(0).findViewById(R.id.poi_name);
		assertEquals("1.东方爱婴早教中心(望京店)", first.getText().toString());

		map.findViewById(R.id.topmenu_right).performClick();
		ShadowLooper.idleMainLooper();
		ShadowActivity.IntentForResult list = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(12121, list.requestCode);
		NearActivity near = Robolectric.buildActivity(NearActivity.class, list.intent).setup().get();
		ListView stores = (ListView) near.findViewById(R.id.poi_listview);
		assertEquals(2, stores.getAdapter().getCount());

		stores.performItemClick(null, 1, 1);
		assertEquals(111222, shadowOf(near).getResultCode());
		Intent picked = shadowOf(near).getResultIntent();
		shadowOf(map).receiveResult(list.intent, 111222, picked);
		assertEquals(1, pager.getCurrentItem());

		// a store picked from the keyword box's suggestions comes back the same way
		NearActivity again = Robolectric.buildActivity(NearActivity.class, list.intent).setup().get();
		AutoCompleteTextView keyword = (AutoCompleteTextView) again.findViewById(R.id.keyword_edit);
		keyword.showDropDown();
		ShadowLooper.idleMainLooper();
		keyword.setListSelection(0);
		keyword.performCompletion();
		assertEquals(111222, shadowOf(again).getResultCode());
		shadowOf(map).receiveResult(list.intent, 111222, shadowOf(again).getResultIntent());
		assertEquals(0, pager.getCurrentItem());
	}
}
