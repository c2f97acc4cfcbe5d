package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;

/**
 * One unit of a scene as SceneLoader reads it: the point (x, y) of the scene's background that
 * the screen shows, its layer and sprite, and its state (-3 once shown; a unit left behind gets
 * baseState * 2). The statics hold what the view shares between scenes.
 */
final class PageState {
	static boolean ready = false;
	static boolean interacted = false;
	static String touchInfo = "";
	static int pageScreenWidth;
	static int pageScreenHeight;
	static byte[] pageDataA;
	static byte[] pageDataB;

	int x;
	int y;
	int prevX;
	int prevY;
	int offset;
	int length;
	int state = 0;
	int baseState = 0;
	int spriteFlag;
	int type;
	int dataIndex;
	int layerIndex;
	int layerX;
	int layerY;
	int firstParam;
	int secondParam;
	byte[] extraData;
	String spriteName;
	Bitmap layerBitmap;
	String soundFile;
	int soundTimes;

	PageState(int x, int y, int offset, int length) {
		this.x = x;
		this.y = y;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Draws the background from this unit's point, scaled like the bitmaps, and its layer on top.
	 */
	final void setBackground(Bitmap background) {
		if (background == null || background.isRecycled()) {
			return;
		}
		int left = (int) (x * SceneLoader.scaleX / 1000f);
		int top = (int) (y * SceneLoader.scaleY / 1000f);
		DrawHelper.drawBitmapToScreen(background, 0, 0, left, top, CartoonView.screenWidth, CartoonView.screenHeight);
		if (layerBitmap != null && !layerBitmap.isRecycled()) {
			DrawHelper.drawBitmapToScreen(layerBitmap, layerX - left, layerY - top, 0, 0, layerBitmap.getWidth(), layerBitmap.getHeight());
		}
		state = -3;
		ready = true;
	}

	final void release() {
		layerBitmap = null;
		state = baseState;
	}

	static void update() {
		ready = false;
	}

	static void clearAll() {
		ready = false;
		interacted = false;
		touchInfo = "";
		pageDataA = null;
		pageDataB = null;
	}
}
