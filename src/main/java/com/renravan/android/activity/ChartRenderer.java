package com.renravan.android.activity;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.renravan.android.sql.BabyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one history page: each list in data is a line of String[]{month, value} points. A boy's
 * lines are blue, a girl's pink. A page without data stays empty.
 */
public class ChartRenderer {
	Context context;
	LineChart chart;
	int position;
	List data;
	BabyData baby;

	public ChartRenderer(Context context, LineChart chart, int position, List data) {
		this.context = context;
		this.chart = chart;
		this.position = position;
		this.data = data;
	}

	public void setBaByData(BabyData baby) {
		this.baby = baby;
	}

	public void init() {
		int color = baby != null && baby.getSex() != null && baby.getSex() == 2
				? Color.rgb(240, 98, 146) : Color.rgb(33, 150, 243);
		for (Object line : data) {
			if (line == null) {
				continue;
			}
			ArrayList<String[]> points = (ArrayList<String[]>) line;
			float[] xs = new float[points.size()];
			float[] ys = new float[points.size()];
			for (int i = 0; i < points.size(); i++) {
				xs[i] = Float.parseFloat(points.get(i)[0]);
				ys[i] = Float.parseFloat(points.get(i)[1]);
			}
			chart.addLine(xs, ys, color);
		}
	}
}
