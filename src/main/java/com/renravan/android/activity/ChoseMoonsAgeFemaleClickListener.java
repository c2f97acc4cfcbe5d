/*
 * Selects the girl option on the ChoseMoonsAge screen: shows this panel's check icon, hides the
 * boy panel's, sets sex to 2 and swaps in the matching default avatar.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.ImageView;

import com.renravan.android.R;

final class ChoseMoonsAgeFemaleClickListener implements View.OnClickListener {
    final ChoseMoonsAge activity;

    ChoseMoonsAgeFemaleClickListener(ChoseMoonsAge a) {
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
            if (activity.boyPanel.getTag() == null) {
                ImageView boyicon = (ImageView) activity.boyPanel
                        .findViewById(R.id.chosesex_icon);
                activity.boyPanel.setTag(boyicon);
            }
            ((ImageView) activity.boyPanel.getTag()).setVisibility(View.INVISIBLE);
        }

        activity.sex = 2;
        activity.setDefaultAvatar(2);
    }
}
