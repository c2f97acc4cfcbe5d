/*
 * Maps the four radio buttons in the MusicNewYiJian tab group to ViewPager pages 0 to 3, so
 * checking a tab switches the shown page.
 */
package com.renravan.android.activity;

import android.widget.RadioGroup;

/** 切换UI tab */
final class TabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    TabCheckListener(MusicNewYiJian activity)
    {
       this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup paramRadioGroup, int viewid)
    {
        // Ids outside the four cases leave the page unchanged.
        switch (viewid)
        {
        		case 2131296364:     		  
        		    activity.viewPager.setCurrentItem(0);
        		    break;
        		case 2131296365:
        		    activity.viewPager.setCurrentItem(1);
        		    break;
        		case 2131296366:
        		    activity.viewPager.setCurrentItem(2);
        		    break;
        		case 2131296367:
        		    activity.viewPager.setCurrentItem(3);
        		    break;
        }
    }
    
    final MusicNewYiJian activity;
}
