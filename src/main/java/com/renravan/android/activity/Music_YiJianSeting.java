/*
 * Shows and edits one stored set of quick settings: a keep-time, a volume, four on/off switches
 * and a play mode. onCreate posts a load message carrying the record id from the Intent, and the
 * handler uses it to fetch the CustomizedTable. loadSettings then copies the table's values into
 * the widgets. The title-bar back button posts a save message, whose handling runs saveSettings to
 * copy the widgets back into the table and persist it. The widget fields and maxVolume are set by
 * the subclass's onViewChanged, so loading and saving must run after the views are bound.
 */
package com.renravan.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

public class Music_YiJianSeting extends Activity {

	String logTag = "TingTing_YiJianSeting";
	Activity activity;

	RelativeLayout rootLayout;

	CheckBox soundHighterBox;
	
	CheckBox soundLowerBox;
	
	CheckBox actionDownBox;
	
	CheckBox shakeBox;
	
	SeekBar soundBar;

	SeekBar keeptimeBar;
	
	RadioGroup playModeGroup;

	TopMenu titleHelper;

	TextView textView;

	ActionNotifier dataHelper;

	CustomizedTable table;

	/* 读取设置的消息id */
	final int loadMessageWhat = 12872817;
	/* 保存设置的消息id */
	final int saveMessageWhat = 12872818;

	/* 手机支持的最大音量 */
	int maxVolume = 0;

	/**
	 * A stored value that is null or negative is only logged, and its widget stays as it was. For
	 * the four switches, exactly 1 checks the box and any other non-negative value clears it.
	 */
	public final void loadSettings()
	{
		Long temp = (long) -1;

		temp = table.getKeeptime();
		if (temp != null && temp >= 0) {
			// The stored keep-time goes straight into the bar's progress, and the int cast
			// truncates any value beyond int range.
			keeptimeBar.setProgress((int) (temp/1)); }
		else {
			Logger.log(logTag, "mTable.getKeeptime() is ERROR"); }

		temp = table.getSound();
		if (temp != null && temp >=0) {
			// 系统音量转换成百分比
			if (maxVolume > 0) {
				soundBar.setProgress((int)(100*temp/maxVolume)); }
			else {
				// While maxVolume is still 0, the raw stored value is used as the percent.
				soundBar.setProgress((int)(temp/1)); } }
		else {
			Logger.log(logTag, "mTable.getSound() is ERROR"); }

		temp = table.getSoundHighter();
		if (temp != null && temp>=0) {
			if (temp == 1) {
				soundHighterBox.setChecked(true); }
			else {
				soundHighterBox.setChecked(false); } }
		else {
			Logger.log(logTag, "mTable.getSoundHighter() is ERROR"); }
		
		temp = table.getSoundLower();
		if (temp != null && temp>=0) {
			if (temp == 1) {
				soundLowerBox.setChecked(true); }
			else {
				soundLowerBox.setChecked(false); } }
		else {
			Logger.log(logTag, "mTable.getSoundLower() is ERROR"); }

		temp = table.getActionDown();
		if (temp != null && temp>=0) {
			if (temp == 1) {
				actionDownBox.setChecked(true); }
			else {
				actionDownBox.setChecked(false); } }
		else {
			Logger.log(logTag, "mTable.getActionDown() is ERROR"); }

		temp = table.getShake();
		if (temp != null && temp>=0) {
			if (temp == 1) {
				shakeBox.setChecked(true); }
			else {
				shakeBox.setChecked(false); } }
		else {
			Logger.log(logTag, "mTable.getShake() is ERROR"); }
		
		temp = table.getPlaymodel();
		Logger.log(logTag, "getPlaymodel = " + temp + "  " + (temp != null && temp==2) + "  " + (temp != null && temp==4));
		// Only 2 and 4 pick a radio button; any other non-negative mode leaves the group's current
		// selection unchanged.
		if (temp != null && temp >= 0) {
			if (temp == 2) {
				playModeGroup.check(R.id.yijian_play_mode_radio1); }
			else if (temp == 4) {
				playModeGroup.check(R.id.yijian_play_mode_radio2); } }
		else {
			Logger.log(logTag, "mTable.getPlaymodel() is ERROR"); }
	}

	/**
	 * Writes every widget back into the table fields, then persists the whole record through
	 * DaoManage. It needs a non-null table, which the save-message case checks. With maxVolume 0
	 * the stored sound is always 0.
	 */
	public final void saveSettings()
	{
		Logger.log(logTag, "mTable = " + table);
		Logger.log(logTag, "mBar_keeptime = " + keeptimeBar);
		table.setKeeptime((long)keeptimeBar.getProgress());
		// Converts the percent back to volume steps, rounding to the nearest step. With maxVolume
		// 15, progress 60 gives 9. Loading truncates, so 4 steps shows as 26 and saves back as 4.
		int sound = ((maxVolume * soundBar.getProgress() + 50)/100);	// 转换成系统的值
		table.setSound((long)sound);

		if (soundHighterBox.isChecked()) {
			table.setSoundHighter(1L); }
		else {
			table.setSoundHighter(0L); }
		if (soundLowerBox.isChecked()) {
			table.setSoundLower(1L); }
		else {
			table.setSoundLower(0L); }

		if (actionDownBox.isChecked()) {
			table.setActionDown(1L); }
		else {
			table.setActionDown(0L); }
		
		if (shakeBox.isChecked()) {
			table.setShake(1L); }
		else {
			table.setShake(0L); }

		// Mode 4 is stored only when the second radio is checked; the first radio and no selection
		// both store 2.
		if (playModeGroup.getCheckedRadioButtonId() == R.id.yijian_play_mode_radio2) {
			table.setPlaymodel(4L); }
		else if (playModeGroup.getCheckedRadioButtonId() == R.id.yijian_play_mode_radio1) {
			table.setPlaymodel(2L); }
		else {
			table.setPlaymodel(2L); }
		DaoManage.GetDao(getApplicationContext()).updataCustomTable(table);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			// The save is queued rather than run inline, so it executes after finish() has been
			// requested; finish does not drop messages already in the queue.
			case TopMenu.BACK:
				Message message = new Message();
				message.what = saveMessageWhat;
				handler.sendMessage(message);

				Intent intent_back = new Intent();
				intent_back.putExtra("ischange", true);
				setResult(13576261, intent_back);
				finish();
				break;

			case saveMessageWhat:
				// Skips saving when no record was loaded, for example when the Intent carried no
				// id.
				if (table != null) {
					saveSettings();
				}
				break;

			case loadMessageWhat:
				// msg.obj is the boxed id posted by onCreate. The table must be assigned before
				// loadSettings reads it.
				table = DaoManage.GetDao(getApplicationContext()).getCustomTableData((Long) msg.obj);
				loadSettings();
				break;
				
			default:
				break;

			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		ActivityHelper.init(this);

		// -1 marks a missing id. In that case nothing is loaded, and activity and dataHelper stay
		// null.
		long mid = intent.getLongExtra("id", -1);
		Logger.log(logTag, "mid = " + mid);
		// Posting instead of loading inline defers loadSettings until the subclass's onCreate has
		// inflated the layout and read maxVolume.
		if (mid != -1) {
			Message message = new Message();
			message.what = loadMessageWhat;
			message.obj = mid;
			handler.sendMessage(message);
			activity = this;
			dataHelper = new ActionNotifier(getApplicationContext()); }
		else {
			Toast.makeText(getApplicationContext(), "获取一键信息异常",
					1000).show(); }
	}

	/**
	 * 按下回退键直接传递设置情况
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Finishes with the same result as the title-bar back case but queues no save, so widget
		// changes are not written on this path. Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.log(logTag, "onKeyDown = " + keyCode);
			Intent intent_back = new Intent();
			intent_back.putExtra("ischange", true);
			setResult(13576261, intent_back);
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

}
