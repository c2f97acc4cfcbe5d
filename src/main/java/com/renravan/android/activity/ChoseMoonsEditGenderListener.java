/*
 * Maps the edit screen's gender radio buttons to the activity's sex field, 1 for male and 2 for
 * female, which the save step reads later.
 */
package com.renravan.android.activity;

import android.widget.RadioGroup;

import com.renravan.android.R;

final class ChoseMoonsEditGenderListener implements RadioGroup.OnCheckedChangeListener {
    final ChoseMoonsEdit activity;

    ChoseMoonsEditGenderListener(ChoseMoonsEdit a) {
        activity = a;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sex_male:
                activity.sex = 1;
                break;
            case R.id.sex_female:
                activity.sex = 2;
                break;
            // Other ids, such as -1 when the group is cleared, keep the previous value.
            default:
                break;
        }
    }
}
