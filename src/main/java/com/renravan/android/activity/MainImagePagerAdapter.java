/*
 * PagerAdapter for MainAndroid's guide pages. Each page is a new ImageView stretched with FIT_XY
 * and showing guideImages at its position; it is added on instantiate and removed on destroy.
 */
package com.renravan.android.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class MainImagePagerAdapter extends PagerAdapter
{

	MainImagePagerAdapter(MainAndroid mainandroid)
	{
		activity = mainandroid;
	}

	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	public final int getCount()
	{
		// The count is fixed at three, so guideImages needs at least three entries or
		// instantiateItem throws.
		return 3;
	}

	public final Object instantiateItem(ViewGroup container, int position)
	{
		ImageView imageView = new ImageView(activity.getApplicationContext());
		imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(activity.guideImages[position]);
		((ViewPager) container).addView(imageView, 0);
		return imageView;
	}

	public final boolean isViewFromObject(View view, Object obj)
	{
		// Pages are matched by identity because instantiateItem returns the view itself as its
		// key.
		return view == (View) obj;
	}

	final MainAndroid activity;
}
