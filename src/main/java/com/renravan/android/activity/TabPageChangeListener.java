package com.renravan.android.activity;

import android.graphics.Color;
import android.widget.RadioButton;

import com.renravan.android.R;

/**
 * Keeps the tab bar and title bar in step with the pager. When a page is selected, its RadioButton
 * in tabGroup is checked and highlighted, and the title bar is set up for that page.
 */
final class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	TabPageChangeListener(FragmentAactivityM activity1)
	{
		activity = activity1;
	}

	public final void onPageScrollStateChanged(int state)
	{
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public final void onPageSelected(int index)
	{
		((RadioButton) activity.tabGroup.getChildAt(index)).setChecked(true);
		// Child i of tabGroup must be the RadioButton for page i. Every child is reset to grey
		// (102, 102, 102) before the selected one turns green (49, 198, 139).
		for (int i = 0; i < activity.tabGroup.getChildCount(); i++)
			((RadioButton) activity.tabGroup.getChildAt(i)).setTextColor(Color.rgb(102, 102, 102));

		((RadioButton) activity.tabGroup.getChildAt(index)).setTextColor(Color.rgb(49, 198, 139));
		// Only page 0 shows the left icon and right item. Pages 0 to 2 use the green background
		// and page 3 uses blackback; any other index leaves the title bar unchanged.
		switch (index)
		{
		case 0:
			activity.titleBar.setLeftIconVisible(true);
			activity.titleBar.setRightVisible(true);
			activity.titleBar.setBackground(activity.getResources().getColor(R.color.green));
			break;

		case 1:
			activity.titleBar.setLeftIconVisible(false);
			activity.titleBar.setRightVisible(false);
			activity.titleBar.setBackground(activity.getResources().getColor(R.color.green));
			break;

		case 2:
			activity.titleBar.setLeftIconVisible(false);
			activity.titleBar.setRightVisible(false);
			activity.titleBar.setBackground(activity.getResources().getColor(R.color.green));
			break;

		case 3:
			activity.titleBar.setLeftIconVisible(false);
			activity.titleBar.setRightVisible(false);
			activity.titleBar.setBackground(activity.getResources().getColor(R.color.blackback));
			break;

		}
	}

	final FragmentAactivityM activity;
}
