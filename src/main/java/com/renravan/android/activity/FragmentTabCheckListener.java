package com.renravan.android.activity;

import android.widget.RadioGroup;

import com.renravan.android.R;

/**
 * Keeps the pager in step with the tab bar: checking tab_home, tab_classify, tab_mytab or
 * tab_setting shows page 0, 1, 2 or 3, and any other id is ignored.
 */
final class FragmentTabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener
{

	FragmentTabCheckListener(FragmentAactivityM activity)
	{
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.tab_home: 
			activity.pager.setCurrentItem(0);
			break;

		case R.id.tab_classify: 
			activity.pager.setCurrentItem(1);
			break;

		case R.id.tab_mytab: 
			activity.pager.setCurrentItem(2);
			break;

		case R.id.tab_setting: 
			activity.pager.setCurrentItem(3);
			break;
		}
	}

	final FragmentAactivityM activity;
}
