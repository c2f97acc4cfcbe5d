/*
 * Plays one remote video with an FFmpegPlayer and switches the layout between a portrait view,
 * with details below the video, and a fullscreen landscape view. VideoActivity_S_ binds the views
 * and calls setupViews, which wires both control sets and starts a ContentDetailRequest;
 * MediaInfoHandler then stores the ResourceItem and calls startPlayback and showVideoInfo. The
 * track callback a(b, l[]) fills the audio and subtitle spinners and sizes the video view, and
 * a(long, long, boolean) drives the labels and seekbars. Flags such as playing, seeking and
 * portraitMode, and the last position, are shared by these callbacks and the listeners.
 */
package com.renravan.android.ffmpegtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.appunite.ffmpeg.FFmpegPlayer;
import com.appunite.ffmpeg.l;
import com.appunite.ffmpeg.m_2;
import com.renravan.android.R;
import com.renravan.android.request.ContentDetailRequest;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.customview.VerticalSeekBar;
import com.renravan.android.tool.Logger;

import in.srain.cube.image.CubeImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registers itself as seek, spinner and click listener in setupViews; onClick and onItemSelected
 * throw RuntimeException for any view other than the ones registered there.
 */
public class VideoActivity_S extends Activity implements
		SeekBar.OnSeekBarChangeListener, com.appunite.ffmpeg.c,
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	String logTag = "VideoActivity";
	/**
	 * Play state used by togglePlayPause to choose a branch; set true by a(), false by b() and
	 * startPlayback, and flipped by togglePlayPause.
	 */
	protected boolean playing = false;
	View videoView;
	Spinner audioSpinner;
	Spinner subtitleSpinner;
	Button portraitPlayButton;
	SeekBar portraitSeekBar;
	Button portraitCloseButton;
	View portraitControls;
	TextView rotateLabel;
	View landscapeControls;
	TextView portraitDurationLabel;
	TextView landscapeDurationLabel;
	TextView portraitPositionLabel;
	TextView landscapePositionLabel;
	Button landscapePlayButton;
	SeekBar landscapeSeekBar;
	Button portraitRotateButton;
	Button landscapeCloseButton;
	/**
	 * Set to this in onCreate before super.onCreate runs, so it is ready when setupViews reads its
	 * configuration.
	 */
	public Activity hostActivity;
	RelativeLayout videoContainer;
	ScrollView detailScroll;
	View placeholderView;

	AudioManager audioManager;
	/**
	 * Spinner rows show column 0; column 1, "_id", holds the track id that onItemSelected reads
	 * back, and SimpleCursorAdapter needs a column with that name.
	 */
	private static final String[] CURSOR_COLUMNS = new String[] { "title",
			"_id" };

	// Keeps the box's shorter side and derives the other one from the
	// video's aspect ratio.
	private static int[] scaleToFit(int videoWidth, int videoHeight,
			int boxWidth, int boxHeight) {
		// Example with a 16:9 video: in a 1080x1920 box the width stays and the height becomes
		// 9*1080/16 = 607 by integer division; in a 1920x1080 box the height stays and the width
		// becomes 16*1080/9 = 1920. A zero video side used as divisor throws ArithmeticException.
		if (boxWidth > boxHeight) {
			boxWidth = videoWidth * boxHeight / videoHeight;
		} else {
			boxHeight = videoHeight * boxWidth / videoWidth;
		}
		return new int[] { boxWidth, boxHeight };
	}

	/**
	 * Both start as {0, 0}; only the VIDEO branch of a(b, l[]) fills them, and
	 * onConfigurationChanged copies them into the video view's layout params.
	 */
	int[] landscapeSize = new int[2];
	int[] portraitSize = new int[2];
	/**
	 * Chooses which labels and seekbar a(long, long, boolean) updates and which control set
	 * onTouchEvent toggles.
	 */
	boolean portraitMode = true;

	private void setSystemUiVisible(boolean visible) {
		// Below Honeycomb neither branch matches and the call does nothing; LOW_PROFILE dims the
		// system bars, while 0 clears all flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (visible) {
				videoView.setSystemUiVisibility(0);
			} else {
				videoView
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (visible) {
				videoView.setSystemUiVisibility(0);
			} else {
				videoView
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}
		}
	}

	private void togglePlayPause() {
		// Both play buttons stay disabled until a() or b() re-enables them.
		portraitPlayButton.setEnabled(false);
		landscapePlayButton.setEnabled(false);
		if (playing) {
			player.c();
		} else {
			player.d();
			// In the not-playing branch the system UI is restored here; a() later sets low profile
			// again.
			setSystemUiVisible(true);
		}
		// The flag flips at once rather than waiting for a() or b(), which set it again when they
		// run.
		playing = !playing;
	}

	@Override
	public final void a() {
		portraitPlayButton.setBackgroundResource(R.drawable.background_btn_stop);
		portraitPlayButton.setEnabled(true);
		landscapePlayButton.setBackgroundResource(R.drawable.background_btn_stop);
		landscapePlayButton.setEnabled(true);
		setSystemUiVisible(false);
		playing = true;

	}

	/**
	 * Counterpart of a(): play drawable, buttons enabled, playing false; the system UI flags are
	 * left as they are.
	 */
	@Override
	public final void b() {
		portraitPlayButton.setBackgroundResource(R.drawable.background_btn_play);
		portraitPlayButton.setEnabled(true);
		landscapePlayButton.setBackgroundResource(R.drawable.background_btn_play);
		landscapePlayButton.setEnabled(true);
		playing = false;
	}

	/**
	 * True while the user drags a seekbar; a(long, long, boolean) then stops moving labels and
	 * thumbs so the drag is not overwritten.
	 */
	private boolean seeking = false;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.play_button_portrait:
		case R.id.play_button_landscape:
			togglePlayPause();
			break;
		default:
			throw new RuntimeException();
		}
	}

	@Override
	public final void a(long currentPosition, long duration, boolean finished) {
		// position is recorded even while seeking; restartWithTracks passes it back to the player
		// after reopening.
		this.position = currentPosition;
		if (!seeking) {
			// Both values are divided by 1000 twice to get seekbar units: a currentPosition of
			// 95,000,000 gives progress 95, the seconds that onStopTrackingTouch converts back.
			int target = (int) (currentPosition / 1000 / 1000);
			int max = (int) (duration / 1000 / 1000);
			String[] durationStrings = com.renravan.android.tool.AppUtils
					.formatTime(duration / 1000);
			String[] currentPositionStrings = com.renravan.android.tool.AppUtils
					.formatTime(currentPosition / 1000);
			String description = null, currentDescription = null;
			// When the first formatted field of the duration starts with "0", both texts keep only
			// the last two fields; otherwise all three are joined with colons, so position and
			// duration always have the same shape.
			if (durationStrings[0].startsWith("0")) {
				description = durationStrings[1] + ":" + durationStrings[2];
				currentDescription = currentPositionStrings[1] + ":"
						+ currentPositionStrings[2];
			} else {
				description = durationStrings[0] + ":" + durationStrings[1]
						+ ":" + durationStrings[2];
				currentDescription = currentPositionStrings[0] + ":"
						+ currentPositionStrings[1] + ":"
						+ currentPositionStrings[2];
			}
			// The duration text goes into the position label and the current-position text into
			// the duration label, for the set that matches portraitMode.
			if (portraitMode) {
				portraitPositionLabel.setText(description);
				portraitDurationLabel.setText(currentDescription);
			} else {
				landscapePositionLabel.setText(description);
				landscapeDurationLabel.setText(currentDescription);
			}

			// Both seekbars get the new max so a rotation shows the right range, but only the
			// visible one gets its progress.
			portraitSeekBar.setMax(max);
			landscapeSeekBar.setMax(max);
			if (portraitMode) {
				portraitSeekBar.setProgress(target);
			} else {
				landscapeSeekBar.setProgress(target);
			}
		}
		// On finish a toast is shown and a non-portrait screen is turned back to portrait.
		if (finished) {
			Toast.makeText(getApplicationContext(), "视频播放结束!", 3000).show();
			if (hostActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Clearing the flag before the seek call lets the next progress callback move the thumb
		// again.
		seeking = false;
		// progress is in seconds, the player expects microseconds
		long pos = seekBar.getProgress() * 1000L * 1000L;
		player.a(pos);
	}

	@Override
	public void onItemSelected(AdapterView<?> spinner, View view, int position,
			long id) {
		// Column 1 of the row is its "_id" value, the track id added in a(b, l[]).
		Cursor cursor = ((Cursor) spinner.getItemAtPosition(position));
		if (spinner == audioSpinner) {
			// Reselecting the current position does nothing; both indices start at 0, so choosing
			// row 0 does not restart playback until another row has been chosen.
			if (audioIndex != position) {
				audioIndex = position;
				audioTrack = cursor.getInt(1);
				restartWithTracks();
			}
		} else if (spinner == subtitleSpinner) {
			if (subtitleIndex != position) {
				subtitleIndex = position;
				subtitleTrack = cursor.getInt(1);
				restartWithTracks();
			}
		} else {
			throw new RuntimeException();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	private SimpleCursorAdapter audioAdapter;
	private SimpleCursorAdapter subtitleAdapter;
	private FFmpegPlayer player;
	private long position;
	/**
	 * Spinner positions last acted on by onItemSelected; both start at row 0.
	 */
	private int audioIndex = 0;
	private int subtitleIndex = 0;
	/**
	 * Track ids passed to the player in startPlayback; subtitleTrack's -2 equals the id of the
	 * "None" row that a(b, l[]) puts first.
	 */
	private int audioTrack = -1;
	private int subtitleTrack = -2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window format and dither are set before super.onCreate; hostActivity is set here so
		// setupViews, reached later from the subclass's setContentView, can use it.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DITHER);
		hostActivity = this;
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape: the video view takes landscapeSize, the container fills the parent, the
		// details are hidden and the window goes fullscreen.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) videoView
					.getLayoutParams();
			params2.width = landscapeSize[0];
			params2.height = landscapeSize[1];
			videoView.setLayoutParams(params2);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			videoContainer.setLayoutParams(params);
			detailScroll.setVisibility(View.GONE);
			landscapeControls.setVisibility(View.VISIBLE);
			portraitControls.setVisibility(View.INVISIBLE);
			portraitMode = false;
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			portraitMode = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait: the container goes back to a 16:9 box as wide as the screen's short side,
			// below the navigation bar, and the video view takes portraitSize.
			int ss[] = scaleToFit(16, 9,
					Logger.shortSide, Logger.longSide);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ss[0], ss[1]);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
			videoContainer.setLayoutParams(params);
			RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) videoView
					.getLayoutParams();
			params2.width = portraitSize[0];
			params2.height = portraitSize[1];
			videoView.setLayoutParams(params2);
			detailScroll.setVisibility(View.VISIBLE);
			landscapeControls.setVisibility(View.INVISIBLE);
			portraitControls.setVisibility(View.VISIBLE);
			portraitMode = true;
			getWindow()
					.setFlags(0,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
			portraitMode = true;
		}
	}

	final void setupViews() {
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The initial control set follows the starting orientation; the other set is GONE, which
		// onTouchEvent treats as hidden but not INVISIBLE.
		if (hostActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitControls.setVisibility(View.VISIBLE);
			landscapeControls.setVisibility(View.GONE);
			portraitMode = true;
		} else {
			portraitControls.setVisibility(View.GONE);
			landscapeControls.setVisibility(View.VISIBLE);
			portraitMode = false;
		}
		// initScreenSize must run before Logger.shortSide and longSide are read for the container
		// size.
		Logger.initScreenSize(hostActivity);
		int ss[] = scaleToFit(16, 9,
				Logger.shortSide, Logger.longSide);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ss[0], ss[1]);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
		videoContainer.setLayoutParams(params);
		portraitSeekBar.setOnSeekBarChangeListener(this);
		VerticalSeekBar brightnessSeek = (VerticalSeekBar) landscapeControls
				.findViewById(R.id.brightness_seek);
		VerticalSeekBar volumeSeek = (VerticalSeekBar) landscapeControls
				.findViewById(R.id.volume_seek);
		// The listener is attached before setProgress, so a nonzero stored brightness is written
		// back once through ScrollUtil.setBrightness.
		brightnessSeek.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
		brightnessSeek
				.setProgress(com.mivozo.settings.ScrollUtil
						.getScreenBrightness(this));
		rotateLabel.setOnClickListener(new OrientationToggleListener(this));
		// The volume seekbar gets its max and current value before its listener is attached, so
		// setting the initial value does not write the volume back.
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeSeek.setMax(maxVolume);
		volumeSeek.setProgress(audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeek.setOnSeekBarChangeListener(new AudioVolumeSeekListener(this));
		portraitPlayButton.setOnClickListener(this);
		portraitCloseButton.setOnClickListener(new CloseClickListener(this));
		landscapeSeekBar.setOnSeekBarChangeListener(this);
		landscapePlayButton.setOnClickListener(this);
		portraitRotateButton.setOnClickListener(new OrientationToggleListener(this));
		landscapeCloseButton.setOnClickListener(new CloseClickListener(this));
		audioAdapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, null, CURSOR_COLUMNS,
				new int[] { android.R.id.text1 }, 0);
		audioAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioSpinner.setAdapter(audioAdapter);
		audioSpinner.setOnItemSelectedListener(this);
		subtitleAdapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, null, CURSOR_COLUMNS,
				new int[] { android.R.id.text1 }, 0);
		subtitleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subtitleSpinner.setAdapter(subtitleAdapter);
		subtitleSpinner.setOnItemSelectedListener(this);
		// videoView must be a com.appunite.ffmpeg.a_2, or this cast throws ClassCastException.
		player = new FFmpegPlayer(
				((com.appunite.ffmpeg.a_2) videoView), this);
		player.a(this);
		int videoId = getIntent().getIntExtra("id", -1);
		// Without an "id" extra a toast is shown and no ContentDetailRequest is started.
		if (videoId == -1) {
			Toast.makeText(getApplicationContext(), "资源数据请求失败", 1000).show();
			return;
		}
		new ContentDetailRequest(getApplicationContext(), messageHandler,
				videoId).start();
	}

	/**
	 * Created while the activity is constructed on the main thread, so the Handler is bound to the
	 * main looper; setupViews hands it to ContentDetailRequest.
	 */
	Handler messageHandler = new MediaInfoHandler(this);
	/**
	 * Null until MediaInfoHandler stores it; startPlayback and showVideoInfo both read it.
	 */
	ResourceItem videoInfo;

	final void startPlayback() {
		// Options for the player: a default font path on external storage, plus "aeskey" only when
		// the intent has no data URI and carries an "encryption_key" extra.
		HashMap<String, String> map = new HashMap<String,String>();
		map.put("ass_default_font_path", new File(
				Environment.getExternalStorageDirectory(),
				"DroidSansFallback.ttf").getAbsolutePath());
		Intent intent = getIntent();
		Uri data = intent.getData();

		if (data != null) {
			data.toString();
		} else if (intent.hasExtra("encryption_key")) {
			map.put("aeskey", intent.getStringExtra("encryption_key"));
		}

		// Buttons and flag are reset to the stopped state so togglePlayPause, called right after
		// the URL is passed, takes its not-playing branch and calls player.d().
		portraitPlayButton.setBackgroundResource(R.drawable.background_btn_play);
		portraitPlayButton.setEnabled(true);
		landscapePlayButton.setBackgroundResource(R.drawable.background_btn_play);
		landscapePlayButton.setEnabled(true);
		playing = false;
		String url = videoInfo.fileUrl;
		player.a(url, map, audioTrack, subtitleTrack);
		togglePlayPause();
	}

	private void restartWithTracks() {
		// Reopens the same URL with the current audioTrack and subtitleTrack, then passes the last
		// recorded position and calls player.d().
		startPlayback();
		player.a(position);
		player.d();

	}

	public final void showVideoInfo() {
		// A null or empty note or name leaves its views as the layout has them.
		if (videoInfo.note != null && videoInfo.note.length() != 0) {
			RelativeLayout noteView = (RelativeLayout) detailScroll
					.findViewById(R.id.note_layout);
			noteView.setVisibility(View.VISIBLE);
			((TextView) noteView.findViewById(R.id.note_title))
					.setText(videoInfo.note);
		}

		if (videoInfo.name != null && videoInfo.name.length() != 0) {
			((TextView) landscapeControls.findViewById(R.id.radio_name))
					.setText(videoInfo.name);
			((TextView) portraitControls.findViewById(R.id.portrait_radio_name))
					.setText(videoInfo.name);
		}
		if (videoInfo.links.size() != 0) {
			LinearLayout root = (LinearLayout) detailScroll
					.findViewById(R.id.detail_video_list);
			int linksCount = videoInfo.links.size();
			// At most three links become rows: with five links only the first three are shown.
			if (linksCount > 3) {
				linksCount = 3;
			}
			for (int i = 0; i < linksCount; i++) {
				RelativeLayout subView = (RelativeLayout) RelativeLayout.inflate(
						getApplicationContext(),
						R.layout.list_item_video_detail, null);
				final ResourceItem item = videoInfo.links.get(i);
				subView.setVisibility(View.VISIBLE);
				CubeImageView temp = (CubeImageView) subView
						.findViewById(R.id.thumb);
				// Thumbnails load only when thumbUrl is non-empty; otherwise the layout's image
				// stays.
				if (item.thumbUrl != null && item.thumbUrl.length() != 0) {
					com.renravan.android.tool.AppUtils.loadImage(
							getApplicationContext(), temp, item.thumbUrl);
				}
				((TextView) subView.findViewById(R.id.video_name))
						.setText(item.name);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
				// Each row gets its own listener holding its item; clicking it starts that item
				// and finishes this activity.
				ResourceClickListener clickListener = new ResourceClickListener(
						this, item);
				subView.setOnClickListener(clickListener);
				root.addView(subView, params);
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cast picks the a overload that takes a com.appunite.ffmpeg.c.
		player.a((com.appunite.ffmpeg.c)null);
		player.b();
		landscapeControls.setVisibility(View.GONE);
		
		placeholderView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void a(com.appunite.ffmpeg.b t,
			l[] mediaTracks) {
		// A null t is the success case; a non-null t carries an error message shown in a dialog.
		if (t == null) {
			portraitPlayButton.setBackgroundResource(R.drawable.background_btn_play);
			portraitPlayButton.setEnabled(true);
			landscapePlayButton.setBackgroundResource(R.drawable.background_btn_play);
			landscapePlayButton.setEnabled(true);
			placeholderView.setVisibility(View.GONE);
			MatrixCursor audioCursor = new MatrixCursor(CURSOR_COLUMNS);
			MatrixCursor subtitleCursor = new MatrixCursor(CURSOR_COLUMNS);
			// "None" with id -2 is always the first subtitle row, matching subtitleTrack's initial
			// value and subtitleIndex 0.
			subtitleCursor.addRow(new Object[] { "None", -2 });
			for (l mediaTrack : mediaTracks) {
				m_2 mediaType = mediaTrack.c();
				Locale locale = mediaTrack.b();
				String desc = null;
				// Tracks without a locale are labelled with R.string.unknown, others with the
				// locale's display language.
				if (locale == null) {
					desc = getString(R.string.unknown);
				} else {
					desc = locale.getDisplayLanguage();
				}
				if (m_2.AUDIO.equals(mediaType)) {
					audioCursor.addRow(new Object[] { desc, mediaTrack.a() });
				} else if (m_2.SUBTITLE.equals(mediaType)) {
					subtitleCursor.addRow(new Object[] { desc,
							mediaTrack.a() });
				} else if (m_2.VIDEO.equals(mediaType)) {
					Map<String, String> videoInfo = mediaTrack.d();
					// width and height come from the track's string map; a missing or non-numeric
					// value makes Integer.valueOf throw NumberFormatException.
					int width = Integer.valueOf(videoInfo.get("width"));
					int height = Integer.valueOf(videoInfo.get("height"));
					int boxWidth = videoContainer.getWidth();
					int boxHeight = videoContainer.getHeight();
					// portraitSize fits the video into the container's current size, landscapeSize
					// into the screen with the long side across; a 1280x720 video in a 1080x607
					// container keeps height 607 and gets width 1280*607/720 = 1079.
					portraitSize = scaleToFit(width, height, boxWidth, boxHeight);
					landscapeSize = scaleToFit(width, height, Logger.longSide,
							Logger.shortSide);
					RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) videoView
							.getLayoutParams();
					params.width = portraitSize[0];
					params.height = portraitSize[1];
					// Only the portrait size is applied here; landscapeSize is applied when
					// onConfigurationChanged sees landscape.
					videoView.setLayoutParams(params);
				}
			}
			// swapCursor replaces the spinners' rows with the new track lists.
			audioAdapter.swapCursor(audioCursor);
			subtitleAdapter.swapCursor(subtitleCursor);
		} else {
			// The error text fills the file_open_failed_program_error format with t's message;
			// cancelling the dialog finishes the activity.
			String message = String
					.format(getResources().getString(
							R.string.file_open_failed_program_error), t
							.getMessage());
			new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_error_title).setMessage(message)
					.setOnCancelListener(new FinishOnCancelListener(this))
					.show();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each ACTION_DOWN hides the other mode's controls and toggles the current set between
		// VISIBLE and INVISIBLE; a set that is GONE becomes INVISIBLE on the first tap and appears
		// only on the second.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(portraitMode){
				landscapeControls.setVisibility(View.INVISIBLE);
				if(portraitControls.getVisibility() == View.INVISIBLE){
					portraitControls.setVisibility(View.VISIBLE);
				}else {
					portraitControls.setVisibility(View.INVISIBLE);
				}
			}else {
				portraitControls.setVisibility(View.INVISIBLE);
				if(landscapeControls.getVisibility() == View.INVISIBLE){
					landscapeControls.setVisibility(View.VISIBLE);
				}else {
					landscapeControls.setVisibility(View.INVISIBLE);
				}
			}
		}
		// Returning false marks the touch as not handled.
		return false;
	}
}
