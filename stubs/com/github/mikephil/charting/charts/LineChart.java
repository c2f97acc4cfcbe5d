// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served): a view
// that draws the lines it is given, each a run of (x, y) points joined in order, all scaled into
// the view together.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private final List<float[][]> lines = new ArrayList<float[][]>();
    private final List<Integer> colors = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean logEnabled;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Adds a line through the points (xs[i], ys[i]); both arrays have the same length. */
    public void addLine(float[] xs, float[] ys, int color) {
        lines.add(new float[][] { xs, ys });
        colors.add(color);
        if (logEnabled) {
            Log.i("LineChart", "line of " + xs.length + " points");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float[][] line : lines) {
            for (int i = 0; i < line[0].length; i++) {
                minX = Math.min(minX, line[0][i]);
                maxX = Math.max(maxX, line[0][i]);
                minY = Math.min(minY, line[1][i]);
                maxY = Math.max(maxY, line[1][i]);
            }
        }
        if (minX > maxX) {
            return;
        }
        float pad = 8 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        paint.setStrokeWidth(pad / 4);
        for (int n = 0; n < lines.size(); n++) {
            float[][] line = lines.get(n);
            paint.setColor(colors.get(n));
            float lastX = 0, lastY = 0;
            for (int i = 0; i < line[0].length; i++) {
                float x = pad + (line[0][i] - minX) / spanX * w;
                float y = pad + h - (line[1][i] - minY) / spanY * h;
                canvas.drawCircle(x, y, pad / 3, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
