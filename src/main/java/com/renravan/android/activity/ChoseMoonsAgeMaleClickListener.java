/*
 * Selects the boy option on the ChoseMoonsAge screen: shows this panel's check icon, hides the
 * girl panel's, sets sex to 1 and swaps in the matching default avatar.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.ImageView;

import com.renravan.android.R;

final class ChoseMoonsAgeMaleClickListener implements View.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeMaleClickListener(ChoseMoonsAge a) {
        activity = a;
    }

    public final void onClick(View arg0) {
        ImageView icon;
        // Each panel caches its check icon view in its own tag, so findViewById runs only on the
        // first click.
        if (arg0.getTag() == null) {
            icon = (ImageView) arg0.findViewById(R.id.chosesex_icon);
            arg0.setTag(icon);
        } else {
            icon = (ImageView) arg0.getTag();
        }
        // Clicking an already selected panel skips the icon swap but still reapplies sex and
        // avatar.
        if (icon.getVisibility() != View.VISIBLE) {
            icon.setVisibility(View.VISIBLE);
            if (activity.girlPanel.getTag() == null) {
                ImageView girlicon = (ImageView) activity.girlPanel
                        .findViewById(R.id.chosesex_icon);
                activity.girlPanel.setTag(girlicon);
            }
            ((ImageView) activity.girlPanel.getTag()).setVisibility(View.INVISIBLE);
        }

        activity.sex = 1;
        activity.setDefaultAvatar(1);
    }
}
