package com.widget.time;

/**
 * Told the new current index each time a WheelView_M's current item changes.
 */
public interface OnWheelChangedListener {

	void onChanged(int newIndex);
}
