/*
 * Hosts a web page whose url comes from the launch intent, with JavaScript enabled and an
 * AndroidForJs object exposed to page scripts. onCreate also reads the share title, description
 * and image from the intent extras. Results from other screens come back through onActivityResult:
 * one request code stores a returned user id and reloads the page, the other rewrites a
 * placeholder user id in the url and loads it again. The share button reads url and activityTitle
 * from this activity.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renravan.android.LoginAndShare.AndroidForJs;
import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.app.R;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

public class ActivityWeb extends Activity{
	WebView webView; 
    ProgressBar progressBar; 
    ImageView shareButton;
    private ImageView backButton; 
    
    TextView titleView;
    
    String pageTitle;// 页面标题
    /**
     * Loaded in onCreate and rewritten in place by onActivityResult, so later loads keep the
     * substituted user id.
     */
    String url;
    
    String activityTitle;//活动标题
    String activityShareDesc;
    String imgUrl;
	/**
	 * Kept as a string; set from UserPreferences in onCreate and from the uid extra of a result.
	 */
	private String userId;

    
	AndroidForJs jsInterface;

	private Activity activity;
	String logTag = "ActivityWeb";
	boolean isVip = false;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Stores the uid extra and reloads. Long.valueOf throws unless uid is a decimal
			// number, so it must be present and numeric. A null data intent skips the whole step.
			case 38271:
			   // 页面刷新
				if(data != null){
					userId = data.getStringExtra("uid");
					UserPreferences.getInstance(activity).setUserId(Long.valueOf(userId));
					webView.reload();
					LogUtil.E(logTag, "onActivityResult= user id="+userId);
				}
   				 
				break;
			// Example: with stored id 42, a url holding userid=-1 becomes userid=42. replace
			// changes every occurrence, and a url without the placeholder is loaded unchanged.
			case 2223:  //重新加载
				
				long user_Uid = UserPreferences.getInstance(activity).userId;
				
				if(url.contains("userid=-1")) url = url.replace("userid=-1", "userid="+user_Uid);
				
				LogUtil.E(logTag, "requestCode------url="+url+"    --userid="+user_Uid);
				
				webView.loadUrl(url);
				break;
		}

		 
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_web); 
        ThemeUtil.setTitleColor(this);
        
        activity = this;
        // getExtras returns null when the intent carries no extras, so each read here needs the
        // launcher to supply them.
        imgUrl = getIntent().getExtras().getString("imgUrl");
        activityTitle = getIntent().getExtras().getString("activityTitle");
        activityShareDesc = getIntent().getExtras().getString("activityShareDesc");
        
        jsInterface = new AndroidForJs(activity);
        
        getIntent().getIntExtra("pageindex", 0);
         url = getIntent().getExtras().getString("url");
         
        isVip = getIntent().getExtras().getBoolean("isVIP");
        
		 
        userId = UserPreferences.getInstance(activity).userId+"";
        LogUtil.E(logTag, "用户的id="+userId);
        
		backButton=(ImageView)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.tv_title);
        
        
        webView = (WebView)findViewById(R.id.wv_activity);
        // Page scripts reach jsInterface under this name; JavaScript is enabled just below, before
        // the first load.
        webView.addJavascriptInterface(jsInterface, "JavaScriptInterface_Android");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false); 
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true); 
        webView.setHorizontalScrollBarEnabled(false);//禁止水平滚动条
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
       
        progressBar = (ProgressBar)findViewById(R.id.pb_lodaing);
       
        // 加载网页内容
        webView.loadUrl(url);
        LogUtil.E(logTag, "url="+url);
		/* 设置客户端 */
		webView.setWebViewClient(new WebClient(this));
			 
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		
		pageTitle = webView.getTitle();
		
		shareButton = (ImageView)findViewById(R.id.but_share);
		shareButton.setOnClickListener(new ShareClickListener(this)); 
		
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to Umeng analytics; onResume reports the matching resume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	
	
	/**
	 * The share button: shares the page with its activity title. Nested, as the package's
	 * ShareClickListener belongs to the album screen.
	 */
	static final class ShareClickListener implements View.OnClickListener {
		final ActivityWeb activity;

		ShareClickListener(ActivityWeb activity) {
			this.activity = activity;
		}

		/**
		 * Falls back to the WebView's current title when no activityTitle extra was given. The
		 * shared url is the field that onActivityResult may have rewritten.
		 */
		@Override
		public void onClick(View v) {
			String title = activity.activityTitle != null ? activity.activityTitle : activity.webView.getTitle();
			ShareUtil.shareArticle(activity, 0, activity.url, title);
		}
	}

}
