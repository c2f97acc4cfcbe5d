/*
 * Hosts a test page or its result for one baby inside a WebView, with a JavaScript bridge and a
 * handler for calls back into the app. onCreate reads the extras sent by the launching screen,
 * then runs initGesture and initTitleBar; initTitleBar ends by calling setupWebView, which chooses
 * and loads the page from istest, planType, index and month. getId and parseType pull query values
 * out of URL strings, touches go to a gesture detector, and the back key finishes the activity.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renravan.android.LoginAndShare.AndroidForJs;
import com.renravan.android.app.R;
import com.renravan.android.util.Constants;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.renravan.android.ui.TopMenu;

public class BabyTestWeb extends Activity {
    String tag = "BabyTestWeb";
    private WebView webView;
    String babyId = null;
    int planType = 0;
    String planCode = "";
    TopMenu titleBar;
    RelativeLayout top_layout;
    boolean istest = true;
    /**
     * -1 means no month; setupWebView appends a month parameter only when it differs from -1.
     */
    int month = -1, index = -1;
    String name;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babytest_web);// 加载布局文件
        
        top_layout = (RelativeLayout) findViewById(R.id.top_layout);
        webView = (WebView) findViewById(R.id.test_web);// 布局文件中的视图控件
        ThemeUtil.setTitleColor(this);

        Intent intent_res = this.getIntent();
        try {
            // Keys match those put by BabyTestHistory.PlanClickListener; mon and index are not
            // sent by that listener, so from there they take their defaults.
            babyId = intent_res.getStringExtra("babyid");
            planType = intent_res.getIntExtra("type", 0);

            istest = intent_res.getBooleanExtra("istest", true);
            month = intent_res.getIntExtra("mon", -1);
            // The default here is 0, not the field's initial -1, so index is 0 whenever the extra
            // is absent.
            index = intent_res.getIntExtra("index", 0);
            name = intent_res.getStringExtra("name");
            
            LogUtil.E(tag, "babid=" + babyId + "  text_type=" + planType
                            + "  istext=" + istest + "  mon=" + month+" index="+index+"  name="+name);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtil.E(tag, babyId + "-------11111--" + planType);

        // The gesture detector must exist before the first touch reaches onTouchEvent, which uses
        // it without a null check.
        initGesture();
        initTitleBar();
    }

    private void initTitleBar() {
        // Field initializers, handler included, have already run by onCreate, so the title bar
        // receives a live handler.
        titleBar = TopMenu.create(this, top_layout, handler);
        titleBar.showBackButton();
        setupWebView();
    }

    /**
     * Launches BabyPlanActivity_S for the given type. Only the first slot of each one-element
     * array is sent, so the extras are plain scalars: arrayid as a long equal to type, an empty
     * name, class id 1, and fixed paging and day values.
     */
    void startPlanActivity(int type) {
        long[] arrayid = new long[1];
        String arrayname[] = new String[1];
        int classid[] = new int[1];
        arrayid[0] = type;
        arrayname[0] = "";
        classid[0] = 1;
        Intent intent = new Intent();
        intent.setClass(this, BabyPlanActivity_S.class);
        intent.putExtra("arrayid", arrayid[0]);
        intent.putExtra("arrayname", arrayname[0]);
        intent.putExtra("arrayclassid", classid[0]);
        intent.putExtra("index", 0);
        intent.putExtra("classid", -1);
        intent.putExtra("pageindex", 0);
        intent.putExtra("moth", -1);
        intent.putExtra("day", 1);
        intent.putExtra("titalname", "");
        intent.putExtra("qastype", 2);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void setupWebView() {
        ProgressBar progressBar=(ProgressBar) this.findViewById(R.id.plan_lodaing);
        // Exposed to page scripts under the name JavaScriptInterface_Android; it shares this
        // activity's handler.
        AndroidForJs androidForJs = new AndroidForJs(this, handler, -1);
        webView.addJavascriptInterface(androidForJs, "JavaScriptInterface_Android");
    
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Page scripts, and with them the bridge registered above, only run with JavaScript
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);// 设置为支持javaScript
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        webView.setLayerType(android.view.View.LAYER_TYPE_NONE, null);
        
        webView.setWebChromeClient(new WebChromeClient());
       
        webView.setWebViewClient(new BabyTestWebViewClient(this, progressBar));
        webView.setOnLongClickListener(new BabyTestWebLongClickListener(this));
        
        String url = "";
        // Three pages on the test host: the test page when istest is set; otherwise the height
        // page, which also takes index, for type 0, or the result page for any other type. All
        // carry babyid and the code from Constants.TYPE_CODES[planType], so planType must be a
        // valid index there. Example: istest false, planType 0, index 2, month 5 gives the height
        // page ending in &index=2&month=5.
        if (istest) {
            url = "http://m.babytest.example/app/index.html?babyid="
                            + babyId + "&type=" + Constants.TYPE_CODES[planType];
        } else {
            if (planType == 0) {
                url = "http://m.babytest.example/app/height.html?babyid="
                                + babyId + "&type=" + Constants.TYPE_CODES[planType]
                                + "&index=" + index;
            } else {
                url = "http://m.babytest.example/app/result.html?babyid="
                                + babyId + "&type=" + Constants.TYPE_CODES[planType];
            }
        }
        // Keeps the same type code that went into the URL.
        planCode = Constants.TYPE_CODES[planType];
        if (month != -1) {
            url += "&month=" + month;
        }
        LogUtil.E(tag, "setview   url = " + url);

        webView.loadUrl(url);

    }

    Handler handler = new BabyTestWebHandler(this);
    /**
     * Returns the integer after the first "id=" in str, up to the next '&' or the end. Example:
     * "a?id=42&b=1" slices from 5 to 7 and gives 42. A value of "aday" in any letter case returns
     * at once; any exception while slicing or parsing is caught and -1 returned.
     */
    public static int getId(String str) {
        int result = -1;
        try {
            int start = str.indexOf("id=");
            int end = str.indexOf("&", start + 1);
            if (end == -1) {
                end = str.length();
            }
            String cccname=str.substring(start + 3, end);
            // "aday" stands for a fixed id instead of a number
            if(cccname.equalsIgnoreCase("aday")) return 16776961;
            int id = Integer.parseInt(cccname);
            result = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

 

    /**
     * Same slicing as getId, for the type value. Example: "x?type=hw&y=1" slices from 7 to 9 and
     * gives "hw". "dyd" is the starting value and is also returned when an exception is caught.
     */
    private String parseType(String url) {
        String type = "dyd";
        try {
            int start = url.indexOf("type=");
            int end = url.indexOf("&", start + 1);
            if (end == -1) {
                end = url.length();
            }
            type = url.substring(start + 5, end);
            LogUtil.E(tag, "getType " + type + " url=" + url);
        } catch (Exception e) {
            e.printStackTrace();
            type = "dyd";
        }
        return type;
    }

    /*
     * 手势识别
     */
    private GestureDetector.OnGestureListener gestureListener = new BabyTestWebGestureListener(this);

    
    /**
     * Created in initGesture; onTouchEvent depends on it.
     */
    GestureDetector gestureDetector;

    /**
     * 初始化手势识别
     */
    private void initGesture() {
        // 1-生成手势识别类
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant read through the event instance. The activity is
        // finished and the event still goes on to super.onKeyDown.
        if (keyCode == event.KEYCODE_BACK) {
            try {
                LogUtil.E(tag, "keyCode = " + keyCode);
                try {
                    finish();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
           
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Every touch goes to the gesture detector and its result is returned, so the activity's
     * default touch handling is not called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 分发触摸事件
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

}
