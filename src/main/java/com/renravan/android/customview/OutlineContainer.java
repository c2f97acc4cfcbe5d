/*
 * FrameLayout that pads its children by 10dp and draws a 2dp anti-aliased stroke rectangle inset
 * 5dp on every dispatchDraw. The stroke color comes from JazzyViewPager.a and its opacity from
 * outlineAlpha. The Animatable methods only track a running flag and a start time, and start posts
 * animationRunnable. Both the interpolator and the runnable are built around this container.
 */
package com.renravan.android.customview;

import com.renravan.android.util.DisplayUtil;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.renravan.android.app.R;

public class OutlineContainer extends FrameLayout implements Animatable {

	private boolean running = false;

	private Paint paint;
	float outlineAlpha = 1.0f;

	long startTime;

	final Interpolator interpolator = new OutlineInterpolator(this);
	final Runnable animationRunnable = new OutlineUpdater(this);

	public OutlineContainer(Context context) {
		super(context);
		initOutline();
	}

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOutline();
	}

	public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initOutline();
	}

	private void initOutline() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(DisplayUtil.dpToPx(getResources(), 2));
		paint.setColor(getResources().getColor(R.color.holo_blue));
		paint.setStyle(Paint.Style.STROKE);

		final int padding = DisplayUtil.dpToPx(getResources(), 10);
		setPadding(padding, padding, padding, padding);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		final int offset = DisplayUtil.dpToPx(getResources(), 5);

		// The color set in initOutline is replaced by JazzyViewPager.a on the first draw where the
		// two differ.
		if(paint.getColor()!=JazzyViewPager.a){
			paint.setColor(JazzyViewPager.a);

		}
		// outlineAlpha maps 0..1 onto 0..255; for example, 0.5 gives 127 after truncation.
		paint.setAlpha((int) (255.0f * outlineAlpha));


		canvas.drawRect(new Rect(offset, offset, getMeasuredWidth() - offset, getMeasuredHeight() - offset), paint);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	public void setOutlineAlpha(float alpha) {
		outlineAlpha = alpha;
	}

	@Override
	public void start() {
		// Guarded so that repeated start calls neither post the runnable again nor reset
		// startTime.
		if(!running) {
			running = true;
			startTime = AnimationUtils.currentAnimationTimeMillis();
			post(animationRunnable);
		}
	}

	@Override
	public void stop() {
		// stop only clears the flag that isRunning reports.
		if(running) {
			running = false;
		}
	}
}
