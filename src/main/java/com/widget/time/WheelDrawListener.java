package com.widget.time;

/**
 * Told each time a WheelView_M draws its selected item.
 */
public interface WheelDrawListener {

	void onDrawSelected();
}
