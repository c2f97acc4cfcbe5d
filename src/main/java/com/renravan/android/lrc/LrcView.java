/*
 * Draws lyric lines straight onto the canvas of a TextView. The line at `index` is centred and
 * larger. Earlier lines are stacked above it and later lines below it in a half-transparent paint.
 * The caller supplies the list, the current index and a resolution string. `onSizeChanged` records
 * the view size that `onDraw` centres on. Text sizes and line spacing come from a fixed table
 * keyed by the resolution string and are set again on every draw.
 */
package com.renravan.android.lrc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LrcView extends TextView {

    /**
     * Paint for the current line. Its size and typeface are set in `onDraw`, not at construction.
     */
    private Paint currentPaint;
    /**
     * Paint for every non-current line. `onDraw` sets it to alpha 128 so these lines look dimmed
     * next to the current one.
     */
    private Paint otherPaint;
    private float viewWidth;
    private float viewHeight;
    private List<LrcContent> lrcList = new ArrayList<LrcContent>();
    /**
     * Position in `lrcList` of the centred line. It is not range-checked here, so an out-of-range
     * value only makes the draw in `onDraw` throw, and that exception is swallowed.
     */
    private int index = 0;
    /**
     * Vertical gap between neighbouring lines. It stays 0 until a known resolution is matched, and
     * with 0 every line is drawn on the centre row.
     */
    private float lineHeight;
    
    /**
     * Key into the size table in `onDraw`. An unmatched or null value keeps whatever sizes the
     * paints already had.
     */
    private String resolution;
    
    /**
     * 普通构造
     * 
     * @param context
     *            Activity
     */
    public LrcView(Context context) {
        // Each constructor calls `initPaints` after `super`, so both paints exist before the first
        // `onDraw`.
        super(context);
        initPaints();
    }

    /**
     * 普通构造
     * 
     * @param context
     *            Activity
     * @param attrs
     *            AttributeSet
     */
    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 普通构造
     * 
     * @param context
     *            Activity
     * @param attrs
     *            AttributeSet
     * @param defStyle
     *            int
     */
    public LrcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // Both paints use `Align.CENTER`, so `drawText` at `viewWidth / 2` centres each line
        // horizontally.
        setFocusable(true);

        currentPaint = new Paint();
        currentPaint.setAntiAlias(true);
        currentPaint.setTextAlign(Paint.Align.CENTER);

        otherPaint = new Paint();
        otherPaint.setAntiAlias(true);
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }
   
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas == null) {
            return;
        }
		
        currentPaint.setColor(Color.WHITE);
        otherPaint.setColor(Color.WHITE);
		
        // Example: for "960x540" the current line is drawn at size 30 and the others at 22, 50 px
        // apart.
        if ("1280x720".equals(resolution)) {
      		currentPaint.setTextSize(36);
        	lineHeight = 50;
      		otherPaint.setTextSize(26);
		}
        else if ("1184x720".equals(resolution)) {
        	currentPaint.setTextSize(36);
        	lineHeight = 50;
        	otherPaint.setTextSize(26);
        }
        else if ("960x540".equals(resolution)) {
        	currentPaint.setTextSize(30);
        	lineHeight = 50;
        	otherPaint.setTextSize(22);
        }
        else if ("800x480".equals(resolution)) {
        	currentPaint.setTextSize(28);
        	lineHeight = 50;
        	otherPaint.setTextSize(20);
        }
        else if ("1776x1080".equals(resolution)) {
      		currentPaint.setTextSize(45);
      		lineHeight = 50;
      		otherPaint.setTextSize(30);
		}
        else if ("1920x1080".equals(resolution)) {
      		currentPaint.setTextSize(55);
      		lineHeight = 60;
      		otherPaint.setTextSize(45);
      	}
        else if ("2560x1400".equals(resolution)) {
        	currentPaint.setTextSize(52);
      		lineHeight = 60;
      		otherPaint.setTextSize(38);
      	}
        else if ("2560x1536".equals(resolution)) {
        	currentPaint.setTextSize(52);
      		lineHeight = 60;
      		otherPaint.setTextSize(38);
        }
        // Style is reapplied on each draw, after the size table, so the paints always end up in
        // the same state whatever branch ran.
        currentPaint.setTypeface(Typeface.SERIF);
        otherPaint.setAlpha(128);
        otherPaint.setTypeface(Typeface.DEFAULT);

		// An empty list, a null list or a bad index throws at the first `get`, and the empty catch
		// leaves the frame with nothing drawn.
		try {
			// Keeps the TextView's own text empty, so only the lines drawn below show up.
			setText("");

			canvas.drawText(lrcList.get(index).getLrcStr(), viewWidth / 2,
					viewHeight / 2, currentPaint);
			float tempY = viewHeight / 2;

			for (int i = index - 1; i >= 0; i--) {
				tempY -= lineHeight;
				canvas.drawText(lrcList.get(i).getLrcStr(), viewWidth / 2,
						tempY, otherPaint);
			}

			tempY = viewHeight / 2;
			for (int i = index + 1; i < lrcList.size(); i++) {
				tempY = tempY + lineHeight;
				canvas.drawText(lrcList.get(i).getLrcStr(), viewWidth / 2,
						tempY, otherPaint);
			}

		} catch (Exception e) {
		}
	}

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // These sizes are what `onDraw` centres on; before the first size change both are 0.
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Only stores the value; the new index takes effect on the next `onDraw`.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the resolution key that picks text sizes and line spacing in `onDraw`.
     */
    public void setfen(String fenbianlv) {
       resolution = fenbianlv;
    } 
    
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up on the
     * next draw.
     */
    public void setmLrcList(List<LrcContent> mLrcList) {
        this.lrcList = mLrcList;
    }
}
