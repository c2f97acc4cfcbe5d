/*
 * A ListView that lays out at the full height of all its rows instead of a bounded, scrolling
 * height, by replacing the height spec in onMeasure.
 */
package com.renravan.android.Live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WidgetListView extends ListView {

	public WidgetListView(Context context, AttributeSet attrs,int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	public WidgetListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public WidgetListView(Context context) 
	{
		super(context);
	}
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

         // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
         // fit. AT_MOST with this bound lets the list grow to its content.
         int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2,MeasureSpec.AT_MOST);

         super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
