/*
 * Shades a list row light grey (241, 241, 241) while its toggle is checked and white once it is
 * cleared, so the row background mirrors the toggle.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

/** 选中状态改变时切换列表项背景色 */
final class CheckBackgroundListener implements CompoundButton.OnCheckedChangeListener
{
    CheckBackgroundListener(SlideListAdapter adapter, View parent)
    {
        this.adapter = adapter;
        this.itemView = parent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton,
            boolean paramBoolean)
    {
        if (paramBoolean)
            this.itemView.setBackgroundColor(Color.rgb(241, 241, 241));
        else
            this.itemView.setBackgroundColor(Color.rgb(255, 255, 255));
    }

    final SlideListAdapter  adapter;
    /**
     * The row view that gets recoloured; the toggle itself keeps its own look.
     */
    private final View itemView;
}
