package com.mivozo.CartoonPlayer;

/**
 * Touch rules for CartoonGestureListener. A swipe counts only above buttonY, the top of the
 * bottom bar; moves are left to the swipe handling in CartoonView.
 */
final class TouchHandler {
	static int buttonY = 0;

	static void handleDoubleTap(float x, float y) {
		PageState.touchInfo = "double tap " + (int) x + "," + (int) y;
	}

	static boolean handleMove(float dx, float dy) {
		buttonY = CartoonView.screenHeight - CartoonView.bottomMargin;
		return false;
	}
}
