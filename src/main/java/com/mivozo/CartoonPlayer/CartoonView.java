/*
 * Renders and drives a paged cartoon reader as an Android view whose onDraw runs a state machine:
 * the static state picks a phase (999 starts a book download, 0 shows a loading sequence, 7 shows
 * a still image, 9 reads, 10 forwards a message) and stateStep picks a sub-step within it. While
 * reading, up to five SceneLoader pages sit in a sliding window covering scenes firstScene to
 * lastScene, with one pendingPage loading at the edge the reader moves toward. Keys and swipes
 * only store a code in pendingKey and call invalidate, and the next onDraw consumes it. Unit
 * sounds share one static MediaPlayer, and most fields are static, so every instance and the
 * hosting Activity_Move see the same values.
 */
package com.mivozo.CartoonPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public class CartoonView extends View {
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Height in pixels reserved under the page for the animated arrow; the loading phase drops it
	 * to 25 on any screen not 480 pixels wide.
	 */
	public static int bottomMargin = 50;
	/**
	 * Download manager for the current book; state 999 stops the old one before replacing it, and
	 * the reading phase reads dataPositions.length from it as the scene count.
	 */
	public static DownloadTaskManager book;
	public static String url;
	public static String textA = "";
	public static String textB = "";
	public static String textC = "";
	public Handler handler;
	long timeA = 0L;
	long timeB = 10L;
	public static float scale;
	public static boolean running;
	private boolean visibleFlag = true;
	/**
	 * Reset to -1 by updateState2 on every phase change.
	 */
	int pendingIndex = -1;
	/**
	 * Sub-step within the current phase; in state 0 it counts draws, in state 9 it selects waiting
	 * (2), reading (4), failure screens (1, 3, 5, 11) or the end dialog (8, 9).
	 */
	int stateStep = 0;
	boolean stateInit = true;
	/**
	 * Key queued for onDraw; 999 means none, and onDraw resets it to 999 after each read phase
	 * frame.
	 */
	public int pendingKey = 999;
	public int lastKeyCode = 999;
	public Paint textPaint = new Paint();
	boolean loadFlag = true;
	/**
	 * Sliding window of loaded scenes: pages[i] holds scene firstScene + i, so the scene being
	 * shown is pages[sceneIndex - firstScene].
	 */
	SceneLoader[] pages = new SceneLoader[5];
	int firstScene = 0;
	int lastScene = 0;
	/**
	 * Sum of unitNum over the pages in the window; the reading phase keeps prefetching while it is
	 * below 5.
	 */
	int loadedUnits = 0;
	int targetScene = 0;
	int intStateBadtimes = 0;
	public static int counterI = 0;
	/**
	 * Set when the reader steps past the left or right edge of the window and the next scene must
	 * load; it decides which side pendingPage is loaded on and whether to move onto it once it
	 * arrives.
	 */
	boolean leftLoading = false;
	boolean rightLoading = false;
	boolean flagM = false;
	boolean flagN = false;
	public int flagO = -1;
	public int counterP = 0;
	public String label = "";
	public String stringS = "";
	public String stringT = "";
	public int counterU = 0;
	public int swipeX = 0;
	public int swipeY = 0;
	String bookUrl = "";
	PointF point = new PointF();
	/**
	 * 1 between a single-pointer down and up, 0 otherwise.
	 */
	int swipeActive = 0;
	int swipeC = 0;
	public long lastFadeTime = 0L;
	/**
	 * Countdown from 255 that the reading phase lowers by 30 per draw once a second has passed
	 * since lastFadeTime; below zero it settles at -1.
	 */
	public int fadeLevel = 0;
	public final int stateTimeoutMs = 15000;
	public final int intervalMs = 1000;
	public int pendingState = 0;
	public int pendingFlag = 0;
	public static Canvas canvas;
	public static Paint paint;
	FrameAnimator drawer;
	SceneLoader pendingPage;
	public static int state = 0;
	public static int sceneIndex = 0;
	int jumpSourcePage = 0;
	boolean jumpSourceFlag = false;
	int tempSoundTimes = 0;
	public static String lastTag = "";
	public static boolean touchEnabled = true;
	float oldDistance = 10.0F;
	double oldY = 0.0D;
	double oldX0 = 0.0D;
	double oldX1 = 0.0D;

	public static Bitmap pageBitmap;

	public static Bitmap hintBitmap;

	public static Bitmap arrowBitmap;
	private static MediaPlayer mp = null;
	public static Activity_Move activity;

	private long lastKeyTime = 0L;

	/**
	 * Milliseconds the reading phase waits between automatic page turns when swipeArmed is set and
	 * flagH is clear.
	 */
	public static long stepDelay = 1500L;
	public static long lastStepTime = 0L;
	public static String[] speedLabels = { "快速(建议网络优选择)", "中速(建议网络中选择)",
			"慢速(建议网络一般选择)" };
	public static String[] speedNames = { "快速", "中速", "慢速" };
	/**
	 * Parallel to speedLabels and speedNames: index 0, 1, 2 give 3000, 5000 and 8000 milliseconds.
	 */
	public static long[] speedDurations = { 3000L, 5000L, 8000L };
	public static long lastDrawTime = 0L;
	public static int idleStart = -1;
	public static int autoPlayFlag = 0;
	public static boolean replaySound = false;
	Handler progressHandler = new CartoonMessageHandler(this);
	public static boolean optionEnabled = true;
	private RedrawHandler updateHandler = new RedrawHandler(this);

	/**
	 * Delegates to the three-argument constructor, which ignores defStyle.
	 */
	public CartoonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CartoonView(Context context, AttributeSet attrs, int defStyle) {
		// attach runs first because it builds the static paint that the next lines configure;
		// calling setARGB before it would hit the paint left by an earlier view, or null on the
		// first one.
		super(context, attrs);
		this.jumpSourceFlag = false;
		attach(null, 0);
		paint.setARGB(255, 0, 0, 0);
		paint.setTextSize(DisplayConfig.fontSize);
		this.textPaint.setARGB(255, 0, 0, 0);
		this.textPaint.setTextSize(DisplayConfig.fontSize);
		// The cast requires the view to be inflated inside an Activity_Move; any other context
		// throws ClassCastException here.
		activity = (Activity_Move) context;
		setFocusable(true);
		state = 0;
		running = true;
		// Message 2 posted to the RedrawHandler starts the redraw cycle; state is set to 0 just
		// before so the first frame runs the loading phase.
		Message msg = new Message();
		msg.what = 2;
		this.updateHandler.sendMessage(msg);
		this.gestureDetector = new GestureDetector(new CartoonGestureListener(
				this));
		swipeArmed = false;
		flagH = false;
	}

	/**
	 * Same setup as the inflating constructor, but takes the activity directly so no cast is
	 * needed.
	 */
	public CartoonView(Activity_Move mainActivity) {
		super(mainActivity);
		attach(null, 0);
		this.jumpSourceFlag = false;
		paint.setARGB(255, 0, 0, 0);
		paint.setTextSize(DisplayConfig.fontSize);
		this.textPaint.setARGB(255, 0, 0, 0);
		this.textPaint.setTextSize(DisplayConfig.fontSize);
		activity = mainActivity;
		setFocusable(true);
		state = 0;
		running = true;
		Message msg = new Message();
		msg.what = 2;
		this.updateHandler.sendMessage(msg);
		this.gestureDetector = new GestureDetector(new CartoonGestureListener(
				this));
		swipeArmed = false;
		flagH = false;
	}

	/**
	 * Mode 1 shows the loading bars and, unless a load is already under way, marks the activity
	 * busy and hides the overlay, bottom and control layouts; any other mode hides the bars,
	 * clears busy and restarts the fade at 255. Exceptions are printed and swallowed, so a missing
	 * view does not stop drawing.
	 */
	private void setControlsVisible(int mode) {
		try {
			if (mode == 1) {
				Log.d("CartoonView",
						"Activity_Move_current" + Activity_Move.currentEpisode);
				if (!Activity_Move.isLoading) {
					activity.batteryLoadingBar.setVisibility(0);

					Activity_Move.isBusy = true;
					activity.overlayLayout.setVisibility(8);
					activity.bottomPanel.setVisibility(8);
					activity.controlLayout.setVisibility(8);
				}
				if (activity.loadingBar != null)
					activity.loadingBar.setVisibility(0);
			} else {
				activity.batteryLoadingBar.setVisibility(8);

				Activity_Move.isBusy = false;
				if (activity.loadingBar != null)
					activity.loadingBar.setVisibility(8);

				setFadeLevel(255);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays only when the unit has a positive soundTimes and a non-empty file name, and no sound
	 * is already playing. A file name not yet under the cache root is resolved under it, then
	 * chapterId, then "/tmp/".
	 */
	private static void playSound(PageState unit) {
		Log.d("CartoonView", "intSoundTimes=" + unit.soundTimes);
		if (unit.soundTimes > 0) {
			Log.d("CartoonView", "soundFile=" + unit.soundFile);
			if ((unit.soundFile != null) && (unit.soundFile.length() > 0)) {
				Log.d("CartoonView", "isSoundFinish=" + isSoundPlaying());
				if (!isSoundPlaying()) {
					String filePath = unit.soundFile;
					Log.d("lxf", "play");
					try {
						// A new player is built once mp is cleared. Otherwise the existing one is
						// released and a new one is built.
						if (mp == null) {
							mp = new MediaPlayer();
							// Relative names are resolved under the chapter's tmp folder, e.g.
							// name a.mp3 with chapterId 7 becomes root + "7/tmp/a.mp3".
							if (!filePath.startsWith(com.mivozo.file.CacheDirectory.getRoot())) {
								String fullPath = new StringBuilder(
										String.valueOf(com.mivozo.file.CacheDirectory.getRoot()))
										.append(book.chapterId).append("/tmp/")
										.append(filePath).toString();
								mp.setDataSource(fullPath);
								Log.d("lxf",
										"(play==null)!filePath.startsWith(FileWriteTask.root)");
							} else {
								mp.setDataSource(filePath);
								Log.d("lxf",
										"(play==null)filePath.startsWith(FileWriteTask.root)");
							}

							// prepare is synchronous, so start runs only after the file is
							// readable; a bad path throws here and the catch leaves mp built but
							// not playing.
							mp.prepare();
							mp.setLooping(false);
							mp.start();
						} else {
							mp.release();
							mp = null;
							Log.d("lxf", "(play!=null)");
							playSound(unit);
						}
					} catch (Exception e) {
						System.out.println("12346jjggjf::::::::::::::"
								+ e.toString());
					}
				}
			}
		}
	}

	/**
	 * Returns false when no player exists or the query throws, which lets playSound start a new
	 * sound.
	 */
	private static boolean isSoundPlaying() {
		try {
			if (mp != null)
				return mp.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Stops and releases the shared player; if stop throws, the catch still releases and clears mp
	 * so the next playSound builds a fresh one.
	 */
	private static void stopSound() {
		Log.d("lxf", "right stopSound");
		try {
			if (mp != null) {
				mp.stop();
				mp.release();
				mp = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mp != null)
				mp.release();
			mp = null;
		}
	}

	/**
	 * Every branch hides both loading bars and clears Activity_Move.isBusy; 255 also stamps
	 * lastFadeTime, which starts the one-second delay before the reading phase begins lowering the
	 * level.
	 */
	private void setFadeLevel(int value) {
		try {
			this.fadeLevel = value;
			if (this.fadeLevel == 255) {
				if (activity.loadingBar != null) {
					activity.loadingBar.setVisibility(8);
				}
				activity.batteryLoadingBar.setVisibility(8);
				Activity_Move.isBusy = false;

				this.lastFadeTime = System.currentTimeMillis();
			} else if (this.fadeLevel == -1) {
				activity.batteryLoadingBar.setVisibility(8);

				Activity_Move.isBusy = false;
				if (activity.loadingBar != null)
					activity.loadingBar.setVisibility(8);
			} else if ((this.fadeLevel <= 0) || (this.fadeLevel >= 255)) {
				setFadeLevel(-1);

				if (activity.loadingBar != null) {
					activity.loadingBar.setVisibility(8);
				}
				activity.batteryLoadingBar.setVisibility(8);
				Activity_Move.isBusy = false;
			} else {
				if (activity.loadingBar != null) {
					activity.loadingBar.setVisibility(8);
				}
				activity.batteryLoadingBar.setVisibility(8);
				Activity_Move.isBusy = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null if decoding fails, so callers that draw pageBitmap rely on the resource being
	 * present.
	 */
	private Bitmap loadHintBitmap() {
		Bitmap image = null;
		try {
			image = BitmapFactory.decodeResource(getResources(),
					2130837615);
		} catch (Exception e) {
			Log.d("CartoonView", "createImage Error ");
		}
		return image;
	}

	/**
	 * Moves to the reading phase and, when jumpSourceFlag is set, reloads from scene 1;
	 * jumpSourcePage is clamped to at least 1 but is not passed on.
	 */
	public final void jumpBack() {
		updateState2(9);
		Log.d("CartoonView", "BJumpSource=" + this.jumpSourceFlag
				+ " jumpSourcePage=" + this.jumpSourcePage);
		if (this.jumpSourceFlag) {
			if (this.jumpSourcePage <= 0) {
				this.jumpSourcePage = 1;
			}
			jumpToScene(1);
		}
	}

	/**
	 * Each phase change sets stateInit so the new phase's one-time setup block runs on its next
	 * draw.
	 */
	public final void updateState2(int newState) {
		this.stateInit = true;
		this.pendingIndex = -1;
		state = newState;
	}

	/**
	 * Resets shared static drawing and swipe state and replaces the paint and bitmaps; it runs
	 * from both constructors before anything uses paint.
	 */
	public final void attach(Handler h, int i) {
		this.handler = h;
		sceneIndex = i;
		swipeArmed = false;
		flagH = false;
		running = true;
		canvas = null;
		paint = new Paint();
		PageState.ready = false;

		hintBitmap = null;
		arrowBitmap = null;
	}

	/**
	 * Takes a 1-based scene number (0 is treated as 1), drops every loaded and pending page,
	 * collapses the window to that single scene and starts loading it; stateStep 2 makes the
	 * reading phase wait for the load. Example: jumpToScene(4) gives sceneIndex, firstScene and
	 * lastScene all 3.
	 */
	public final void jumpToScene(int targetScene) {
		jumping = true;
		Message msg = new Message();
		msg.what = 5;
		activity.playerHandler.sendMessage(msg);

		if (targetScene == 0) {
			targetScene = 1;
		}
		if (this.pendingPage != null) {
			this.pendingPage.release();
			this.pendingPage = null;
		}
		if (this.pages != null) {
			for (int i = 0; i < this.pages.length; ++i)
				if (this.pages[i] != null) {
					this.pages[i].release();
					this.pages[i] = null;
				}
		}
		this.targetScene = targetScene;
		sceneIndex = (this.targetScene - 1);
		this.firstScene = sceneIndex;
		this.lastScene = this.firstScene;
		this.loadedUnits = 0;
		// indexOfPage takes the 0-based scene index as a string.
		book.currentIndex = book.indexOfPage(this.targetScene - 1 + "");
		this.pendingPage = new SceneLoader(this.lastScene, this);
		Log.d("lxf", "intSceneP=" + sceneIndex + "&&&&&intSceneBID="
				+ this.firstScene + "&&&&intUnitP=");

		this.stateStep = 2;
	}

	public static boolean jumping = false;

	public static boolean restarting = false;

	@Override
	public void onDraw(Canvas canvas) {
		// Stored statically so helpers that take no canvas argument can draw on the one passed to
		// this frame.
		CartoonView.canvas = canvas;
		super.onDraw(canvas);
		try {
			System.out.println(" s " + state + " intStateStep=" + this.stateStep);
			switch (state) {
			// Starts a new book: releases all pages, prefixes a bare url with the default host,
			// stops any running download and starts a new DownloadTaskManager, then shows the
			// loading controls and parks in state 7.
			case 999:
				if (this.pendingPage != null) {
					this.pendingPage.release();
					this.pendingPage = null;
				}
				for (int i = 0; i < this.pages.length; ++i) {
					if (this.pages[i] == null)
						continue;
					this.pages[i].release();
					this.pages[i] = null;
				}
				String rawUrl = url;
				Log.d("CartoonView", "onClick url=====================" + rawUrl);
				if (!rawUrl.startsWith("http://")) {
					this.bookUrl = ("http://comics.example/" + rawUrl);
				} else {
					this.bookUrl = rawUrl;
				}
				if (book != null) {
					book.stopTask();
				}
				book = new DownloadTaskManager(this.bookUrl, this);
				this.pendingKey = 999;
				setControlsVisible(1);
				updateState2(7);
				break;
			// Loading phase: the first draw picks scale from the screen width (480 gives 1.0,
			// anything else 0.5) and builds the animator; each later draw bumps stateStep and
			// reports stateStep + 10 as the percent, until stateStep 8 switches to state 999.
			case 0:
				this.progressHandler.obtainMessage(1, "10%").sendToTarget();

				if (this.stateInit) {
					Log.d("CartoonView", "state ：LOADING");
					this.stateInit = false;
					Log.d("CartoonView", " SCREENWIDTH=" + screenWidth);
					Log.d("CartoonView", " SCREENHEIGHT" + screenHeight);
					Log.d("CartoonView", " 1=");
					switch (screenWidth) {
					case 480:
						DisplayConfig.setMode(1);
						Log.d("lxf", "iD_beishu = 1.0f");
						scale = 1.0F;
						break;
					default:
						DisplayConfig.setMode(0);
						scale = 0.5F;
						bottomMargin = 25;
					}
					this.drawer = new FrameAnimator();
					this.drawer.reset();
					pageBitmap = null;
					pageBitmap = loadHintBitmap();

					this.stateStep = 0;
					this.pendingKey = 999;
					Log.d("CartoonView", " 4=");
				}

				Log.d("CartoonView", " 5=");

				Log.d("CartoonView", " q1");

				Log.d("CartoonView", " q2");

				switch (this.stateStep) {
				case 8:
					updateState2(999);
					Log.d("lxf", "==============================updateState(999)==========================");
					break;
				default:
					this.progressHandler.obtainMessage(1, this.stateStep + 10 + "%").sendToTarget();
				}
				this.stateStep += 1;
				break;
			case 7:
				if (this.stateInit) {
					this.stateInit = false;
					this.pendingKey = 999;
				}
				DrawHelper.drawBitmapFull(canvas, pageBitmap);
				break;
			case 9:
				if (this.stateInit) {
					Log.d("CartoonView", "READ start ---");
					this.stateInit = false;
					this.stateStep = 0;
					this.pendingKey = 999;
					pageBitmap = loadHintBitmap();

					this.drawer = new FrameAnimator();
					this.drawer.reset();
				}
				// First read step: resumes from a saved sceneIndex via jumpToScene, clamps
				// sceneIndex to the last scene, e.g. 12 with 10 scenes becomes 9, and starts
				// loading that one scene as pendingPage.
				if (this.stateStep == 0) {
					Log.d("CartoonView", "READ intStateStep==0 ---");
					if (sceneIndex > 0)
						jumpToScene(sceneIndex + 1);

					if (sceneIndex > book.dataPositions.length - 1) {
						sceneIndex = (book.dataPositions.length - 1);
					}
					this.firstScene = sceneIndex;
					this.lastScene = this.firstScene;
					this.loadedUnits = 0;
					Log.d("CartoonView", "ww12");
					if (this.pendingPage != null)
						this.pendingPage.release();
					this.pendingPage = new SceneLoader(this.lastScene, this);
					this.stateStep = 2;
				}

				// Waits each frame for the pending load; once loaded it becomes pages[0], sound
				// stops, the controls hide and the fade restarts, while a failed load moves to the
				// error step 3.
				if (this.stateStep == 2) {
					setControlsVisible(1);
					Log.d("CartoonView",
							"bOK = " + this.pendingPage.loaded);
					if ((this.pendingPage != null) && (this.pendingPage.loaded)) {
						stopSound();
						Log.d("lxf", "跳转后从这边进来（intStateStep == 2）");
						this.pages[0] = this.pendingPage;
						this.pendingPage = null;
						this.loadedUnits += this.pages[0].unitNum;

						this.stateStep = 4;
						setControlsVisible(0);
						setFadeLevel(255);
						lastStepTime = System.currentTimeMillis();
						PageState.update();
					}
					if ((this.pendingPage != null) && (this.pendingPage.failed)) {
						Log.d("CartoonView", "c ---");
						this.stateStep = 3;
					}
					Log.d("CartoonView", "READ intStateStep==2 end-------------- " + this.stateStep);
				}

				// Reading step: first place a finished pendingPage into the window, then trim the
				// window, then start the next prefetch, and finally switch to step 5 if that
				// prefetch has failed.
				if (this.stateStep == 4) {
					Activity_Move.isLoading = false;
					if ((this.pendingPage != null) && (this.pendingPage.loaded)) {
						Log.d("CartoonView", "  2");
						Log.d("lxf", "\u53ea\u6709\u5728\u8df3\u8f6c\u7684\u65f6\u5019\u624d\u8fdb\u6765\u7684-----------------------------------------------");
						// A scene id at or before lastScene can only be the one loaded left of
						// firstScene, so the window shifts right to make room in slot 0.
						if (this.pendingPage.sceneId <= this.lastScene) {
							// the loaded scene lies to the left: shift the window right
							for (int i = this.pages.length - 1; i > 0; --i) {
								this.pages[i] = this.pages[(i - 1)];
							}
							this.pages[0] = this.pendingPage;
							this.pendingPage = null;
							this.leftLoading = false;
							--this.firstScene;

							int offset = this.pages[(sceneIndex - 1 - this.firstScene)].units[0].offset;
							// The scene being left has its first unit reset to twice its baseState
							// before sceneIndex moves back onto the new scene.
							this.pages[(sceneIndex - this.firstScene)].units[0].state = this.pages[(sceneIndex - this.firstScene)].units[0].baseState * 2;

							--sceneIndex;
							this.loadedUnits += this.pages[0].unitNum;

							playSound(this.pages[(sceneIndex - this.firstScene)].units[0]);
							Message msg = new Message();
							msg.what = 12;
							this.handler.sendMessage(msg);
							soundTimes = 0;

							updatePageLabel = true;
						} else {
							// A scene loaded on the right goes into the slot after lastScene; the
							// reader moves onto it only if a right step was waiting for it
							// (rightLoading).
							++this.lastScene;
							this.pages[(this.lastScene - this.firstScene)] = this.pendingPage;
							this.pendingPage = null;
							Log.d("lxf", "\u8fdb\u5165\u4e86\u53f3\u8fb9\u65b0\u573a\u666f===========");
							this.loadedUnits += this.pages[(this.lastScene - this.firstScene)].unitNum;
							Log.d("lxf", "intSceneP - intSceneBID=" + (sceneIndex - this.firstScene));
							if (this.rightLoading) {
								this.rightLoading = false;

								int offset = this.pages[(sceneIndex + 1 - this.firstScene)].units[0].offset;
								this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].state = this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].baseState
										* 2;

								this.pages[(sceneIndex - this.firstScene)].currentUnit = 0;
								++sceneIndex;
								playSound(this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit]);

								Message msg = new Message();
								msg.what = 12;
								this.handler.sendMessage(msg);
								soundTimes = 0;

								updatePageLabel = true;
							}
						}
					}
					// Keeps at most one scene behind the current one: with firstScene 3 and
					// sceneIndex 5, slot 0 is released, the rest shift down and firstScene becomes
					// 4.
					if (sceneIndex - this.firstScene > 1) {
						this.loadedUnits -= this.pages[0].unitNum;
						this.pages[0].release();
						for (int i = 0; i < this.pages.length - 1; ++i) {
							this.pages[i] = this.pages[(i + 1)];
						}
						++this.firstScene;
					}
					// While loading leftward with at least five units held and more than two
					// scenes in the window, the rightmost scene is dropped to make room.
					if ((this.loadedUnits >= 5) && (this.lastScene > this.firstScene + 1) && (this.leftLoading)) {
						this.loadedUnits -= this.pages[(this.lastScene - this.firstScene)].unitNum;
						this.pages[(this.lastScene - this.firstScene)].release();
						this.pages[(this.lastScene - this.firstScene)] = null;
						--this.lastScene;
					}

					// Prefetches one scene at a time on the side the reader is moving toward while
					// fewer than five units are held.
					if ((this.loadedUnits < 5) && (this.pendingPage == null)) {
						if (this.leftLoading) {
							if (this.firstScene > 0) {
								this.pendingPage = new SceneLoader(this.firstScene - 1, this);
							}
						} else if (this.lastScene < book.dataPositions.length - 1) {
							this.pendingPage = new SceneLoader(this.lastScene + 1, this);

						}
					}

					// A scene next to the right edge is always fetched when the reader stands on
					// lastScene, even with five or more units held.
					if ((!this.leftLoading) && (sceneIndex == this.lastScene) && 
							(this.pendingPage == null) && (this.lastScene < book.dataPositions.length - 1)) {
						this.pendingPage = new SceneLoader(this.lastScene + 1, this);
					}

					if ((this.leftLoading) && (this.pendingPage == null) && (this.firstScene > 0)) {
						this.pendingPage = new SceneLoader(this.firstScene - 1, this);
					}

					if ((this.pendingPage != null) && (this.pendingPage.failed)) {
						this.stateStep = 5;
					}
				}

				// The step 0 to 3 and 5 to 11 blocks draw a static image or an error message for
				// their sub-step over a cleared screen.
				if (this.stateStep == 0) {
					ByteUtil.fillRectAlpha(0, 0, getWidth(),
							getHeight(), 0);
					DrawHelper.drawBitmapToScreen(pageBitmap, (getWidth() - pageBitmap.getWidth()) / 2,
							(getHeight() - pageBitmap.getHeight()) / 2, 0, 0,
							pageBitmap.getWidth(),
							pageBitmap.getHeight());
					// The frame table lists eight 36-pixel frames side by side in the arrow strip,
					// drawn scaled to 36 * scale; with scale 1 on a 480-wide screen the x position
					// is (480 - 36) / 2 = 222.
					this.drawer.drawFrame(arrowBitmap,
							(screenWidth - 36.0F * scale) / 2.0F, screenHeight
									+ ((bottomMargin - 36.0F * scale) / 2.0F),
							36.0F * scale,
							36.0F * scale, new int[][] { { 0, 0, 3 },
									{ 36, 0, 3 }, { 72, 0, 3 }, { 108, 0, 3 },
									{ 144, 0, 3 }, { 180, 0, 3 }, { 216, 0, 3 },
									{ 252, 0, 3 } });
				}

				if (this.stateStep == 1) {
					ByteUtil.fillRectAlpha(0, 0, screenWidth,
							screenHeight, 0);
					ByteUtil.drawString("[数据出错，请返回]", screenWidth / 2,
							screenHeight / 2 + 20);
				}
				if (this.stateStep == 2) {
					if (pageBitmap != null) {
						ByteUtil.fillRectAlpha(0, 0,
								screenWidth, screenHeight, 0);
						DrawHelper.drawBitmapFull(canvas, pageBitmap);
					}
					this.drawer.drawFrame(hintBitmap,
							(screenWidth - 36.0F * scale) / 2.0F, screenHeight
									- bottomMargin
									+ ((bottomMargin - 36.0F * scale) / 2.0F),
							36.0F * scale,
							36.0F * scale, new int[][] { { 0, 0, 3 },
									{ 36, 0, 3 }, { 72, 0, 3 }, { 108, 0, 3 },
									{ 144, 0, 3 }, { 180, 0, 3 }, { 216, 0, 3 },
									{ 252, 0, 3 } });
				}

				if (this.stateStep == 3) {
					ByteUtil.fillRectAlpha(0, 0, screenWidth,
							screenHeight, 0);
					DrawHelper.drawBitmapToScreen(pageBitmap, (screenWidth - pageBitmap.getWidth()) / 2,
							(screenHeight - pageBitmap.getHeight()) / 2, 0, 0,
							pageBitmap.getWidth(),
							pageBitmap.getHeight());
					ByteUtil.drawString("[资源下载失败]",
							screenWidth / 2, (screenHeight + pageBitmap.getHeight()) / 2 + 20);
				}

				// Per-frame reading work: hides the loading layout, replays the first unit's sound
				// when replaySound was requested, and in landscape (orientation 2) loads the
				// current scene's background.
				if (this.stateStep == 4) {
					activity.loadingLayout.setVisibility(8);
					Log.d("intStateStep==", "1");
					
					if (this.activity.getResources().getConfiguration().orientation == 1)
					{
						if (replaySound) {
							replaySound = false;
							playSound(this.pages[(sceneIndex - this.firstScene)].units[0]);
						}
						SceneLoader.onIdle();
						lastDrawTime = System.currentTimeMillis();
					}
					else if (this.activity.getResources().getConfiguration().orientation == 2)
					{
						if (replaySound) {
							replaySound = false;
							playSound(this.pages[(sceneIndex - this.firstScene)].units[0]);
						}
						this.pages[(sceneIndex - this.firstScene)].loadBackground();
						if (idleStart == -1) {
							System.currentTimeMillis();
						} else if (System.currentTimeMillis() - lastDrawTime > 15000L && autoPlayFlag == 0) {
							autoPlayFlag = 1;
						}
					}
					if ((leftLoading) || (rightLoading)) {
						this.drawer.drawFrame(arrowBitmap, (screenWidth - 128) / 2 - 36.0F * scale - 3.0F,
								screenHeight
								+ ((bottomMargin - 36.0F * scale) / 2.0F),
								36.0F * scale,
								36.0F * scale, new int[][] {
								{ 0, 0, 3 }, { 36, 0, 3 }, { 72, 0, 3 },
								{ 108, 0, 3 }, { 144, 0, 3 }, { 180, 0, 3 },
								{ 216, 0, 3 }, { 252, 0, 3 } });
					}

					// turn the page automatically once the delay has passed and no popup is showing
					if ((swipeArmed) && (!flagH)) {
						long isWaiting = System.currentTimeMillis() - lastStepTime;
						if (isWaiting > stepDelay) {
							// Auto-turn fires only when none of the menu, episode and skip popups
							// is showing: isJumping is 1 only with the first two hidden, isReading
							// only with the third hidden.
							int isReading = ((this.activity.menuPopup == null) || 
									(!this.activity.menuPopup.isShowing())) ? 1 : 0;
							int isJumping = ((this.activity.episodePopup == null) || 
									(!this.activity.episodePopup.isShowing())) ? isReading : 0;
							isReading = ((this.activity.skipPopup == null) || 
									(!this.activity.skipPopup.isShowing())) ? 1 : 0;
							
							if ((isJumping & isReading) != 0) {
								
								// Queues a right step exactly as a key press would; the key switch
								// below in this same frame consumes it.
								this.pendingKey = 22;
								lastStepTime = System.currentTimeMillis();
							}
						}
					}
					// Backgrounds of scenes behind the current one are recycled to free memory
					// while their pages stay in the window.
					if (sceneIndex > this.firstScene) {
						for (int i = 0; i < sceneIndex - this.firstScene; ++i) {
							this.pages[i].recycleBackground();
						}
					}

					if (System.currentTimeMillis() - this.lastFadeTime > 1000L) {
						if (this.fadeLevel >= 0) {
							setFadeLevel(this.fadeLevel - 30);
						}
					}
					
					// Label is 1-based, e.g. sceneIndex 2 of 10 scenes shows 3/10.
					if (updatePageLabel) {
						this.activity.menuButton.setText(sceneIndex + 1 + "/" + book.dataPositions.length + "页");
						updatePageLabel = false;
					}

					this.activity.batteryLoadingBar.setVisibility(8);
				}
				if (this.stateStep == 5) {
					ByteUtil.fillRectAlpha(0, 0, screenWidth, screenHeight, 0);
					ByteUtil.drawString("[资源下载失败]", screenWidth / 2, (screenHeight + pageBitmap.getHeight()) / 2 + 20);
				}
				// End of the book: switches to sub-step 9 and opens dialog 12; subPage starts at 1
				// and left/right keys then toggle it between 0 and 1.
				if (this.stateStep == 8) {
					this.stateStep = 9;
					this.subPage = 0;
					boolean online = Activity_Move.isOnline;
					this.subPage = 1;
					showDialogFlag = true;
					this.activity.showDialog(12);
				}
				if (this.stateStep == 10) {
					ByteUtil.fillRectAlpha(0, 0, screenWidth, screenHeight, 0);
					DrawHelper.drawBitmapToScreen(pageBitmap, (screenWidth - pageBitmap.getWidth()) / 2,
							(screenHeight - pageBitmap.getHeight()) / 2, 0, 0,
							pageBitmap.getWidth(), pageBitmap.getHeight());

					this.drawer.drawFrame(arrowBitmap, (screenWidth - 36.0F * scale) / 2.0F,
							screenHeight
							- bottomMargin
							+ ((bottomMargin - 36.0F * scale) / 2.0F),
							36.0F * scale,
							36.0F * scale, new int[][] {
							{ 0, 0, 3 }, { 36, 0, 3 }, { 72, 0, 3 },
							{ 108, 0, 3 }, { 144, 0, 3 }, { 180, 0, 3 },
							{ 216, 0, 3 }, { 252, 0, 3 } });
				}

				if (this.stateStep == 11) {
					ByteUtil.fillRectAlpha(0, 0, screenWidth, screenHeight, 0);
					DrawHelper.drawBitmapToScreen(pageBitmap, (screenWidth - pageBitmap.getWidth()) / 2,
							(screenHeight - pageBitmap.getHeight()) / 2, 0, 0,
							pageBitmap.getWidth(), pageBitmap.getHeight());
					ByteUtil.drawString("[数据下载失败]", screenWidth / 2,
							(screenHeight + pageBitmap.getHeight()) / 2 + 20);
				}

				// Key handling runs only in the reading phase: 19 and 21 step back, 20, 22 and 23
				// step forward, each at most once per 500 ms, and only when the current unit's
				// state is -3.
				if (this.pendingKey != 999)
					switch (this.pendingKey) {
					case 19:
					case 21:
						if (System.currentTimeMillis() - this.lastKeyTime >= 500L) {
							this.lastKeyTime = System.currentTimeMillis();
							Log.d("lxf", "Move_A.KEYLEFT");
							stopSound();

							if ((this.stateStep == 4) && (this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].state == -3)) {
								if (!PageState.interacted) {
									PageState.interacted = true;
								}
								// advance returning 0 means the step stayed within the scene; the
								// unit just left is reset to twice its baseState and playSound is
								// called for it.
								if (this.pages[(sceneIndex - this.firstScene)].advance(-1) == 0) {
									this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit + 1)].state = this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit + 1)].baseState * 2;
									Log.d("CartoonView", "keyLeft---------------");

									playSound(this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit + 1)]);
								} else {
									Log.d("lxf", "intSceneP=" + sceneIndex + "&&intSceneBID=" + this.firstScene + "@@@Left");
									// At the scene's first unit, steps back into an already loaded
									// scene if one is in the window, otherwise requests the
									// previous scene and waits with leftLoading set; soundTimes is
									// reused to hold that scene number for the log.
									if (sceneIndex > this.firstScene) {
										Log.d("lxf", "进入切换场景的场景判断");
										int offset = this.pages[(sceneIndex - 1 - this.firstScene)].units[0].offset;
										this.pages[(sceneIndex - this.firstScene)].units[0].state = this.pages[(sceneIndex - this.firstScene)].units[0].baseState * 2;

										--sceneIndex;
										Log.d("CartoonView", "keyLeft loading---------------P" + sceneIndex + "/T30");
										updatePageLabel = true;
										playSound(this.pages[(sceneIndex - this.firstScene)].units[0]);
									} else if (this.firstScene > 0) {
										soundTimes = sceneIndex - 1;
										Log.d("CartoonView", "Left 第" + soundTimes + "页开始加载");

										Message msg = new Message();
										msg.what = 11;
										this.handler.sendMessage(msg);
										this.leftLoading = true;
									}
								}
								if (this.rightLoading) {
									this.rightLoading = false;
								}
							}
							if (this.stateStep == 9) {
								--this.subPage;
								// On the end screen subPage 0 is skipped when the book's extraInfo
								// is "0", so only subPage 1 is reachable.
								if ((this.subPage == 0) && (book.extraInfo.equalsIgnoreCase("0"))) {
									this.subPage = 1;
								}
								if (this.subPage < 0) {
									this.subPage = 1;
								}
							}

							PageState.update();
						}
						break;
					case 20:
					case 23:
					case 22:
						if (System.currentTimeMillis() - this.lastKeyTime >= 500L) {
							this.lastKeyTime = System.currentTimeMillis();
							stopSound();

							if ((this.stateStep == 4) && (this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].state == -3)) {
								if (!PageState.interacted) {
									PageState.interacted = true;
								}
								// Forward step: within the scene, then to the next loaded scene,
								// then by requesting the next scene, and past the last scene to
								// the end step 8.
								if (this.pages[(sceneIndex - this.firstScene)].advance(1) == 0) {
									Log.d("CartoonView", "keyRight ---------------");
									this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit - 1)].state = this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit - 1)].baseState * 2;

									playSound(this.pages[(sceneIndex - this.firstScene)].units[(this.pages[(sceneIndex - this.firstScene)].currentUnit - 1)]);
								} else if (sceneIndex < this.lastScene) {
									int offset = this.pages[(sceneIndex + 1 - this.firstScene)].units[0].offset;
									this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].state = this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit].baseState * 2;

									this.pages[(sceneIndex - this.firstScene)].currentUnit = 0;
									++sceneIndex;
									
									updatePageLabel = true;
									playSound(this.pages[(sceneIndex - this.firstScene)].units[this.pages[(sceneIndex - this.firstScene)].currentUnit]);
								} else if (this.lastScene < book.dataPositions.length - 1) {
									soundTimes = sceneIndex + 1;
									Log.d("CartoonView", "Right 第" + soundTimes + "页开始加载");

									Message msg = new Message();
									msg.what = 11;
									this.handler.sendMessage(msg);
									this.rightLoading = true;
								} else {
									
									this.stateStep = 8;
								}
								// A forward step cancels a pending leftward load and releases that
								// loader so the window is filled on the right again.
								if (this.leftLoading) {
									this.leftLoading = false;
									if (this.pendingPage != null) {
										this.pendingPage.release();
										this.pendingPage = null;
									}
								}
							}
							if (this.stateStep == 9) {
								++this.subPage;
								if (this.subPage > 1) {
									this.subPage = 0;
								}
								if ((this.subPage == 0) && (book.extraInfo.equalsIgnoreCase("0"))) {
									this.subPage = 1;
								}
							}

							PageState.update();
						}
						break;
					default:
						break;
					}
				// Cleared after every read phase frame so a key is applied at most once even when
				// it was ignored.
				this.pendingKey = 999;
				break;
			// Hands redraw control back to the handler given to attach.
			case 10: {
				Message msg = new Message();
				msg.what = 2;
				this.handler.sendMessage(msg);
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Error state :  " + state + " intStateStep=" + this.stateStep);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown" + keyCode + "---------------------------------------------------------------");
		this.lastKeyCode = keyCode;
		if (keyCode == 20) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		System.out
		.println("onKeyUp" + keyCode + "---------------------------------------------------------------");
		this.lastKeyCode = 999;
		this.pendingKey = keyCode;
		invalidate();
		return super.onKeyUp(keyCode, event);
	}

	GestureDetector gestureDetector;

	/**
	 * Single-pointer events drive menu taps and page swipes; two-pointer vertical moves adjust
	 * brightness. Every event triggers a redraw and is reported as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		int pointercount = event.getPointerCount();
		Log.d("CartoonView", "pointcount=" + pointercount);
		if (pointercount == 1) {
			int x1 = (int) event.getX();
			int y = (int) event.getY();
			Log.d("CartoonView", "onTouchEvent x:" + x1 + "  y:" + y + "===============" + PageState.touchInfo);
			Log.d("CartoonView", "CartoonView.SCREENWIDTH:" + screenWidth + "  CartoonView.SCREENHEIGHT:" + screenHeight);

			// a tap in the centre area opens the menu, anything else closes it
			int x2 = screenWidth / 2 - 80;
			int x3 = screenWidth / 2 + 80;
			int y1 = screenHeight / 2 - 200;
			int y3 = screenHeight / 2 + 200;
			if ((event.getAction() == 1) && (x1 > x2) && (x1 < x3) && (y > y1) && (y < y3)) {
				if (this.swipeX == 0)
				{
					if ((!Activity_Move.isLoading) && (!Activity_Move.isBusy))
					{
						this.activity.showMenuPopup();
						return flag;
					}
					Toast.makeText(this.activity, "请在播放时使用", 0)
					.show();
				}
			}
			else this.activity.dismissMenuPopup();
			// The gesture detector sees every single-pointer event after the menu check, even when
			// this method returns early.
			this.gestureDetector.onTouchEvent(event);
			Log.d("CartoonView", "infoxy" + x2 + ":" + x3 + ":" + y1 + ":" + y3);

			switch (event.getAction()) {
			case 0:
				this.oldDistance = 10.0F;

				this.point.set(event.getX(), event.getY());
				this.swipeActive = 1;
				break;
			case 1:
				this.oldDistance = 10.0F;

				this.swipeActive = 0;

				// skipToNext returning true ends handling, so no page turn is queued and swipeX
				// and swipeY keep their values.
				if (this.activity.skipToNext()) {
					return flag;
				}
				// A release counts as a page turn only when the vertical offset is under half the
				// screen height and swipeX is not 0 or 999: below -40 queues forward key 22, above
				// 40 queues back key 21.
				if (Math.abs(this.swipeY) < screenHeight / 2) {
					if ((this.swipeX != 0) && (this.swipeX != 999)) {
						if (this.swipeX < -40) {
							Log.d("CartoonView", "Left向左滑动");
							this.pendingKey = 22;
						} else if (this.swipeX > 40) {
							Log.d("CartoonView", "Left向右滑动");
							this.pendingKey = 21;
						}
					}
				} else {
					Math.abs(this.swipeX);
					int width = screenWidth;
				}

				this.swipeX = 0;
				this.swipeY = 0;

				Log.d("lxf", "tempSoundTimes=" + this.tempSoundTimes);
				break;
			default:
				break;
			}
		}

		// Brightness changes only when the first pointer moves vertically by more than 5 pixels
		// while both pointers stay within 4 pixels horizontally: downward lowers it by 40, upward
		// raises it by 40.
		if (pointercount == 2)
			switch (event.getAction() & 0xFF) {
			// Action 5 is a second pointer going down; the start positions recorded here are what
			// each move is compared against, and they are not updated on move, so a held drag
			// keeps adjusting.
			case 5:
				this.oldY = event.getY();
				this.oldX0 = event.getX(0);
				this.oldX1 = event.getX(1);
				
				Log.d("CartoonView", " oldDistance=" + this.oldDistance);
				break;
			case 2:
				if ((event.getY() - this.oldY > 5.0D) && (Math.abs(event.getX(0) - this.oldX0) <= 4.0D)) {
					if (Math.abs(event.getX(1) - this.oldX1) > 4.0D) {
						break;
					}
					Log.e("向下", "down.............");
					com.mivozo.settings.ScrollUtil.adjustBrightness(this.activity, -40.0F);
				} else if ((event.getY() - this.oldY < -5.0D) && (Math.abs(event.getX(0) - this.oldX0) <= 4.0D)) {
					if (Math.abs(event.getX(1) - this.oldX1) > 4.0D) {
						break;
					}
					Log.e("向上", "up.............");
					com.mivozo.settings.ScrollUtil.adjustBrightness(this.activity, 40.0F);
				}
				break;
			default:
				break;
			}

		invalidate();
		return true;
	}
	
	public static boolean flagG = false;
	/**
	 * Enables automatic page turns in the reading phase, which flagH, when set, suppresses.
	 */
	public static boolean swipeArmed = false;
	public static boolean flagH = false;
	public static boolean flagI = false;
	public static boolean needsRedraw = false;
	public static boolean showDialogFlag = false;
	/**
	 * Set whenever sceneIndex changes so the next reading frame rewrites the page counter on the
	 * menu button.
	 */
	public static boolean updatePageLabel = true;
	int subPage = 0;

	public static int soundTimes = 0;
}
