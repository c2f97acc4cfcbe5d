/*
 * Plays a stored custom playlist. On each resume it can load the list named by the "listid" intent
 * extra from DaoManage, show its songs and title, and start MediaMP3Server with the list's play
 * mode. Play, pause and activity results send the same service further intents, each carrying a
 * "state" code. When the subclass MediaPlayerMP3_YiJian_ is the activity started, it binds the
 * view fields, listeners and receivers from onCreate, so they exist before the first onResume. The
 * playing flag, listId, playId, currentIndex and musicList are shared by these methods and by the
 * helper handler, receivers and listeners, each of which is given this activity.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.CategoryConfig;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerMP3_YiJian extends Activity {

		String TAG = "MediaPlayerMP3_YiJian";

	  public SeekBar progressBar = null;//进度条
	    Button playButton,prevButton,nextButton;
	    Button modeButton;
	    Button playModeButton;
	    ListView listView;
	    ImageView stateImage;
	    TopMenu playerControl;
	    CustomPlaylistAdapter adapter;
	    int[] extraIds;
	    /**
	     * Raw list of MusicDataInterface entries. It starts empty in onCreate and is replaced by
	     * the DAO's list on each successful reload.
	     */
	    List musicList;
	    
	    RelativeLayout rootLayout;
	    
	    ImageView coverImage;
	    TextView titleView;
	    TextView durationView;
	    TextView positionView;
	    
	    TextView infoView;
	    
	    int position = 0;
	    boolean active = false;

	    /**
	     * Mirrors the play button image: refreshNowPlaying, startPlayback and each reload set it
	     * true, and pausePlayback sets it false.
	     */
	    boolean playing = false;
        int pageIndex= 0;
	    
	    /**
	     * Index into musicList of the song whose name is shown. Each reload resets it to 0.
	     */
	    int currentIndex = 0;
	    int pendingRequest = -1;
	    /**
	     * listId is reread from the intent on every resume. playId is the song handed to the
	     * service: the table's last played id, or else the first song's id, and -1 until the first
	     * load.
	     */
	    long listId = -1, playId = -1;
	    ImageView placeholderImage;
	    /**
	     * True from onCreate, so the first onResume loads even when this list is already the DAO's
	     * active playlist. A failed load returns before clearing it, so the next resume tries
	     * again.
	     */
	    boolean needsReload = false;
	    CustomizedTable customTable;
	    Activity activity ;
	    /**
	     * Id matched in onCreateDialog to build the exit confirmation.
	     */
	    final int EXIT_DIALOG_ID = 182731;    //退出时提示对话框
	    

      
	    public final void refreshNowPlaying()
	    {
	    	// A list that did not load (a missing list id) or holds no songs has no song to show.
	    	if (customTable == null || musicList.isEmpty()) return;
	    	// The isEmpty check above guarantees that index 0, the value after a reload, is valid
	    	// here.
	    	titleView.setText(((MusicDataInterface)musicList.get(currentIndex)).getName());

	    	// Showing a song implies playback, so the button switches to the pause image only when
	    	// it was not already playing.
	    	if (playing == false){
	    		playing = true;
	    		playButton.setBackgroundResource(R.drawable.home_btn_pause);
	    	}

	    	if (placeholderImage != null){
	    		placeholderImage.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	// Redraws the rows so the list reflects the current song.
	    	adapter.notifyDataSetChanged();    	
	    }

	    public final void setDuration(int duration)
	    {
	    	// The seek bar's maximum is the raw duration, so progress values set later must use
	    	// the same unit.
	    	progressBar.setMax(duration);

	    	// Only the second and third parts of AppUtils.formatTime's result are shown, joined by
	    	// a colon; the first part is dropped.
	    	String[] timeParts = AppUtils.formatTime(duration);
	    	this.durationView.setText(timeParts[1] + ":" + timeParts[2]);
	    }

	    
	    
	    //开始播放命令...
	    public final void startPlayback()
	    {
	    	playButton.setBackgroundResource(R.drawable.home_btn_pause);//播放状态按钮的样式

	    	// Along with the state code, the service receives listId and playId as set by the last
	    	// onResume.
	    	Intent i = new Intent();
	    	i.setClass(MediaPlayerMP3_YiJian.this, MediaMP3Server.class);
	    	i.putExtra("state", "13576260");
	    	i.putExtra("listid", listId);
	    	i.putExtra("playid", playId);	
	    	startService(i);
	    	
	    	playing = true;
	    }
         
	    // 暂停播放
	    public final void pausePlayback()
	    {
	    	playing = false;

	    	playButton.setBackgroundResource(R.drawable.home_btn_play);
	    	
	    	// Unlike startPlayback, no list or song id is sent, only the state code.
	    	Intent i = new Intent();
	    	i.setClass(MediaPlayerMP3_YiJian.this, MediaMP3Server.class);
	    	i.putExtra("state", "13576252");
	    	startService(i);

	    }
	    
		public void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
			Logger.log(TAG, "requestCode = "+requestCode+"  resultCode  = "+resultCode );

			// Only this request code with a returned intent reaches the service. The returned data
			// itself is not read; only listId is sent.
			if (requestCode == 13576261 && data != null)
			{
				Intent i = new Intent();
				i.setClass(MediaPlayerMP3_YiJian.this, MediaMP3Server.class);
				i.putExtra("state", "13576262");
				i.putExtra("listid", listId);
				startService(i);    
			} 
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			ActivityHelper.init(this);
			activity = this;

			musicList = new ArrayList();
					
			needsReload = true;

		}

		@Override
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
		
			// Any other id falls through to the default Activity handling.
			switch (id) {	
			case EXIT_DIALOG_ID:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("退出").setMessage("是否要退出客户端").setPositiveButton("退出", new StopServicesDialogListener(this))
				.setNegativeButton("否", new DismissDialogClickListener(this))
				.setOnCancelListener(new ExitDialogCancelListener(this));
				dialog = builder.create();

				break;
			default:
				dialog = super.onCreateDialog(id);
			}
			return dialog;
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			unregisterReceiver(playStateReceiver);    	
			unregisterReceiver(songChangeReceiver);
		}

		public boolean onKeyDown(int keyCode, KeyEvent event) {

			// Returning true consumes the back key, so the default back handling does not finish
			// the activity; the MessageDialog offers the choice instead.
			boolean bll = true;
			
			// 4 is KeyEvent.KEYCODE_BACK, read from the event rather than from the keyCode
			// parameter.
			if (event.getKeyCode() == 4) {

				MessageDialog messageDialog = MessageDialog.create(activity);
				messageDialog.setStyle(1);
				messageDialog.setTitle("退出");
				messageDialog.setMessage("是否要退出客户端");
				messageDialog.setButton(1, "退出",
						new StopServicesClickListener(this));
				messageDialog.setButton(3, "取消",
						new ClickDelegateListener(this, messageDialog));
				// The dialog is shown against playButton, so the views must already be bound.
				messageDialog.show(playButton);

			} else {
				bll = super.onKeyDown(keyCode, event);
			}
			return bll;
		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			// Replacing the intent lets the next onResume read the new listid. With needsReload
			// already false, that resume reloads only if the id differs from the DAO's active
			// playlist.
			setIntent(intent);   	
			Logger.log(TAG, "onNewIntent");
		}

		protected void onPause() {
			super.onPause();      	
		}

		protected void onResume() 
		{   			
			super.onResume();   			
			Logger.initScreenSize(activity);
			
			Intent intent = getIntent();
			// getLong yields 0 when the bundle has no "listid" entry.
			listId = intent.getExtras().getLong("listid");			
			DaoManage dba=     DaoManage.GetDao(getApplicationContext());
			// Reload when the DAO's active playlist is a different list, or when needsReload
			// forces it.
			boolean flag= dba.getActionPlayListId() !=listId;
			
			if (flag || needsReload)
			{   		
				customTable= DaoManage.GetDao(getApplicationContext()).getCustomTableData(listId);
				if(customTable ==null)
				{
					Logger.log(TAG, "CustomizedTable Loading ERROR");	
					Toast.makeText(this.getApplicationContext(), "一件任务数据加载异常", 1000).show();
					// Returning here leaves needsReload true and the previous musicList in place.
					return;
				}
				// The music collection must be pointed at listId before its song list is fetched.
				DaoManage.GetDao(this.getApplicationContext()).getDataCollectionMusic().setListId(listId);
				musicList = DaoManage.GetDao(this.getApplicationContext()).getDataCollectionMusic().getMusicCollectionList();
		    	
				List musiclist2=  musicList;
		    	// Records this list as the DAO's active playlist, so a later resume with the same
		    	// id skips the reload.
		    	dba.updateActionPlaylist(musiclist2, listId);
		    	adapter.notifyDataSetChanged();

		    	currentIndex = 0;
		    	playId = customTable.getLastplayid();
		    	// A stored -1 means no last-played song, so the first song's id is used. If the
		    	// list is empty, -1 stays.
		    	if(playId == -1l && !musicList.isEmpty()) playId = ((MusicDataInterface)  musicList.get(0)).getDid() ;
		    		
		    	playerControl.setTitleTexts("《", "》");
				playerControl.setTitle(customTable.getName());
				
				// Runs after customTable and musicList are set, so the title shows the song at
				// index 0.
				refreshNowPlaying();
				
				playButton.setBackgroundResource(R.drawable.home_btn_pause);//播放状态按钮的样式
				playing =true;
				
				
				modeButton.setOnClickListener(new YiJianToggleVisibilityClickListener(this));
			 
				// A null or empty mode stores the Integer 2 as the tag and leaves the button image
				// unchanged. Otherwise the stored value becomes the tag, and the switch changes
				// the image only for 1, 2 or 4.
				if(customTable.getPlaymodel() ==null || customTable.getPlaymodel().equals("") )
				{
					playModeButton.setTag(2);
				}else
				{
					playModeButton.setTag(customTable.getPlaymodel());
					switch (Integer.valueOf(""+customTable.getPlaymodel()) ) {
					case 1 :
						playModeButton.setBackgroundResource(R.drawable.play_btn_radio_order);
						break; 
					case 2 :
						playModeButton.setBackgroundResource(R.drawable.play_btn_radio_mutiloop);					
						break; 
					case 4 :
						playModeButton.setBackgroundResource(R.drawable.play_btn_radio_random);
						break; 

					default: 
						
						
						break;
					}
				}
			
				stateImage.setImageResource(CategoryConfig.getIconSelected(12));		

				Intent intent2 = new Intent();
				intent2.setClass(this, MediaMP3Server.class);
				intent2.putExtra("state", "13576257");
				// Prefixing an empty string turns either tag form into text before parsing, so the
				// service always gets the mode as an int.
				intent2.putExtra("playmodel", Integer.valueOf(""+playModeButton.getTag()) );
				startService(intent2);    	

				progressBar.setProgress(0);
				// Progress restarts at 0, and message 717 reaches progressHandler after 100 ms.
				progressHandler.sendEmptyMessageDelayed(717, 100);
				

				needsReload = false; 			  						
			}		  		 
		}

		protected void onStart() {
			super.onStart();
		}

		protected void onStop() {
			super.onStop();
		}

		/**
		 * Created with the instance. The subclass passes it to TopMenu, and onResume posts to it.
		 */
		Handler progressHandler = new  YiJianMessageHandler(this); 

		/**
		 * Both receivers are registered in the subclass's onViewChanged and unregistered in
		 * onDestroy.
		 */
		BroadcastReceiver playStateReceiver = new YiJianIdleReceiver(this);		
		
		BroadcastReceiver songChangeReceiver = new YiJianPlayerStateReceiver(this);
 
}
