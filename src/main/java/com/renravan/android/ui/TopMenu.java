/*
 * Builds and wires the title bar inside a given RelativeLayout. Each show or init method finds one
 * child view by id, makes it visible and attaches a listener, and most of those listeners post a
 * fixed message code to the caller's Handler. The listener classes and TopMenuAdapter read this
 * object's package-private fields directly, so activity, parent, handler, popup, arrowView,
 * titleText, listView, inflater and selectedIndex are shared state. initTitlePopup must run first
 * for refreshTitle, the title click listeners and the adapter to act, because it creates the title
 * views, the list and the popup dialog.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.util.DisplayUtil;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TopMenu {
	/** What the settings button (BackMessageClickListener) and the play button send to the handler. */
	public static final int BACK = 129827643;
	/**
	 * PlayMessageClickListener posts MUSIC.
	 */
	public static final int MUSIC = 129827640;

	/**
	 * Log tag used here and by both title popup click listeners.
	 */
	String tag = "TopMenuSet";
	Activity activity;
	TextView titleText;
	RelativeLayout titleLayout;
	RelativeLayout parent;
	ListView listView;
	LayoutInflater inflater;
	ImageView leftIcon,rightIcon,shareIcon;
	CustomDialog popup;
	View contentView;
	ImageView arrowView;
	/**
	 * The row of BabyAgeUtil.fullAgeTable shown as the title and highlighted by TopMenuAdapter; -1
	 * means no age is known.
	 */
	int selectedIndex;
	/**
	 * Receives the message codes the button listeners post; the two-argument constructor leaves it
	 * null.
	 */
	Handler handler;
	
	/**
	 * selectedIndex starts at -1, so initTitlePopup will read the stored baby age instead of a
	 * preset row.
	 */
	public TopMenu(Activity activity, RelativeLayout parent) {
		
		popup = null;  
		contentView = null;
		titleText = null;
		titleLayout = null;
		selectedIndex = -1;
		leftIcon = null;
		rightIcon = null;
		shareIcon = null;
		
		this.parent = parent;
		this.activity = activity;
		
	}

	/**
	 * Same as the two-argument form, plus the handler that the message-posting listeners use.
	 */
	public TopMenu(Activity activity, RelativeLayout parent,Handler handler) {
		
		popup = null;  
		contentView = null;
		titleText = null;
		titleLayout = null;
		selectedIndex = -1;
		leftIcon = null;
		rightIcon = null;
		shareIcon = null;
		
		this.parent = parent;
		this.activity = activity;
		this.handler = handler;
		
	}
	
	/**
	 * Reachable only through create. A selectedIndex other than -1 makes initTitlePopup show that
	 * row instead of loading the stored age.
	 */
	private TopMenu(Activity activity, RelativeLayout parent,Handler handler,
			int selectedIndex) {
		
		popup = null;  
		contentView = null;
		titleText = null;
		titleLayout = null;
		this.selectedIndex = -1;
		leftIcon = null;
		rightIcon = null;
		shareIcon = null;
		
		this.parent = parent;
		this.activity = activity;
		this.selectedIndex = selectedIndex;
		this.handler = handler;
		
	}

	public static TopMenu create(Activity activity, RelativeLayout parent,Handler handler) {
		return new TopMenu(activity, parent, handler);
	}

	public static TopMenu create(Activity activity, RelativeLayout parent,Handler handler,int selectedIndex) {
		return new TopMenu(activity, parent, handler, selectedIndex);
	}

	//返回键监听
	final public void showBackButton(){

		ImageView back = (ImageView) parent.findViewById(R.id.topmenu_back);

		// As in every lookup here, a layout without this child gives null and the call changes
		// nothing.
		if (back != null) {

			back.setVisibility(View.VISIBLE);
			// The back button finishes the activity directly rather than posting to the handler.
			back.setOnClickListener(new FinishClickListener(this));
		}
		
	}
	
	/**
	 * 设置标题栏背景颜色值
	 * 
	 * @param bgcolor
	 */
	final public void setBackground(int bgcolor) {

		if (parent != null) {
			parent.setBackgroundColor(bgcolor);
		}

	}
	
	/**
	 * 显示标题栏右边按钮.
	 */
	final public void setRightButton(String titile) {

		TextView but_tital = (TextView) parent.findViewById(R.id.help_right_button);

		if (but_tital != null) {
			but_tital.setVisibility(View.VISIBLE);
			but_tital.setText(titile);
			// Each call attaches a new HelpMessageClickListener, replacing any earlier listener on
			// that view.
			but_tital.setOnClickListener(new HelpMessageClickListener(this));
		}
	}

	/**
	 * 设置标题栏名称和副标题名称.
	 */
	final public void setTitleTexts(String tital,String subtital) {

		TextView but_tital = (TextView) parent.findViewById(2131296445);

		if (but_tital != null) {
			but_tital.setVisibility(View.VISIBLE);
			but_tital.setText(tital);
		}
		
		// The title and the subtitle are handled separately, so either may be absent from the
		// layout.
		TextView subtitle = (TextView) parent.findViewById(R.id.subtital);

		if (subtitle != null) {
			subtitle.setVisibility(View.VISIBLE);
			subtitle.setText(subtital);
		}
		
	}
	/**
	 * 设置向下三角箭头状态 false 向下 true 向上
	 * 
	 * @param state
	 */
	final public void setMoreIconState(boolean state) {

		// rightIcon is set only by showRightIcon, so this has no effect before that call.
		if (rightIcon != null) {
			if (state) {
				rightIcon
						.setBackgroundResource(R.drawable.topmenu_icon_under_up);
			} else {
				rightIcon
						.setBackgroundResource(R.drawable.topmenu_icon_under_down);
			}

		}
	}

	/**
	 * 设置按钮
	 */
	final public void showSettingsButton() {

		ImageView but_setting = (ImageView)parent
				.findViewById(R.id.select_setting_button);

		if (but_setting != null) {
			but_setting.setVisibility(View.VISIBLE);
			// The settings button posts TopMenu.BACK, the same code initMap's right icon posts.
			but_setting.setOnClickListener(new BackMessageClickListener(this));
		}
	}
	
	/**
	 * 设置标题栏右边按钮是否可见
	 */
	final public void setTitleVisibility(int visible) {

		// Takes a View visibility constant such as View.GONE and applies it unchanged.
		TextView but_tital = (TextView) parent.findViewById(R.id.help_right_button);

		if (but_tital != null) {

			but_tital.setVisibility(visible);

		}
	}
	
	/**
	 * 设置标题栏名称 .
	 */
	final public void setTitle(String tital) {

		TextView but_tital = (TextView) parent.findViewById(R.id.topmenu_title);

		if (but_tital != null) {
			Logger.log(tag,"tital = "+tital);
			but_tital.setVisibility(View.VISIBLE);
			but_tital.setText(tital);
		}else{
			Logger.log(tag,"but_tital is NULL");
		}
	}
	
	
	/**
	 * 设置按钮状态
	 */
	final public void setFirstButtonEnabled(boolean state) {
		ImageView but_setting = (ImageView)parent
				.findViewById(R.id.topmenu_play);
		// The enabled state changes only while the play button is visible.
		// PlayMessageClickListener disables it on each tap, and this call can enable it again.
		if (null != but_setting && View.VISIBLE == but_setting.getVisibility()) {
			but_setting.setEnabled(state);
		}
	}
	
	/**
	 * 设置按钮
	 */
	final public void showShareButton() {

		ImageView but_share = (ImageView)parent.findViewById(R.id.topmenu_share);

		if (but_share != null) {
			but_share.setVisibility(View.VISIBLE);
			but_share.setOnClickListener(new ShareMessageClickListener(this));

		}

	}
	
	/**
	 * 设置标题栏分享按钮是否可见
	 */
	final public void setShareVisibility(int visible) {

		ImageView img_share = (ImageView)parent.findViewById(R.id.topmenu_share);

		if (img_share != null) {

			img_share.setVisibility(visible);

		}
	}

	/**
	 * 设置标题栏布局是否可见
	 */
	final public void setTitleLayoutVisible(boolean state) {

		// titleLayout is set by initTitlePopup. The hidden state uses INVISIBLE, so the bar keeps
		// its space.
		if (titleLayout != null) {

			if (state) {
				titleLayout.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setVisibility(View.INVISIBLE);
			}
		}

	}
	
	/**
	 * 设置收藏按钮
	 */
	final public void showFavButton() {

		ImageView but_fav = (ImageView)parent.findViewById(R.id.topmenu_fav);

		if (but_fav != null) {
			but_fav.setVisibility(View.VISIBLE);
			but_fav.setOnClickListener(new FavMessageClickListener(this));

		}

	}

	final public void setLeftIconVisible(boolean visible){
	
		// leftIcon is set only by showLeftIcon.
		if(leftIcon != null){
		
			if(visible){			
				leftIcon.setVisibility(View.VISIBLE);
			}else{
				leftIcon.setVisibility(View.INVISIBLE);
			}
			
		}
	
	}
	
	final public void setRightVisible(boolean visible){

		ImageView right = (ImageView) parent.findViewById(R.id.topmenu_right);

		if (right != null) {
			// topmenu_right is the same view that showCalendarButton and initMap wire up.
			right.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

	}

	final public void showLeftIcon(){
		
		// Stored in leftIcon so setLeftIconVisible can reach it later.
		leftIcon = (ImageView) parent.findViewById(R.id.topmenu_left_icon);

		if (leftIcon != null) {
			leftIcon.setVisibility(View.VISIBLE);
			leftIcon.setOnClickListener(new LeftIconMessageClickListener(this));
		}

	}
	
	//播放键
	final public void showPlayButton(){

		ImageView play = (ImageView)parent.findViewById(R.id.topmenu_play);

		if (play != null) {

			play.setVisibility(View.VISIBLE);
			play.setOnClickListener(new PlayMessageClickListener(this));
			
		}

	}
	//向下的三角箭头
	final public void showRightIcon(){
	
		// Stored in rightIcon so setMoreIconState can swap its image.
		rightIcon = (ImageView) parent.findViewById(R.id.topmenu_right_icon);

		if (rightIcon != null) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setOnClickListener(new RightIconMessageClickListener(this));
		}
	
	}
	// 标题栏帮助
	final public void showHelpButton(){
		
		ImageView help = (ImageView)parent.findViewById(R.id.topmenu_help);

		if (help != null) {
			help.setVisibility(View.VISIBLE);
			// The help icon posts the CalendarMessageClickListener code, not the code
			// setRightButton's listener posts.
			help.setOnClickListener(new CalendarMessageClickListener(this));

		}
	
	}
	
	/**
	 * 设置按钮
	 */
	final public void showCalendarButton() {

		ImageView calendar_but = (ImageView) parent.findViewById(R.id.topmenu_right);

		if (calendar_but != null) {
			calendar_but.setVisibility(View.VISIBLE);
			calendar_but.setOnClickListener(new SettingsMessageClickListener(this));
		}

	}

	/**
	 * 地图页的门店列表按钮: the right icon, sending the same message as showCalendarButton.
	 */
	final public void initUpdate() {
		showCalendarButton();
	}

	/**
	 * 门店列表页的地图按钮: the right icon, sending BACK to the handler.
	 */
	final public void initMap() {
		ImageView map_but = (ImageView) parent.findViewById(R.id.topmenu_right);

		if (map_but != null) {
			map_but.setVisibility(View.VISIBLE);
			map_but.setOnClickListener(new BackMessageClickListener(this));
		}
	}

	/**
	 * 编辑按钮: the right text button.
	 */
	final public void initEditBut() {
		setRightButton("编辑");
	}

	final public void initTitlePopup() {

		// Everything below depends on topmenu_contentlayout. Without it the popup is never built
		// and popup stays null.
		titleLayout = (RelativeLayout) parent.findViewById(R.id.topmenu_contentlayout);

		if (titleLayout != null) {
			titleLayout.setVisibility(View.VISIBLE);
			titleText = (TextView) parent.findViewById(R.id.topmenu_nametext);
			// The layout must also contain topmenu_nametext, because titleText is used right away.
			titleText.getPaint().setFakeBoldText(true);
			
			// A preset index passed to create takes priority over the stored age.
			if(selectedIndex  != -1){
				titleText.setText(BabyAgeUtil.fullAgeTable[selectedIndex][1]);
			}else{
				int[] age = BabyAgeUtil.loadBabyAgeFromActivity(activity);
				if(titleText != null){
					// age[0] of -1 means no stored age, so a prompt text is shown and
					// selectedIndex stays -1.
					if(age[0] == -1){
						titleText.setText("请设置月龄");
					}else{
						// The row is age[0] * 12 + age[1]; for example, {1, 3} gives row 15.
						selectedIndex = age[0]*12+age[1];
						titleText.setText(BabyAgeUtil.fullAgeTable[selectedIndex][1]);
					}
				}	
			}

			// The arrow and the title text open the same popup through two listener classes.
			arrowView = (ImageView) parent.findViewById(R.id.topmenu_arrow);
			arrowView.setOnClickListener(new TitlePopupClickListener(this));

			titleText.setOnClickListener(new MoonsTitlePopupClickListener(this));

			// inflater must be set before the adapter is attached, because TopMenuAdapter.getView
			// inflates rows with it.
			inflater = activity.getLayoutInflater();
			
			// Must run before Logger.screenWidth is read for the popup width below.
			Logger.initScreenSize(activity);
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.topmenu_popup, null);
			
			listView = (ListView) layout.findViewById(R.id.arry_list_1);
			
			final ListView arry_list = listView;

			List<HashMap<String, Object>> arry_data = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < BabyAgeUtil.monthAgeTable.length; i++) {

				HashMap<String, Object> map = new HashMap<String, Object>();

				map.put("ItemText", BabyAgeUtil.monthAgeShortTable[i][1]);

				arry_data.add(map);

			}
			
			SimpleAdapter adapter = new SimpleAdapter(activity, arry_data,R.layout.topmenu_popupitem, 
					new String[] { "ItemText" },new int[] { R.id.arry_text_1 });

			// The list gets TopMenuAdapter rows, one per fullAgeTable entry.
			TopMenuAdapter arryadapter = new TopMenuAdapter(this);
			
			arry_list.setAdapter(arryadapter);
			
			// Scrolls so the selected row sits two rows below the top: index 15 puts row 13 first.
			// Indices 1 and 2 map to 0, while 0 and -1 give negative values and cause no scroll.
			int listindex = selectedIndex;
			switch(listindex){
				case 1:
					listindex = 0;
					break;
				case 2:
					listindex = 0;
					break;
				default:
					listindex = selectedIndex-2;
					break;
			}
			if(listindex >= 0){
				arry_list.setSelection(listindex);
			}
			
			// The adapter is passed in so PopupItemClickListener can redraw the highlight after a
			// pick.
			arry_list.setOnItemClickListener(new PopupItemClickListener(this,arryadapter));

			layout.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT));
			
			// The popup is six rows of 34 dp high and 60% of the screen wide; at a 720 px screen
			// that is 432 px.
			int layout_height = DisplayUtil.dpToPx(activity.getResources(), 34.0f)*6;
			int layout_width = (int)(Logger.screenWidth*0.6);
			
			popup = new CustomDialog(activity,layout,layout_width,layout_height);
			
			// Restores the window alpha and the down arrow whenever the popup closes.
			popup.setOnDismissListener(new PopupDismissListener(this));

		}

	}
		
	//更新月龄
	final public void refreshTitle(){
	
		// Does nothing until initTitlePopup has built the title views and the list.
		if(titleLayout != null && titleText != null && listView != null){
			
			int[] age = BabyAgeUtil.loadBabyAgeFromActivity(activity);
			// Unlike initTitlePopup, this always reloads the stored age and resets selectedIndex
			// to -1 when none is stored.
			if(age[0] == -1){
				selectedIndex = -1;
				titleText.setText("请设置月龄");
			}else{
				selectedIndex = age[0]*12+age[1];
				titleText.setText(BabyAgeUtil.fullAgeTable[selectedIndex][1]);
			}
			
			// Same scroll rule as in initTitlePopup, so the new row sits two rows below the top.
			int listindex = selectedIndex;
			switch(listindex){
				case 1:
					listindex = 0;
					break;
				case 2:
					listindex = 0;
					break;
				default:
					listindex = selectedIndex-2;
					break;
			}
			if(listindex >= 0){
				listView.setSelection(listindex);
			}	
		}
	}
}
