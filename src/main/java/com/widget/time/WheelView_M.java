/*
 * Draws a vertical picker wheel whose rows are text from a WheelAdapter, with an optional label
 * beside the selected row. Measuring runs computeWidth, which sizes the text and label columns and
 * calls layoutItems to build three StaticLayouts: rows around currentItem, the current row in the
 * highlight paint, and the label. onDraw shifts the rows by scrollOffset. doScroll turns the
 * accumulated offset into whole-row moves of currentItem. Lifting the finger calls
 * scrollToNearestItem, and onScrollFinished clears the layouts so they are rebuilt.
 */
package com.widget.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WheelView_M extends View {
	String tag = "WheelView_M";
	private final int stateIdle;
	private final int stateScroll;
	boolean scrolling;
	private StaticLayout mainLayout;
	private StaticLayout labelLayout;// 年月日
	private StaticLayout selectedLayout;
	private TextPaint mainPaint;
	private TextPaint labelPaint;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	private GestureDetector gestureDetector;
	/**
	 * Pixel shift of the rows from rest. doScroll keeps the leftover after whole rows are
	 * consumed, and clearLayouts resets it to 0.
	 */
	int scrollOffset;
	int pendingScrollDelta;
	Scroller scroller;
	private int visibleItems;
	public int textSize;
	private final int halfItemHeight;
	private String label;
	/**
	 * Set from the first usable layout and never reset in this class, so the row height is fixed
	 * from then on.
	 */
	private int itemHeightCache;
	private int textWidth;
	private int labelWidth;
	WheelAdapter adapter;
	int currentItem;
	boolean cyclic;
	private static final int[] gradientColors = { 16777215, 16777215,
			16777215 };
	private List changeListeners;
	List scrollListeners;
	WheelDrawListener drawListener;
	private GestureDetector.SimpleOnGestureListener gestureListener;
	Handler scrollHandler;

	/**
	 * gestureListener must exist before initScroll hands it to the GestureDetector, and the other
	 * constructors keep that order.
	 */
	public WheelView_M(Context context) {
		super(context);
		this.stateIdle = 0;
		this.stateScroll = 1;
		visibleItems = 3;
		halfItemHeight = textSize / 2;
		itemHeightCache = 0;
		textWidth = 0;
		labelWidth = 0;
		adapter = null;
		currentItem = 0;
		cyclic = false;
		changeListeners = new LinkedList();
		scrollListeners = new LinkedList();
		this.drawListener = null;
		this.gestureListener = new WheelGestureListener(this);
		this.scrollHandler = new WheelScrollHandler(this);
		initScroll(context);

	}

	public WheelView_M(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.stateIdle = 0;
		this.stateScroll = 1;
		visibleItems = 3;
		halfItemHeight = textSize / 2;
		itemHeightCache = 0;
		textWidth = 0;
		labelWidth = 0;
		adapter = null;
		currentItem = 0;
		cyclic = false;
		changeListeners = new LinkedList();
		scrollListeners = new LinkedList();
		this.drawListener = null;
		this.gestureListener = new WheelGestureListener(this);
		this.scrollHandler = new WheelScrollHandler(this);
		initScroll(context);
	}

	public WheelView_M(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.stateIdle = 0;
		this.stateScroll = 1;
		visibleItems = 3;
		halfItemHeight = textSize / 2;
		itemHeightCache = 0;
		textWidth = 0;
		labelWidth = 0;
		adapter = null;
		currentItem = 0;
		cyclic = false;
		changeListeners = new LinkedList();
		scrollListeners = new LinkedList();
		this.drawListener = null;
		this.gestureListener = new WheelGestureListener(this);
		this.scrollHandler = new WheelScrollHandler(this);

		initScroll(context);
	}

	/**
	 * Paints and shadows are created lazily so they pick up textSize. Text width is the longest
	 * item length times the rounded-up width of "0", plus 10: length 4 with a 12.3-pixel digit
	 * gives 62.
	 */
	private int computeWidth(int widthSize, int widthSpecMode) {
		if (this.mainPaint == null) {
			this.mainPaint = new TextPaint(1);
			this.mainPaint.setTextSize(this.textSize);
		}

		if (this.labelPaint == null) {
			this.labelPaint = new TextPaint(5);
			this.labelPaint.setTextSize(this.textSize);
			this.labelPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
		}

		if (this.topShadow == null) {
			this.topShadow = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		}

		if (this.bottomShadow == null) {
			this.bottomShadow = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
		}

		int maxLength = getMaxTextLength();
		if (maxLength > 0) {
			this.textWidth = (int) (maxLength * FloatMath.ceil(Layout
					.getDesiredWidth("0", this.mainPaint)));
		} else {
			this.textWidth = 0;
		}
		this.textWidth = (this.textWidth + 10);
		this.labelWidth = 0;
		if ((this.label != null) && (this.label.length() > 0)) {
			this.labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(
					this.label, this.labelPaint));
		}

		boolean recalculate;
		int width;
		// 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. An exact width, or
		// an AT_MOST cap below the wanted width, refits both columns into widthSize.
		if (widthSpecMode == 1073741824) {
			recalculate = true;
			width = widthSize;
		} else {
			int padding = 20;
			if (this.labelWidth > 0) {
				padding += 8;
			}
			width = Math.max(this.textWidth + this.labelWidth + padding,
					getSuggestedMinimumWidth());
			if ((widthSpecMode == Integer.MIN_VALUE) && (widthSize < width)) {
				recalculate = true;
				width = widthSize;
			} else {
				recalculate = false;
			}
		}
		if (recalculate) {
			// 按比例在文字和label之间分配可用宽度
			int pureWidth = widthSize - 8 - 20;
			if (pureWidth <= 0) {
				this.labelWidth = 0;
				this.textWidth = 0;
			} else if (this.labelWidth > 0) {
				// Example: text 62, label 30 and widthSize 100 leave 72 to share, so text gets 62
				// × 72 / 92 = 48 and the label gets 24.
				this.textWidth = (int) ((double) this.textWidth * pureWidth / (this.textWidth + this.labelWidth));
				this.labelWidth = (pureWidth - this.textWidth);
			} else {
				this.textWidth = pureWidth + 8;
			}
		}
		if (this.textWidth > 0) {
			layoutItems(this.textWidth, this.labelWidth);
		}
		return width;
	}

	/**
	 * Emits one line per row from currentItem − (visibleItems/2 + 1) to currentItem + the same
	 * amount, joined by newlines: five lines for three visible rows. When not scrolling, the
	 * current row is left blank because selectedLayout draws it. Example: currentItem 5 gives 3,
	 * 4, blank, 6, 7.
	 */
	private String buildText(boolean isScrolling) {
		StringBuilder builder = new StringBuilder();
		int i = this.visibleItems / 2 + 1;
		int j = this.currentItem - i;
		while (true) {
			int k = this.currentItem + i;
			if (j > k)
				break;
			if ((isScrolling) || (j != this.currentItem)) {
				String str = getItemText(j);
				if (str != null)
					builder.append(str);
			}
			if (j < this.currentItem + i)
				builder.append("\n");
			j++;
		}
		return builder.toString();
	}

	private void initScroll(Context context) {
		this.gestureDetector = new GestureDetector(context,
				this.gestureListener);
		this.gestureDetector.setIsLongpressEnabled(false);
		this.scroller = new Scroller(context);
	}

	// 按滚动距离更新当前项和剩余偏移量
	static void doScroll(WheelView_M wheel, int delta) {
		// The offset is divided by row height with truncation toward zero, and a positive offset
		// moves toward earlier rows. Example: height 40, offset 30 plus delta 55 gives 85, count
		// 2, so pos is currentItem − 2.
		int newItem = 0;
		wheel.scrollOffset += delta;
		int count = wheel.scrollOffset / wheel.getItemHeight();
		int pos = wheel.currentItem - count;
		// Cyclic wheels wrap pos. A non-cyclic wheel that scrolls past an end stops there, and
		// count shrinks to the rows actually moved. Otherwise pos is clamped and count is kept.
		if (wheel.cyclic && wheel.adapter.getItemCount() > 0) {
			while (pos < 0)
				pos += wheel.adapter.getItemCount();
			newItem = pos % wheel.adapter.getItemCount();
		} else if (wheel.scrolling) {
			if (pos < 0) {
				count = wheel.currentItem;
			} else if (pos >= wheel.adapter.getItemCount()) {
				count = wheel.currentItem - wheel.adapter.getItemCount() + 1;
				newItem = wheel.adapter.getItemCount() - 1;
			} else {
				newItem = pos;
			}
		} else {
			newItem = Math.min(Math.max(pos, 0),
					wheel.adapter.getItemCount() - 1);
		}
		// Saved because setCurrentItemInternal clears the layouts, which zeroes scrollOffset.
		int offset = wheel.scrollOffset;
		if (newItem != wheel.currentItem) {
			wheel.setCurrentItemInternal(newItem);
		} else {
			wheel.invalidate();
		}
		// Example: 10 rows, currentItem 1, offset 85, height 40 while scrolling gives row 0 with
		// count 1, leaving 45.
		wheel.scrollOffset = offset - wheel.getItemHeight() * count;
		if (wheel.scrollOffset > wheel.getHeight()) {
			wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight()
					+ wheel.getHeight();
		}
	}

	/**
	 * Ignored when there is no adapter or no rows. An out-of-range index is ignored unless the
	 * wheel is cyclic, in which case it wraps: with 5 rows, −1 becomes 4. A real change clears the
	 * layouts and tells each change listener the new index.
	 */
	final void setCurrentItemInternal(int index) {
		if ((this.adapter == null) || (this.adapter.getItemCount() == 0))
			return;
		int i = index;
		if ((i < 0) || (i >= this.adapter.getItemCount())) {
			if (!this.cyclic)
				return;
			for (;;) {
				if (i >= 0) {
					i %= this.adapter.getItemCount();
					break;
				}
				i += this.adapter.getItemCount();
			}

		}
		if (i != this.currentItem) {
			clearLayouts();
			int j = this.currentItem;
			this.currentItem = i;
			int k = this.currentItem;
			Iterator iterator = this.changeListeners.iterator();
			while (iterator.hasNext())
				((OnWheelChangedListener) iterator.next()).onChanged(k);
			invalidate();
		}

	}

	/**
	 * A layout no wider than the target is widened in place, and anything else is rebuilt. Rows
	 * align to the opposite side when there is a label and are centered otherwise, with 30 extra
	 * pixels per line.
	 */
	private void layoutItems(int textWidth, int labelWidth) {
		if ((this.mainLayout != null)
				&& (this.mainLayout.getWidth() <= textWidth)) {
			this.mainLayout.increaseWidthTo(textWidth);
		} else {//第一次paint
			String j;//整个滚轮文字
			Layout.Alignment alignment;
			if (labelWidth > 0)// 有label
				alignment = Layout.Alignment.ALIGN_OPPOSITE;
			else {// 没有label
				alignment = Layout.Alignment.ALIGN_CENTER;
			}
			j = buildText(this.scrolling);
			this.mainLayout = new StaticLayout(j, this.mainPaint,
					textWidth, alignment, 1.0F, 30.0F, false);
		}
		// 只在scroll停止的时候赋值
		if ((this.scrolling)
				|| ((this.selectedLayout != null) && (this.selectedLayout
						.getWidth() <= textWidth))) {
			if (this.scrolling) {
				this.selectedLayout = null;
			} else {
				this.selectedLayout.increaseWidthTo(textWidth);
			}
		} else {
			// Falls back to item 0 and then to an empty string, so a StaticLayout can be built.
			String j;
			if (this.adapter != null)
				j = this.adapter.getItem(this.currentItem);
			else {
				j = null;
			}
			String text = j;
			if ((text == null) && (this.adapter != null))
				text = this.adapter.getItem(0);
			if (text == null)
				text = "";
			Layout.Alignment alignment;
			if (labelWidth > 0) {// 有label
				alignment = Layout.Alignment.ALIGN_OPPOSITE;
			} else {
				alignment = Layout.Alignment.ALIGN_CENTER;
			}
			this.selectedLayout = new StaticLayout(text, this.labelPaint,
					textWidth, alignment, 1.0F, 30.0F, false);
		}

		if (labelWidth > 0) {
			if ((this.labelLayout != null)
					&& (this.labelLayout.getWidth() <= labelWidth)) {
				this.labelLayout.increaseWidthTo(labelWidth);
			} else {// 年月日赋值
				this.labelLayout = new StaticLayout(this.label,
						this.labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL,
						1.0F, 30.0F, false);
			}
		}
	}

	/**
	 * Returns null for a missing or empty adapter and for an out-of-range index on a non-cyclic
	 * wheel. A cyclic wheel wraps negative indexes: −2 with 5 rows reads item 3.
	 */
	private String getItemText(int index) {
		if ((this.adapter != null) && (this.adapter.getItemCount() != 0)) {
			int i = this.adapter.getItemCount();//获取列表数量
			if (((index >= 0) && (index < i)) || (this.cyclic)) {
				int j = index;
				while (j < 0)
					j += i;
				j %= i;
				return this.adapter.getItem(j);
			}
		}

		return null;
	}

	private void clearLayouts() {
		this.mainLayout = null;
		this.selectedLayout = null;
		this.scrollOffset = 0;
	}

	final void sendScrollMessage(int what) {
		removeScrollMessages();
		this.scrollHandler.sendEmptyMessage(what);
	}

	static void startScrolling(WheelView_M wheel) {
		if (!wheel.scrolling) {
			wheel.scrolling = true;
			Iterator iterator = wheel.scrollListeners.iterator();
			while (iterator.hasNext())
				iterator.next();
		}
	}

	/**
	 * Uses the adapter's maximum when it is positive. Otherwise it scans rows from currentItem −
	 * visibleItems/2 up to currentItem + visibleItems, exclusive and clipped: currentItem 5 scans
	 * rows 4 to 7.
	 */
	private int getMaxTextLength() {
		WheelAdapter wheelAdapter = this.adapter;
		int i;
		if (wheelAdapter == null) {
			i = 0;
		} else {
			i = wheelAdapter.getMaxLength();
			if (i <= 0) {
				int k = this.visibleItems / 2;
				String longest = null;
				for (int m = Math.max(this.currentItem - k, 0); m < Math.min(
						this.currentItem + this.visibleItems,
						wheelAdapter.getItemCount()); m++) {
					String str = wheelAdapter.getItem(m);
					if ((str != null)
							&& ((longest == null) || (longest.length() < str.length())))
						longest = str;
				}
				if (longest != null) {
					return longest.length();
				}
				return 0;
			}
		}
		return i;
	}

	final int getItemHeight() {
		if (this.itemHeightCache != 0)
			return this.itemHeightCache;

		if ((this.mainLayout != null) && (this.mainLayout.getLineCount() > 2)) {
			this.itemHeightCache = (this.mainLayout.getLineTop(2) - this.mainLayout
					.getLineTop(1));
			return this.itemHeightCache;
		}

		return getHeight() / this.visibleItems;
	}

	final void removeScrollMessages() {
		this.scrollHandler.removeMessages(0);
		this.scrollHandler.removeMessages(1);
	}

	/**
	 * Past half a row, when a neighbour exists or the wheel is cyclic, the offset is pushed one
	 * row plus one pixel against its sign before it becomes a 400 ms Scroller run. Example: height
	 * 40 turns offset 25 into −16, while offset 10 stays 10. A distance of one pixel or less
	 * finishes at once.
	 */
	final void scrollToNearestItem() {
		if (this.adapter == null)
			return;
		this.pendingScrollDelta = 0;
		int i = this.scrollOffset;
		int j = getItemHeight();
		boolean canSnap;
		if (i > 0) {
			canSnap = this.currentItem < this.adapter.getItemCount();// currentItem<数量
		} else {
			canSnap = this.currentItem > 0;
		}
		if (((canSnap) || (this.cyclic))
				&& (Math.abs(i) > j / 2.0F)) {
			if (i < 0)
				i += j + 1;
			else
				i += -j - 1;
		}
		if (Math.abs(i) > 1) {
			this.scroller.startScroll(0, 0, 0, i, 400);
			sendScrollMessage(1);
			return;
		}
		onScrollFinished();
	}

	static void sendScrollStep(WheelView_M wheel) {
		wheel.sendScrollMessage(0);
	}

	public final int getCurrentItem() {
		return this.currentItem;
	}

	public final void setCurrentItem(int index) {
		setCurrentItemInternal(index);
	}

	public final void addChangeListener(OnWheelChangedListener listener) {
		this.changeListeners.add(listener);
	}

	public final void setAdapter(WheelAdapter wheelAdapter) {
		this.adapter = wheelAdapter;
		clearLayouts();
		invalidate();
	}

	public final void setDrawListener(WheelDrawListener listener) {
		this.drawListener = listener;
	}

	public final void setLabel(String l) {
		if ((this.label == null) || (!this.label.equals(l))) {
			this.label = l;
			this.labelLayout = null;
			invalidate();
		}

	}

	public final void enableCyclic() {
		this.cyclic = true;
		invalidate();
		clearLayouts();
	}

	/**
	 * Clearing the flag before clearLayouts makes the rebuilt layouts leave the current row to
	 * selectedLayout.
	 */
	final void onScrollFinished() {
		if (this.scrolling) {
			Iterator iterator = this.scrollListeners.iterator();
			while (iterator.hasNext())
				iterator.next();
			this.scrolling = false;
		}
		clearLayouts();
		invalidate();
	}

	/**
	 * The first build goes through computeWidth with the view width treated as exact. Later builds
	 * reuse the stored column widths.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.mainLayout == null)
			if (this.textWidth == 0) {
				computeWidth(getWidth(), 1073741824);
			} else {
				layoutItems(this.textWidth, this.labelWidth);
			}

		if (this.textWidth > 0) {
			canvas.save();

			canvas.translate(10.0F, -this.halfItemHeight);//最外层平移,左边距10
			canvas.save();
			canvas.translate(0.0F, -this.mainLayout.getLineTop(1) + this.scrollOffset);//相对上面平移
			this.mainPaint.setColor(-1599427926);
			this.mainPaint.drawableState = getDrawableState();
			this.mainLayout.draw(canvas);//文字内容根据上面的平移绘制
			canvas.restore();

			this.labelPaint.setColor(-14238335);//中间变色字及label
			this.labelPaint.drawableState = getDrawableState();

			Rect bounds = new Rect();
			this.mainLayout.getLineBounds(this.visibleItems / 2, bounds);
			if (this.labelLayout != null) {// 年月日
				canvas.save();
				canvas.translate(this.mainLayout.getWidth() + 8, bounds.top);
				this.labelLayout.draw(canvas);
				canvas.restore();
			}

			if (this.selectedLayout != null) {
				if (this.drawListener != null)
					this.drawListener.onDrawSelected();
				canvas.save();
				canvas.translate(0.0F, bounds.top + this.scrollOffset);
				this.selectedLayout.draw(canvas);
				canvas.restore();
			}
			canvas.restore();
		}
		getHeight();
		getItemHeight();
		this.topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		this.topShadow.draw(canvas);
	}

	/**
	 * Unless the height spec is exact, the height is row height × visibleItems − 2 ×
	 * halfItemHeight − 30, but at least the suggested minimum: 60 × 3 − 0 − 30 = 150. AT_MOST caps
	 * it.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int j = View.MeasureSpec.getMode(widthMeasureSpec);
		int k = View.MeasureSpec.getMode(heightMeasureSpec);
		int m = View.MeasureSpec.getSize(widthMeasureSpec);
		int n = View.MeasureSpec.getSize(heightMeasureSpec);
		int measuredWidth = computeWidth(m, j);//recompute width
		if (k != 1073741824) {
			int i;
			if (this.mainLayout == null) {
				i = 0;
			}
			else {
				int i7 = getItemHeight() * this.visibleItems - this.halfItemHeight * 2 - 30;
				i = Math.max(i7, getSuggestedMinimumHeight());
			}
			if (k == Integer.MIN_VALUE) {
				n = Math.min(i, n);
			} else {
				n = i;
			}
		}
		setMeasuredDimension(measuredWidth, n);
	}

	/**
	 * Always returns true so the view receives the whole gesture. An ACTION_UP (1) that the
	 * detector did not handle snaps to the nearest row.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((this.adapter == null)
				|| (this.gestureDetector.onTouchEvent(event)))
			return true;// 拦截事件
		if (event.getAction() == 1)
			scrollToNearestItem();
		return true;
	}
}
