/*
 * Turns gestures on the CartoonView into player input. Double taps, flings and scrolls go first to
 * TouchHandler. Scrolls that TouchHandler does not consume, and single taps while the view is in
 * state 9, are written into the view's swipeX, swipeY and pendingKey fields for the view to act on
 * later.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class CartoonGestureListener  extends GestureDetector.SimpleOnGestureListener {
	float pendingDelta = 0;
	CartoonView view;

	public CartoonGestureListener(CartoonView view)
	{
		this.view = view;
	}
	@Override
	public final boolean onDoubleTap(MotionEvent e) {

		return true;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		int Action = e.getAction();
		boolean b = false;
		// Action 1 is MotionEvent.ACTION_UP, so the double tap is handled once, when the second
		// tap lifts.
		if (Action == 1)
		{
			TouchHandler.handleDoubleTap(e.getX(), e.getY());
			b = true;
		}
		return b;
	}

	@Override
	public final boolean onDown(MotionEvent e) {

		// Returning true from onDown is what lets GestureDetector go on to report scroll, fling
		// and tap events for the same gesture.
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {
		// Fling velocities go to the same handler as scroll distances.
		return TouchHandler.handleMove(velX, velY);
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float offsetX, float offsetY) {
		Log.d("CartoonTouchEvent", "e1=" + e1.getY() + " e2=" + e2.getY()+ " distanceX="  + offsetX + " distanceY=" + offsetY);
		boolean b = TouchHandler.handleMove(offsetX, offsetY);
		// When TouchHandler declines the move, the offsets from the gesture's first touch are
		// stored on the view. The horizontal offset counts only while the finger is above
		// TouchHandler.buttonY and is zeroed below it; the vertical offset is always stored.
		if (b==true) {
			
		}
		else {
			if(e2.getY()<TouchHandler.buttonY)
			{
				view.swipeX = (int)(e2.getX() - e1.getX());
			}
			else
			{
				view.swipeX = 0;
			}
			if(e2.getY()<TouchHandler.buttonY)
			{
				view.swipeX  = (int)(e2.getX() - e1.getX());
			}
			else
			{
				view.swipeX = 0;
			}
			view.swipeY =(int)(e2.getY()-e1.getY());
		}

		return b;
	}

	@Override
	public final void onShowPress(MotionEvent motionevent) {
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		Log.d("CartoonTouchEvent", "onSingleTapConfirmed=" + e.getAction() + " x=" + e.getX() + " y=" + e.getY());
		int x=(int) e.getX();
		e.getY();
		boolean b = false;
		// Only in view state 9 does a tap act: the left half of the screen queues
		// KEYCODE_DPAD_LEFT and the right half KEYCODE_DPAD_RIGHT. For example, on a 1080-wide
		// screen a tap at x = 500 goes left. Returning true marks the tap consumed.
		if (CartoonView.state == 9) {
			Log.d("CartoonTouchEvent", "ScrollMoveY=" + view.swipeY+ " ScrollMoveX=" + view.swipeX);
			Log.d("CartoonTouchEvent", "onSingleTapConfirmed buttonY=" + TouchHandler.buttonY);
			if(x <CartoonView.screenWidth/2){
				view.pendingKey = KeyEvent.KEYCODE_DPAD_LEFT;
			}
			else
			{
				view.pendingKey = KeyEvent.KEYCODE_DPAD_RIGHT;
			}
			b = true;
		}
		return b;	
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
