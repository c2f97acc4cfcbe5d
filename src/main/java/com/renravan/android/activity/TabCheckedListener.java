package com.renravan.android.activity;

import android.widget.RadioGroup;

/**
 * A checked tab turns the pager to the page of the same index.
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final MusicZuiai activity;

	TabCheckedListener(MusicZuiai activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
	}
}
