package com.renravan.android.activity;

import android.widget.RadioGroup;

/**
 * The height and weight tabs turn the pager to their page.
 */
final class BmiCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final BmiActivity owner;

	BmiCheckedChangeListener(BmiActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.viewPager.setCurrentItem(checkedId == owner.weightButton.getId() ? 1 : 0);
	}
}
