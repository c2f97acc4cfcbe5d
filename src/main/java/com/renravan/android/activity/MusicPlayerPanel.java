/*
 * Drives a small player bar: a title, play/pause and stop buttons, a seek bar, and a list of the
 * queued songs, all bound to the given container and list view. The constructor loads the queue
 * and the current list id, then wires listeners that share this object's fields. Those listeners
 * and the broadcast handlers keep currentIndex, playId, listId and playing in step. Playback
 * commands go to MediaMP3Server twice, as a broadcast on seekbarAction and as a service start.
 * handleBroadcast and onPlaybackUpdate apply the player's reports back to the views.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.customview.CDAnimation;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.util.DisplayUtil;

import java.util.List;

public final class MusicPlayerPanel
{
  /**
   * Receives the delayed message 312 from PlayButtonClickListener, which leads to the OPEN
   * broadcast.
   */
  Handler handler = new OpenServiceHandler(this);
  CDAnimation rotationAnimation = null;
  Context context;
  /**
   * Position in playList of the song whose name is shown and highlighted. It is reset to 0
   * whenever it falls past the end of the list.
   */
  int currentIndex = 0;
  RelativeLayout container;
  /**
   * Holds -1 until it is loaded from DaoManage. handleBroadcast reloads the queue whenever a
   * broadcast carries a different list id.
   */
  long listId = -1L;
  ListView listView;
  PanelPlaylistAdapter adapter;
  TextView titleText;
  SeekBar progressBar;
  Button playButton;
  List playList;
  String tag = "MusicPlayMenu";
  /**
   * The cid of the current song. It starts at -3, so the first broadcast always differs from it,
   * even one whose actionid defaults to -1. That broadcast then applies the title, the seek bar
   * maximum and the play state.
   */
  long playId = -3L;
  /**
   * Only showPlaying and showPaused change this flag.
   */
  boolean playing = false;

  private MusicPlayerPanel(Context context, RelativeLayout container, ListView listView)
  {
    this.container = container;
    this.context = context;
    this.listView = listView;
    // The first load reads the whole ActionPlayMusic table from the DAO session. Later reloads use
    // getActionPlayList instead.
    this.playList = BaseApplication.getDaoSession(this.context).getActionPlayMusicDao().loadAll();
    this.listId = DaoManage.GetDao(context).getActionPlayListId();
    this.container.setOnClickListener(new PlayButtonClickListener(this));
    this.playButton = ((Button)this.container.findViewById(2131296648));
    this.playButton.setOnClickListener(new PanelPlayPauseClickListener(this));
    Button button = (Button)this.container.findViewById(2131296615);
    this.titleText = ((TextView)this.container.findViewById(2131296647));
    this.progressBar = ((SeekBar)this.container.findViewById(2131296385));
    button.setOnClickListener(new StopClickListener(this));
    this.adapter = new PanelPlaylistAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new PanelPlaylistItemClickListener(this));
    // Turns 0 to 360 degrees about its own centre every 2 seconds, at constant speed, repeating
    // without end. showPlaying and showPaused resume and pause it.
    this.rotationAnimation = new CDAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotationAnimation.setDuration(2000L);
    this.rotationAnimation.setRepeatCount(-1);
    this.rotationAnimation.setInterpolator(new LinearInterpolator());
    // With an empty queue, the height and title are left alone because updateTitle would read
    // index 0 of an empty list.
    if (this.playList.size() != 0)
    {
      adjustListHeight();
      updateTitle();
    }
  }

  public static MusicPlayerPanel create(Context context, RelativeLayout container, ListView listView)
  {
    return new MusicPlayerPanel(context, container, listView);
  }

  // shows at most four rows of 62dp each
  private void adjustListHeight()
  {
    int i = DisplayUtil.dpToPx(this.context.getResources(), 62.0F);
    // If 62dp converts to 62 px, a 2-song queue gives 124 px and a 10-song queue is capped at 248
    // px. An empty queue gives 0.
    int j = Math.min(i * 4, i * this.playList.size());
    ViewGroup.LayoutParams layoutParams = this.listView.getLayoutParams();
    layoutParams.height = j;
    this.listView.setLayoutParams(layoutParams);
  }

  public final void updateTitle()
  {
    // Throws when playList is empty or currentIndex is past its end, so every caller checks the
    // size first.
    this.titleText.setText(((ActionPlayMusic)this.playList.get(this.currentIndex)).getName());
  }

  public final void onPlaybackUpdate(Intent intent)
  {
    // Handled first so that a changed song sets the seek bar maximum before the progress is
    // applied.
    handleBroadcast(intent);
    // The "lengh" extra is a decimal string. A missing or non-numeric value makes Integer.valueOf
    // throw.
    int i = Integer.valueOf(intent.getStringExtra("lengh")).intValue();
    this.progressBar.setProgress(i);
  }

  /**
   * Marks the bar as playing before the player answers. It then sends the same list and song ids
   * twice: as a broadcast with action "3", and as a service start with state "13576251", the start
   * state PlayButtonClickListener also uses.
   */
  public final void play()
  {
    showPlaying();
    Intent broadcastIntent = new Intent();
    broadcastIntent.setAction(MediaMP3Server.seekbarAction);
    broadcastIntent.putExtra("action", "3");
    broadcastIntent.putExtra("listid", this.listId);
    broadcastIntent.putExtra("playid", this.playId);
    this.context.sendBroadcast(broadcastIntent);
    Intent serviceIntent = new Intent();
    serviceIntent.setClass(this.context, MediaMP3Server.class);
    serviceIntent.putExtra("state", "13576251");
    serviceIntent.putExtra("listid", this.listId);
    serviceIntent.putExtra("playid", this.playId);
    this.context.startService(serviceIntent);
  }

  public final void handleBroadcast(Intent intent)
  {
    // A missing extra reads as -2. Any value that differs from listId reloads the queue, refreshes
    // the list and refits its height.
    int i = (int)intent.getLongExtra("listid", -2L);
    if (i != this.listId)
    {
      this.listId = i;
      this.playList = DaoManage.GetDao(this.context).getActionPlayList();
      this.adapter.notifyDataSetChanged();
      adjustListHeight();
    }
    // actionid is compared with the cid of each queued song. When it is unchanged, the title, seek
    // bar maximum and play state are left as they are.
    long l = intent.getLongExtra("actionid", -1L);
    if (this.playId != l)
    {
      this.playId = l;
      // There is no break, so if several songs share a cid the last one wins. With no match,
      // currentIndex keeps its old value, or 0 if that lies past the end of the list.
      for (int j = 0; j < this.playList.size(); j++)
      {
        if (this.playId == ((ActionPlayMusic)this.playList.get(j)).getCid().longValue())
          this.currentIndex = j;
      }
      if (this.currentIndex >= this.playList.size())
        this.currentIndex = 0;
      if (this.playList.size() != 0)
        updateTitle();
      // Read only when the song changed. "alllengh" must be a decimal string, and it becomes the
      // seek bar maximum.
      int k = Integer.valueOf(intent.getStringExtra("alllengh")).intValue();
      this.progressBar.setMax(k);
      // The isplay extra, false when absent, chooses the button look and whether the rotation
      // runs.
      if (intent.getBooleanExtra("isplay", false))
      {
        showPlaying();
        return;
      }
      showPaused();
    }
  }

  /**
   * The playing flag, button background and rotation change together. PanelPlayPauseClickListener
   * decides its action from the flag.
   */
  public final void showPaused()
  {
    this.playing = false;
    this.playButton.setBackgroundResource(2130837702);
    this.rotationAnimation.pause();
  }

  public final void showPlaying()
  {
    this.playing = true;
    this.playButton.setBackgroundResource(2130837701);
    this.rotationAnimation.resume();
  }

  /** The bar shows the one playing table, so it is the holder of any table name. */
  public final View findHolder(String tableName)
  {
    return this.container;
  }

  /** Reloads the stored queue; a holder of a playing user list also gets its song title. */
  public final void configItemView(View holder, boolean playing)
  {
    this.playList = DaoManage.GetDao(this.context).getActionPlayList();
    this.adapter.notifyDataSetChanged();
    // Clamps the index after a reload that shortened the queue, before updateTitle reads it.
    if (this.currentIndex >= this.playList.size())
      this.currentIndex = 0;
    if (playing && holder != null && this.playList.size() != 0)
      updateTitle();
  }
}
