/*
 * Rotation animation that can be held in place. While paused, each frame moves the start time
 * forward so the elapsed time stays fixed, and resume lets time advance again. It begins paused,
 * so nothing turns until resume is called.
 */
package com.renravan.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class CDAnimation extends RotateAnimation {
	
	private long timeOffset = 0;
	private boolean paused = true; 

	public CDAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
		super(fromDegrees, toDegrees, pivotX, pivotY);
	}

	public CDAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType,
			float pivotYValue) {
		super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
	}

	public CDAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean getTransformation(long currentTime, Transformation outTransformation) {

		// On the first frame after a pause (offset reset to 0) with a real start time, records how
		// far the rotation had progressed. For example, current time 5000 and start time 3000 give
		// an offset of 2000, and the start time is then held at current minus 2000.
		if ( this.paused && this.timeOffset == 0 && getStartTime() != START_ON_FIRST_FRAME ){
		     this.timeOffset = currentTime - getStartTime();
		 }
		if (paused) {
			// It's necessary here to SET, don't simply add up "timeDelta"
			// for every loop.
			setStartTime(currentTime-timeOffset);
		}
		return super.getTransformation(currentTime, outTransformation);
	}

	
	public void pause() {
		timeOffset = 0;
		paused = true;
	}
	
	public void resume() {
		paused = false;
	}
	
}
