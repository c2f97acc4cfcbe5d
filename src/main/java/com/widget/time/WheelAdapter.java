package com.widget.time;

/**
 * The items a WheelView_M shows.
 */
public interface WheelAdapter {

	int getItemCount();

	String getItem(int index);

	/** The longest item's length, or 0 to let the wheel measure the items it shows. */
	int getMaxLength();
}
