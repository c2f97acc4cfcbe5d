/*
 * Plays a frame table one step per drawFrame call. Each row gives the source x and y of a 36×36
 * cell in the texture and how many calls that cell stays on screen. running starts false, so reset
 * must be called before anything is drawn.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;

public final class FrameAnimator {
	public boolean running;
	public int loopCount;
	private int remainingFrames;
	int frameIndex;
	public int offsetX;
	public int offsetY;

	public FrameAnimator() {
		running = false;
		loopCount = 0;
		remainingFrames = -1;
		frameIndex = -1;
		offsetX = -1;
		offsetY = -1;
	}

	/**
	 * Frames are rows of {srcX, srcY, duration}, and scaleFactor and offset serve as the
	 * destination width and height. With durations 2 and 3, frame 0 is drawn twice and frame 1
	 * three times; the third call on frame 1 wraps to frame 0, increments loopCount and returns 1.
	 * A following row whose duration is -1 also ends the sequence.
	 */
	public final int drawFrame(Bitmap texture, float posX, float posY, float scaleFactor, float offset, int[][] frames) {
		int returnValue = 0;

		if(running) {
			if(frameIndex >= frames.length)
				frameIndex = 0;

			if(remainingFrames == -1)
				remainingFrames = frames[frameIndex][2];

			if(remainingFrames > 0) {
				DrawHelper.drawBitmapRegion(texture, (int)posX, (int)posY, (int)scaleFactor, (int)offset, frames[frameIndex][0], frames[frameIndex][1], 36, 36);
			}

			remainingFrames--;

			if(remainingFrames == 0) {
				frameIndex++;

				if((frameIndex == frames.length) || (frames[frameIndex][2] == -1)) {
					returnValue = 1;
					frameIndex = 0;
					loopCount++;
				}

				remainingFrames = frames[frameIndex][2];
			}
		}

		return returnValue;
	}

	public final void reset() {
		running = true;
		loopCount = 0;
		frameIndex = 0;
		remainingFrames = -1;
	}
}
