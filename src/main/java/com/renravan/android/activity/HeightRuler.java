/*
 * Shows a scrollable height ruler and turns its vertical scroll offset into a height reading.
 * onCreate binds the views and gives one Handler to both the top bar and the scroll view. It also
 * records a pixel scale and the screen's vertical center, and registers a pre-draw listener on the
 * top layout. updateHeightText reads the shared scrollY field and the scale to format the reading.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.widgets.VerticalScollView;

import java.text.DecimalFormat;

public class HeightRuler extends Activity {


    int scrollY;
    int centerY;
    int pendingOffset;
    public float scale;
    ImageView bmiImage;
    TextView rulerText;
    VerticalScollView scrollView;
    RelativeLayout topLayout;
    private TopMenu topBar;
    private Handler scrollHandler = new HeightRulerHandler(this);

    final void updateHeightText(float bmi, TextView paramTextView, VerticalScollView paramVerticalScrollView, float paramFloat) {
        // The reading is 130 minus scrollY times the scale over 80, with one decimal: scrollY 0
        // gives "130.0"; scrollY 800 with scale 0.5 gives 130 - 5 = "125.0".
        paramTextView.setText(new DecimalFormat("##0.0").format(130.0F - scrollY * paramFloat / 80.0F));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height_ruler);

        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        scrollView = (VerticalScollView) findViewById(R.id.height_scollview);
        bmiImage = (ImageView) findViewById(R.id.bmi_img);
        rulerText = (TextView) findViewById(R.id.heightrul_text);

        topBar = new TopMenu(this, topLayout, scrollHandler);
        topBar.showBackButton();
        topBar.setRightButton("保存");

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Inverse of the display density, so density 2.0 gives 0.5.
        scale = (1.0F / localDisplayMetrics.density);
        centerY = (getWindowManager().getDefaultDisplay().getHeight() / 2);

        topLayout.getViewTreeObserver().addOnPreDrawListener(
                new HeightRulerPreDrawListener(this));

        // scrollY is still 0 here, so the first reading is "130.0".
        updateHeightText(0.0F, rulerText, scrollView, scale);
        scrollView.setHandler(scrollHandler);
    }

}
