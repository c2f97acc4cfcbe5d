/*
 * Pages through a list of articles in a pull-to-refresh ViewPager, with a top menu and a comment
 * editor. onCreate fills three parallel lists (ids, names, class ids) and the start position from
 * the intent, sends a stat action, sets hasRead and records a ReadWorks entry for the current
 * article. setupViews then builds the menu, pager and listeners. BabyPlanActivity_S_ calls it
 * after binding contentLayout, commentLayout and commentButton. index marks the current article
 * and is shared by sendComment, onKeyDown and onPause, all of which use it to find the current
 * entry or page.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.CommentSubmitter;
import com.renravan.android.net.PageRequest;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class BabyPlanActivity_S extends Activity{
	String TAG = "BabyPlanActivity_S";
	Activity activity;
	TextView titleView;
	ViewPager viewPager;
	RelativeLayout contentLayout;
	ImageView commentButton;
	RelativeLayout commentLayout;
	LayoutInflater inflater;
	PagerPageAdapter pagerAdapter;
	TopMenu readController;
	ActionNotifier statSender;
	/**
	 * arrayIds, arrayNames and classIds are parallel lists: one index names the same article in
	 * all three, and loadArrayIds appends to all of them together.
	 */
	List arrayIds;
	List arrayNames;
	List classIds;
	/**
	 * Used directly as a list index, so it must stay below arrayIds.size().
	 */
	int index = 0;
	int pendingIndex = 0;
	/**
	 * -1 means no class was given; loadWorks then sends a handler message instead of making a
	 * request.
	 */
	int classId = -1;
	int month = 0;
	int day = 0;
	int innerPage = 0;
	String authorName = "";
	int commentType = 0;
	String titleName = "";
	int qaType = 0;
	boolean hasRead = false;
	
	public final void setupViews(){
		ShareSDK.initSDK(getApplicationContext());
	
		// contentLayout must already be bound, which BabyPlanActivity_S_.onViewChanged does before
		// calling setupViews.
		readController = TopMenu.create(this, contentLayout, handler);
		readController.showCalendarButton();
		readController.showBackButton();
		readController.showRightIcon();
		// hasRead was set in onCreate, which has finished before setupViews runs.
		readController.setMoreIconState(hasRead);
		Logger.log(TAG, "titalname = "+titleName);
		// The title is left unchanged when the "titalname" extra was missing (null) or empty.
		if(titleName != null && !titleName.equals(""))
			readController.setTitle(titleName);
		   
		pullRefreshPager = (PullToRefreshViewPager) findViewById(R.id.paper_view);
		pullRefreshPager.setOnRefreshListener(new RefreshListener(this));
		viewPager = pullRefreshPager.getRefreshableView();
		pagerAdapter = new PagerPageAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		// Set after the adapter is attached; a ViewPager with no adapter ignores setCurrentItem.
		viewPager.setCurrentItem(index);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		// Message 976123 reaches the handler 200 ms after the pager is attached.
		handler.sendEmptyMessageDelayed(976123,200);
		commentButton.setOnClickListener(new LoginClickListener(this));
		
		final EditText commentEditText = (EditText) findViewById(R.id.commentEditText);
		Button commentSend = (Button) findViewById(R.id.sendCommentBtn);
		commentSend.setOnClickListener(new CommentClickListener(this,commentEditText));
	}

	public final void  sendComment(String commentDatas) {
		 // Comments on the article at the current index. The element is cast to Long because
		 // onCreate boxed each long id. The result is reported through handler.
		 CommentSubmitter submiter = new CommentSubmitter(getApplicationContext(),handler,
				 (Long)arrayIds.get(index),authorName,commentDatas,commentType);
		 submiter.execute();
	}

	/**
	 * Every element must be an ArticleItem. Its id, title and boardId are appended in step, so the
	 * three lists stay the same length.
	 */
	public final void loadArrayIds(List arrayList){
		for(int i=0;i<arrayList.size();i++)
		{
			 Logger.log(TAG, "init_arrayid = "+
					 ((ArticleItem)arrayList.get(i)).id+ "  "+ ((ArticleItem)arrayList.get(i)).title);
			 arrayIds.add(((ArticleItem)arrayList.get(i)).id);
			 arrayNames.add(((ArticleItem)arrayList.get(i)).title);
			 classIds.add(((ArticleItem)arrayList.get(i)).boardId);
		}
	}
	 
	public final void loadWorks() {
		// With no class id, message 15398278 is sent at once and no PageRequest is made.
		if (classId != -1) {
			PageRequest requester = new PageRequest(getApplicationContext(),handler,
					this.month,this.day, this.classId,innerPage);
			requester.execute();
		}
		else {
			handler.sendEmptyMessage(15398278);
		}
	}
	  
public final void showCommentEditor() {
		Logger.log(TAG, "getcommentEditView");
		commentButton.setVisibility(View.GONE);
		commentLayout.setVisibility(View.VISIBLE);
		EditText commentEditText = (EditText) commentLayout.findViewById(R.id.commentEditText);
		commentEditText.setFocusable(true);
		commentEditText.setFocusableInTouchMode(true);
		// Focus is requested before showSoftInput because the keyboard attaches to the focused
		// view.
		commentEditText.requestFocus();//获得焦点
		InputMethodManager inputManager =(InputMethodManager)commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(commentEditText, 0);
		
	}

@Override
public boolean dispatchKeyEvent(KeyEvent event) {
	// Closes an open comment editor and restores the button, but still passes the event on, so
	// normal back handling also runs.
	if (event.getKeyCode()==KeyEvent.KEYCODE_BACK && commentLayout.getVisibility() == View.VISIBLE) {
		Logger.log(TAG, "getVisibility = "+commentLayout.getVisibility());
		commentLayout.setVisibility(View.GONE);
		commentButton.setVisibility(View.VISIBLE);
	}
	return super.dispatchKeyEvent(event);
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		ActivityHelper.init(this);
		Intent intent = getIntent();
		statSender = new ActionNotifier(getApplicationContext());
		
		// The loop below walks arrayIDs.length, so the name and class-id arrays must be non-null
		// and at least that long.
		long[] arrayIDs = intent.getLongArrayExtra("arrayid");
		String[] arrayNames = intent.getStringArrayExtra("arrayname");
		int[] arrayClassIds = intent.getIntArrayExtra("arrayclassid");
		inflater = getLayoutInflater();
		
		//加载数据
		this.arrayIds = new ArrayList();
		this.arrayNames = new ArrayList();
		this.classIds = new ArrayList();
		
		for(int i=0;i<arrayIDs.length;i++)
		{
			// Boxed to Long and Integer here; the (Long) casts elsewhere depend on this.
			this.arrayIds.add(arrayIDs[i]);
			this.arrayNames.add(arrayNames[i]);
			this.classIds.add(arrayClassIds[i]);
		}
		classId = intent.getIntExtra("classid", -1);
		index = intent.getIntExtra("index", 0);
		innerPage = intent.getIntExtra("pageindex", 0);
		// The extra keys, including "moth" and "titalname", must match what the caller puts. A
		// missing month or day defaults to -1.
		this.month  = intent.getIntExtra("moth", -1);
		this.day    = intent.getIntExtra("day", -1);
		this.titleName = intent.getStringExtra("titalname");
		qaType = intent.getIntExtra("qastype", -1);
		// The detail string joins the two values with a bar, so qaType 2 and classId 15 give
		// "2|15".
		statSender.notifyAction(7, 
		qaType+ "|"+classId);
		hasRead = DaoManage.GetDao(activity).checkloveReadWworks(
				(Long)this.arrayIds.get(index));
		
		//记录最近阅读
		ReadWorks mReadWorks = new ReadWorks(null,(Long)this.arrayIds.get(index) ,
				System.currentTimeMillis(), (String)this.arrayNames.get(index),
				classIds.get(index)+"", 0l);
		DaoManage.GetDao(getApplicationContext()).insertReadWorks(mReadWorks);
}

	@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Logger.log(TAG, "keyCode = "+keyCode);
			// Pages are found through their PageHolder tag; the one whose position equals index is
			// the current page. If its WebView has history, back steps it back and the key is
			// consumed.
			for (int i = 0; i < viewPager.getChildCount(); i++) 
			{
				if (viewPager.getChildAt(i).getTag() != null) 
				{
					PageHolder current = (PageHolder) (viewPager.getChildAt(i).getTag());
					if (current.position == index && current.webView.canGoBack()) 
					{
						current.webView.goBack();
						return true;
					}
				}
			}
			// By this point the current page has no history, so every tagged page's WebView is
			// cleared and destroyed before default back handling runs.
			for (int i = 0; i < viewPager.getChildCount(); i++) 
			{
				if (viewPager.getChildAt(i).getTag() != null) 
				{
					PageHolder holder = (PageHolder) (viewPager.getChildAt(i).getTag());
					if (holder.position == index)
					{
						if (holder.webView.canGoBack()) 
						{
							holder.webView.goBack();
							return true;
						} 
						else
						{
							holder.webView.clearHistory();
							holder.webView.destroy();
						}
					}
					else
					{
						holder.webView.clearHistory();
						holder.webView.destroy();
					}
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
protected void onPause() {
	super.onPause();
	// Only the first child whose holder position equals index is reloaded.
	for (int i = 0; i < viewPager.getChildCount(); i++) {
		if (viewPager.getChildAt(i).getTag() != null) {
			PageHolder holder = (PageHolder) (viewPager.getChildAt(i)
					.getTag());
			if (holder.position == index) {
				Logger.log(TAG, i + " reload = " + holder.position);
				holder.webView.reload();
break;
			}
		}
	}
}
	/**
	 * Created during field initialisation, so it already exists when setupViews, sendComment and
	 * loadWorks pass it on.
	 */
	Handler handler = new PlanHandler(this);
	/**
	 * Assigned in setupViews; onKeyDown and onPause use viewPager, which depends on it.
	 */
	PullToRefreshViewPager pullRefreshPager;
}
