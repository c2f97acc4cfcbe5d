package com.renravan.android.customview;

/**
 * Tells a StickyLayout whether its content is scrolled to the top, so a downward drag may open the
 * header again.
 */
public interface HeaderScrollChecker {
	boolean isAtTop();
}
