/*
 * Loads a cartoon pack, from a local file or over HTTP, and turns its file table into one
 * DownloadTask per entry. The constructor sets the scene scale, loads the quantization tables and
 * starts a worker thread running run(). run() is a state machine polled every 100 ms: LOADHEADER
 * either parses the local pack or requests its first bytes, then tasks are scheduled one at a time
 * and IDLE polls them until all have finished. fileEntries, taskItems and activeTasks are shared
 * by the worker loop, the download callbacks and the bitmap accessors, which look up entries by
 * name prefix and prepend a header built from the same entry.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.mivozo.file.CacheDirectory;
import com.mivozo.net.DownloadListener;
import com.mivozo.net.DownloadResponse;
import com.mivozo.net.DownloadRequest;
import com.mivozo.net.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public final class DownloadTaskManager implements DownloadListener, Runnable {
	/**
	 * Static handoff slot, copied into downloadFileName when the LOADHEADER stage runs, so it must
	 * be set before that stage runs.
	 */
	public static String pendingFileName = "";
	/**
	 * Loaded once by loadQuantTables as 13 blocks of 138 bytes and indexed by buildFileHeader from
	 * each entry's quaPos.
	 */
	public static byte[][] quantTables;
	/**
	 * Nonzero 3-byte values read from cartoonData starting at offset 14, in the order found; a
	 * zero value ends the list.
	 */
	int[] dataPositions;
	public boolean loading = true;
	/**
	 * Entry table parsed by parseHeader, then reordered by sortEntries so that index i matches
	 * taskItems[i].
	 */
	FileEntry[] fileEntries;
	CartoonView view;
	/**
	 * One task per sorted file entry, in the same order; indexOfPage and scheduleItem search it by
	 * position.
	 */
	DownloadTask[] taskItems;
	public boolean stopped = false;
	public int currentIndex = 0;

	public String screenType = "2402680";
	public boolean fallbackScreen = false;
	String lastCartoon = "";
	private String sizeText = "";
	private String maxSizeText = "3M";
	public int dataVersion = 0;
	public int dataJump = 0;
	/**
	 * Decoded body of the header's length-prefixed block; its first two bytes give dataVersion and
	 * position values start at offset 14.
	 */
	byte[] cartoonData; // 卡通相关数据
	public int currentTaskIndex = 0;
	int pendingIndex = 0;
	/**
	 * Tasks started by scheduleItem; IDLE removes each one once its state reaches 5, and an empty
	 * vector moves the loop to READY.
	 */
	Vector activeTasks;

	public volatile Thread thread = null;
	public boolean running;
	/**
	 * Outer state of run(), one of the private constants below; it is written both by the worker
	 * loop and by the download callbacks.
	 */
	public int state = 0;
	/**
	 * Sub-step used only while state is INITIALIZED; onSuccess and parseOfflineData advance it to
	 * LOADINDEXFILE.
	 */
	public int stage = 0;

	public String downloadFileName = "";
	public String url = "";
	String chapterId = "0";
	String bookId = "0";
	String extraInfo = "0";
	String tag = "";
	String bookTitle = "";

	/**
	 * Counts tasks seen in state 5 by IDLE; more than one finished task lets the jumpBack event
	 * fire.
	 */
	public int finishedCount = 0;
	public int totalCount = 100;
	/**
	 * Guards view.jumpBack so it runs at most once per manager.
	 */
	boolean eventFired = false;
	private static final int IDLE = 0;
	private static final int SHOW_GAME = 1;
	private static final int ERROR = 2;
	private static final int INITIALIZED = 3;
	private static final int READY = 5;

	private static final int LOADHEADER = 11;
	private static final int LOADMOREDATA = 12;
	private static final int LOADINDEXFILE = 13;
	private static final int RUNGAME = 16;

	String serverHost = "";
	/**
	 * Makes onSuccess retry a failed header parse exactly once, with a larger range, before giving
	 * up.
	 */
	int retryCount = 0;
	int errorCount = 0;

	/**
	 * Controls the loading of a cartoon pack: the pack is read from the local
	 * file or fetched over HTTP, its header and file table are parsed, and one
	 * task per file is scheduled.
	 * 
	 * @param url
	 * @param view
	 */
	public DownloadTaskManager(String url, CartoonView view) {
		this.url = url;

		try {
			Log.d("DownloadTaskManager_new", "=============跳进来了=================");
			// chapterId is fixed to "1", so only a "0" in bookId can trigger the reset below;
			// bookId later names the per-book tmp cache folder.
			chapterId = "1";
			bookId = Activity_Move.cId;
			if ("0".equals(chapterId) || "0".equals(bookId)) {
				chapterId = "0";
				bookId = "0";
			}
			Log.d("DownloadTaskManager_new", "intBookId(2)=" + chapterId);
			Log.d("DownloadTaskManager_new", "intCurChapterID(2)=" + bookId);
			Log.d("DownloadTaskManager_new", "intCurChapterID=" + bookId);

			try {
				Log.d("DownloadTaskManager_new", "##################################");
				String screen = Activity_Move.screenWidthStr;
				Log.d("DownloadTaskManager_new", "screen=" + screen);
				Log.d("DownloadTaskManager_new", "在新版本中");
				screenType = screen;
				// fallbackScreen still holds its initializer value false here, so this branch
				// always runs in the constructor.
				if (!fallbackScreen) {
					// Drops the last character and splits the rest after three digits, e.g.
					// "1234567" becomes "123456", giving s1=123 and s2=456; both are only logged.
					// A shorter or non-numeric string throws and reaches the catch below.
					screen = screen.substring(0, screen.length() - 1);
					int s1 = Integer.parseInt(screen.substring(0, 3));
					int s2 = Integer
							.parseInt(screen.substring(3, screen.length()));
					Log.d("DownloadTaskManager_new",
							"lxfs1=" + s1 + " s2=" + s2);

					Log.d("DownloadTaskManager_new", "ctv.SCREENHEIGHT="
							+ CartoonView.screenHeight);
					// Scale in thousandths relative to a 1280x720 layout: a 1920-wide screen gives
					// 1920*1000/1280 = 1500, and a 1080-high screen gives 1080*1000/720 = 1500.
					SceneLoader.scaleX = CartoonView.screenWidth * 1000
							/ 1280;
					SceneLoader.scaleY = CartoonView.screenHeight * 1000
							/ 720;
					Log.d("DownloadTaskManager_new", "Move_Scene.intZoomsX=="
							+ SceneLoader.scaleX);
					Log.d("DownloadTaskManager_new", "Move_Scene.intZoomsY=="
							+ SceneLoader.scaleY);
					PageState.pageScreenWidth = CartoonView.screenWidth;
					PageState.pageScreenHeight = CartoonView.screenHeight;
					Log.d("DownloadTaskManager_new", "this.ScreenType="
							+ screenType);
				}
			} catch (Exception e) {
				// Any parse failure leaves an unscaled 1000/1000 layout so scene drawing can still
				// proceed.
				if (fallbackScreen) {
					screenType = "2402680";
				}
				SceneLoader.scaleX = 1000;
				SceneLoader.scaleY = 1000;
				e.printStackTrace();
			}

			Log.d("DownloadTaskManager_new",
					"ffffffffffffffffanaSourceScreenType");
		} catch (Exception e) {
			chapterId = "0";
			bookId = "0";
			Log.d("DownloadTaskManager_new", "anaURL(Exception)=" + e);
			e.printStackTrace();
		}

		this.view = view;
		state = INITIALIZED;
		stage = LOADHEADER;
		eventFired = false;
		this.fallbackScreen = false;

		// Tables must exist before any bitmap header is built; the static null check makes later
		// constructions reuse them.
		loadQuantTables();
		this.view.progressHandler.obtainMessage(1, "40%").sendToTarget();

		thread = null;
		// All fields the loop reads are set before thread.start(), so the first pass sees
		// INITIALIZED/LOADHEADER with zeroed counters.
		thread = new Thread(this);
		running = true;
		stopped = false;
		this.finishedCount = 0;
		this.totalCount = 0;
		this.currentIndex = 0;
		state = INITIALIZED;
		stage = LOADHEADER;
		thread.start();
		return;
	}

	/**
	 * Parses the pack header in order: 4 version bytes, a 32-byte rights string, a 4-byte
	 * xor-encoded length plus that many body bytes, a 2-byte file count, and 20 bytes per file. It
	 * returns 1 on any exception, including a bad length, and 0 otherwise; it fills cartoonData
	 * and fileEntries as side effects.
	 */
	private int parseHeader(byte[] data) {
		try {
			int intFileSize = 0; // 文件数量
			int intFileLen = 0; // 文件相关数据长度 * 文件数量
			int len;
			byte[] bt;

			len = data.length;
			Log.d("DownloadTaskManager_new", "len=" + len);

			ByteArrayInputStream is = new ByteArrayInputStream(data);

			/******************** 读取版本 ****************/

			int version0, version1, version2, version3;
			// 4 bytes
			bt = new byte[4];
			is.read(bt);
			version0 = ByteUtil.bytesToInt(bt, 0, 1);
			version1 = ByteUtil.bytesToInt(bt, 1, 1);
			version2 = ByteUtil.bytesToInt(bt, 2, 1);
			version3 = ByteUtil.bytesToInt(bt, 3, 1);
			Log.d("DownloadTaskManager_new", "btversion====" + bt);
			Log.d("DownloadTaskManager_new", "version0====" + version0);
			Log.d("DownloadTaskManager_new", "version1====" + version1);
			Log.d("DownloadTaskManager_new", "version2====" + version2);
			Log.d("DownloadTaskManager_new", "version3====" + version3);
			// The first version byte picks Activity_Move.playMode: 0xA4 gives 1, 0xB1 gives 2,
			// 0xB4 gives 3, and 0xA0 or 0xA1 give 0. Any other value sends message 8 to the view
			// handler and returns 0 without reading further.
			if (version0 == 0xA4) {
				Activity_Move.playMode = 1;
			} else if (version0 == 0xA1 || version0 == 0xA0
					|| version0 == 0xB1 || version0 == 0xB4) {
				if (version0 == 0xB1) {
					Activity_Move.playMode = 2;
				} else if (version0 == 0xB4) {
					Activity_Move.playMode = 3;
				} else {
					Activity_Move.playMode = 0;
				}
			} else {
				view.handler.sendEmptyMessage(8);
				return 0;
			}
			Log.d("DownloadTaskManager_new", "Activity_Move.playMode="
					+ Activity_Move.playMode);
			Log.d("DownloadTaskManager_new",
					"version=" + new String(bt, "UTF-8"));
			/******************** 读取版本 ****************/
			/************** 读取RightsString **************/
			String Rightsstr;
			bt = new byte[32];
			is.read(bt);
			Rightsstr = new String(bt, "UTF-8");
			Log.d("DownloadTaskManager_new", "rightstr=" + Rightsstr);
			/************** 读取RightsString **************/
			/************** 读取版本说明包 **************/
			int scriblen;
			byte[] btscriblen = new byte[4];
			is.read(btscriblen);
			scriblen = ByteUtil.bytesToInt(ByteUtil.xorDecode(btscriblen), 0, 4);
			Log.d("DownloadTaskManager_new", "btscriblen0="
					+ (int) btscriblen[0]);
			Log.d("DownloadTaskManager_new", "btscriblen1="
					+ (int) btscriblen[1]);
			Log.d("DownloadTaskManager_new", "btscriblen2="
					+ (int) btscriblen[2]);
			Log.d("DownloadTaskManager_new", "btscriblen3="
					+ (int) btscriblen[3]);
			Log.d("DownloadTaskManager_new", "scribbodySize=" + scriblen);
			// Rejects a negative length, or one longer than the bytes left in the buffer, by
			// throwing, which makes the method return 1 so the caller can retry or fail.
			if (scriblen < 0 || scriblen > is.available()) {
				throw new IOException("Invalid header length: " + scriblen);
			}
			byte[] bodyBuffer = null;

			// 有的时候长度很大，超过了Android的限制
			try {
				// If this allocation fails, bodyBuffer stays null, the write at the next step
				// throws, and the method returns 1.
				bodyBuffer = new byte[scriblen];
				is.read(bodyBuffer);
			} catch (OutOfMemoryError err) {
				err.printStackTrace();
				view.handler.obtainMessage(28).sendToTarget();
			}

			// The body is xor-decoded together with its 4-byte length prefix, and the prefix is
			// then skipped, so cartoonData ends up holding only the scriblen decoded body bytes.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(btscriblen);
			baos.write(bodyBuffer);
			byte[] abc = baos.toByteArray();
			abc = ByteUtil.xorDecode(abc);
			ByteArrayInputStream bat = new ByteArrayInputStream(abc);
			bat.skip(4);
			cartoonData = new byte[scriblen];
			bat.read(cartoonData);
			Log.d("DownloadTaskManager_new", "cartoonData:" + cartoonData);
			/*************** 读取版本说明包 ***************/
			/*************** 读取文件总数 ****************/
			// 文件总数
			byte[] btFileSize = new byte[2];
			is.read(btFileSize);
			intFileSize = ByteUtil.bytesToInt(ByteUtil.xorDecode(btFileSize), 0, 2);

			Log.d("DownloadTaskManager_new", "filesize=" + intFileSize);
			// Each table entry is 20 bytes: 6 name, 1 quaPos, 2 width, 2 height, 1 quantNum, 4
			// bodyPos and 4 bodySize. Three files, for example, need 60 bytes.
			intFileLen = intFileSize * 20; // file_data_count * 20 bytes
			Log.d("DownloadTaskManager_new", "filesize(所有文件的总数：)="
					+ intFileSize);
			Log.d("DownloadTaskManager_new", "filecontentsize=" + intFileLen);
			/*************** 读取文件总数 ****************/

			/*************** 取出文件列表 ****************/
			bt = new byte[intFileLen];
			is.read(bt);
			// As with the body, the table is decoded together with its 2-byte count prefix, and
			// those 2 bytes are skipped at the start of the decoded stream.
			ByteArrayOutputStream fileout = new ByteArrayOutputStream();
			fileout.write(btFileSize);
			fileout.write(bt);
			byte[] bs = fileout.toByteArray();

			fileEntries = new FileEntry[intFileSize]; // 文件信息结构
			ByteArrayInputStream fileis = new ByteArrayInputStream(
					ByteUtil.xorDecode(bs));
			fileis.read(new byte[2]);
			for (int i = 0; i < intFileSize; i++) {
				fileEntries[i] = new FileEntry();
				byte[] fBytes = new byte[6];
				fileis.read(fBytes);
				String fileName = new String(fBytes);
				fileEntries[i].name = fileName;
				Log.d("DownloadTaskManager_new", "fileName=" + fileName);
				Log.d("DownloadTaskManager_new", "fileName=" + fileName);
				int fileQuaPos = fileis.read();
				fileEntries[i].quaPos = fileQuaPos;
				Log.d("DownloadTaskManager_new", "fileName quaPos="
						+ fileQuaPos);
				Log.d("DownloadTaskManager_new", "fileName quaPos="
						+ fileQuaPos);

				// Width and height
				fileEntries[i].width = new byte[2];
				fileEntries[i].height = new byte[2];
				fileis.read(fileEntries[i].width);
				fileis.read(fileEntries[i].height);

				// num
				int fileQuantiNum = fileis.read();
				fileEntries[i].quantNum = fileQuantiNum;
				Log.d("DownloadTaskManager_new", "fileName num="
						+ fileQuantiNum);
				Log.d("DownloadTaskManager_new", "fileName num="
						+ fileQuantiNum);

				// Bodypos
				byte[] btFileBodyPos = new byte[4];
				fileis.read(btFileBodyPos);
				int fileBodyPos = ByteUtil.bytesToInt(btFileBodyPos, 0, 4);
				fileEntries[i].bodyPos = fileBodyPos;
				Log.d("DownloadTaskManager_new", "fileName bodyPos="
						+ fileBodyPos);
				Log.d("DownloadTaskManager_new", "fileName bodyPos="
						+ fileBodyPos);

				// BodySize
				byte[] btFileBodySize = new byte[4];
				fileis.read(btFileBodySize);
				int fileBodySize = ByteUtil.bytesToInt(btFileBodySize, 0, 4);
				fileEntries[i].bodySize = fileBodySize;
				Log.d("DownloadTaskManager_new", "fileName bodySize="
						+ fileBodySize);
				Log.d("DownloadTaskManager_new", "fileName bodySize="
						+ fileBodySize);

			}
			fileis.close();
			/*************** 取出文件列表 ****************/
			bat.close();
			baos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
		return 0;
	}

	/**
	 * Builds a page key of "k", the page number left-padded to four digits, and "0": page 7 gives
	 * "k00070". A number of five or more digits is used unpadded, e.g. 12345 gives "k123450".
	 */
	public static String formatPageKey(int p) {
		String pageNo = "" + p;
		if (pageNo.length() < 4) {
			int m = 4 - pageNo.length();
			for (int j = 0; j < m; j++) {
				pageNo = "0" + pageNo;
			}
		}
		return "k" + pageNo + "0";
	}

	/**
	 * Requests the url; a valid byte range is sent as a Range header.
	 */
	public static void fetchRange(String url, DownloadListener listener, long start, long end) {
		// Both bounds must hold, e.g. (0, 12288) sends "bytes=0-12288"; with start -1 or end not
		// above start, params stays null and the request carries no Range header.
		ArrayList params = null;
		if (start > -1L && end > start) {
			params = new ArrayList();
			params.add(new BasicNameValuePair("Range", "bytes=" + start + "-" + end));
		}
		new DownloadRequest(CartoonView.activity, url, listener, params);
	}

	/**
	 * Builds the same key as formatPageKey from a string and returns the index of the first task
	 * whose fileName starts with it. It returns 0 both when nothing matches and when taskItems is
	 * still null (the exception is swallowed), so 0 can't be told apart from a real match at index
	 * 0.
	 */
	public final int indexOfPage( String prefix )
	{
		try
		{
			String pageNo = "" + prefix;
			if( pageNo.length() < 4 )
			{
				int m = 4 - pageNo.length();
				for( int j = 0; j < m; j++ )
					pageNo = "0" + pageNo;
			}
			String pageKey = "k" + pageNo + "0";
	
			for( int i=0; i<taskItems.length; i++ )
			{
				if( taskItems[i].fileName.startsWith( pageKey ) )
					return i;
			}
		}
		catch (Exception e)
		{
		}
		return 0;

	}
	/**
	 * Decodes the first entry whose name starts with filename. When offline and the pack file
	 * exists, it reads the body straight from the pack; if that gives no image, it reads the copy
	 * that saveToTmp writes under cache root/bookId/tmp. It returns null when no entry matches or
	 * an exception escapes.
	 */
	public final Bitmap getBitmap( String filename, boolean previewImage )
	{
		Log.d("DownloadTaskManager_new","file=="+filename);
		Bitmap img = null;
		try
		{
			for( int i=0; i < fileEntries.length; i++ )
			{
				if( fileEntries[i].name.startsWith( filename ) )
				{
					Log.d("DownloadTaskManager_new", "getBitmap ="+fileEntries[i].name);
					
					long tStartTime = 0;
					File file = new File( downloadFileName );
					
					Log.d("DownloadTaskManager_new","本地下载"+file.exists());
					if( file.exists() && Activity_Move.isOnline == false )
					{
						Log.d("DownloadTaskManager_new", "fileName==================="
								+ downloadFileName);
						Log.d("DownloadTaskManager_new", "1111111111111111111111");
						// Validates bodyPos/bodySize against the file length before allocating
						// bodySize bytes, so a corrupt entry throws instead of reading past the
						// end.
						checkBodyRange( file, fileEntries[i] );
						FileInputStream fis = new FileInputStream(file);
						byte[] body = new byte[fileEntries[i].bodySize];
						fis.skip(fileEntries[i].bodyPos);
						fis.read(body);
						fis.close();
						Log.d("DownloadTaskManager_new","body0.length======="+ body.length);
						
						ByteArrayOutputStream sebody = new ByteArrayOutputStream();
						// Only modes 0 and 2 store bodies without their own header, so the rebuilt
						// header from buildFileHeader is prepended; in other modes the body is
						// decoded as stored.
						if( Activity_Move.playMode == 0 || Activity_Move.playMode == 2 )
						{
							sebody.write( buildFileHeader( fileEntries[i] ) );
						}
						sebody.write( body );
						body = sebody.toByteArray();
						sebody.close();
						Log.d("DownloadTaskManager_new","body.length======="+ body.length);
						
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 1;
						options.inPreferredConfig = Bitmap.Config.RGB_565;
						options.inPurgeable = true;
						options.inInputShareable = true;
						// RGB_565 and a sample size of 3 shrink the decode for previews or
						// low-quality mode; a sample size of 3 keeps roughly one pixel in three
						// along each axis.
						if( previewImage )
							options.inSampleSize = 3;
						else if( Activity_Move.lowQuality )
							options.inSampleSize = 3;
	
						try
						{
							Log.d("DownloadTaskManager_new", "------------------本地下载数据-----------------"+fileEntries[i].name);
							img = BitmapFactory.decodeByteArray( body, 0, body.length, options );
							Log.d("DownloadTaskManager_new","img========="+img);
							Log.d("DownloadTaskManager_new","img====="+img);
							Log.d("DownloadTaskManager_new", "------------------本地下载数据-----------------");
						}
						catch( Exception e )
						{
							e.printStackTrace();
							img = null;
						}
					}
				
					// Also reached when the pack is missing, when the app is online, or when the
					// decode above returned null.
					if( img == null )
					{
						String tmpimgfile = CacheDirectory.getRoot() + bookId + "/tmp/" + filename;
						Log.d("DownloadTaskManager_new","tmpimgfile="+tmpimgfile);
						Log.d("DownloadTaskManager_new", "2222222222222222222222");
						
						FileInputStream fis = null;
						try
						{
							fis = new FileInputStream( tmpimgfile );
						}
						catch(Exception e)
						{}
						Log.d("DownloadTaskManager_new","222222222222"+fis);
						byte[] body = StreamUtil.readStream( fis, -1 );
						fis.close();
						Log.d("DownloadTaskManager_new","body0="+body.length);
					
					
						tStartTime = System.currentTimeMillis();
						
						ByteArrayOutputStream sebody = new ByteArrayOutputStream();
						if( Activity_Move.playMode == 0 || Activity_Move.playMode == 2 )
							sebody.write( buildFileHeader( fileEntries[i] ) );
						sebody.write( body );
						body = sebody.toByteArray();
						sebody.close();
						
						// 缩放功能start
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 1;
						options.inPreferredConfig = Bitmap.Config.RGB_565;
						options.inPurgeable = true;
						options.inInputShareable = true;
						// Previews from the tmp copy use a coarser sample size of 5 than the pack
						// path's 3; low-quality mode still uses 3.
						if( previewImage )
							options.inSampleSize = 5;
						else if( Activity_Move.lowQuality )
							options.inSampleSize = 3;
		
						try
						{
							img = BitmapFactory.decodeByteArray( body, 0, body.length, options );
						} catch (Exception e) {
							e.printStackTrace();
							img = null;
						}
						// 缩放功能end
					}
					long tTotalTime = (System.currentTimeMillis() - tStartTime) / 1000;
					Log.d("DownloadTaskManager_new", "生成图片的时间是:" + tTotalTime + "s");
					long showTime = System.currentTimeMillis()- Activity_Move.startTime;
					Log.d("DownloadTaskManager_new","showTime==="+showTime/1000+"s");
					Log.d("DownloadTaskManager_new", "get bitmap filename"+filename + " = " + img);
					System.gc();
					return img;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Like getBitmap but on body bytes supplied by the caller: it finds the first matching entry,
	 * adds its header in modes 0 and 2, and decodes at sample size 5. An OutOfMemoryError is
	 * caught and yields null, and only the first matching entry is used.
	 */
	public final Bitmap decodeBitmap( String filename, byte[] a )
	{
		Bitmap img = null;
		try
		{
			for( int i=0; i < fileEntries.length; i++ )
			{
				if( fileEntries[i].name.startsWith( filename ) )
				{
					ByteArrayOutputStream sebody = new ByteArrayOutputStream();
					if( Activity_Move.playMode == 0 || Activity_Move.playMode == 2 )
					{
						sebody.write( buildFileHeader( fileEntries[i] ) );
					}
					sebody.write( a );
					byte[] b = sebody.toByteArray();
					sebody.close();
					
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 5;
	
					try
					{
						img = BitmapFactory.decodeByteArray( b, 0, b.length, options );
					}
					catch( OutOfMemoryError oom )
					{
						oom.printStackTrace();
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return img;
	}


	/**
	 * Extracts one entry's body from the local pack into cache root/bookId/tmp/imgName, the same
	 * path getBitmap falls back to. It returns true at once if that file already has content, and
	 * false if no entry matches, the pack is absent, or an exception occurs.
	 */
	public final boolean saveToTmp( String imgName )
	{
		try
		{
			for( int i=0; i < fileEntries.length; i++ )
			{
				if( fileEntries[i].name.startsWith( imgName ) )
				{
					Log.d("DownloadTaskManager_new", "getBitmap ="+fileEntries[i].name);
					String tmpimgfile = CacheDirectory.getRoot() + bookId + "/tmp/" + imgName;
					if( FileWriteTask.hasContent( tmpimgfile ) )
						return true;
					File file = new File( downloadFileName );
					if( file.exists() )
					{
						checkBodyRange( file, fileEntries[i] );
						FileInputStream fis = new FileInputStream( file );
						byte[] body = new byte[fileEntries[i].bodySize];
						fis.skip( fileEntries[i].bodyPos );
						fis.read(body);
						fis.close();
		
						File tmpFile = new File( tmpimgfile );
						File folder = new File( tmpimgfile.substring( 0, tmpimgfile.lastIndexOf( "/" ) ) );
						if( !folder.exists() )
							folder.mkdirs();
						if( !tmpFile.exists() )
						{
							boolean b = tmpFile.createNewFile();
							Log.d("DownloadTaskManager_new", "b=" + b);
							FileOutputStream fos = new FileOutputStream( tmpFile );
							// If the write throws, the finally block closes the stream and deletes
							// the partial file, so a later hasContent check won't accept a
							// truncated image.
							boolean written = false;
							try
							{
								fos.write( body );
								fos.flush();
								written = true;
							}
							finally
							{
								fos.close();
								if( !written )
									tmpFile.delete();
							}
						}
						if( tmpFile.exists() )
							return true;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;

	}


	/**
	 * Compares size with length minus pos, using longs, so the check can't overflow. For example,
	 * with a file of 1000 bytes, pos 900 and size 200, 200 > 100 throws.
	 */
	private static void checkBodyRange( File file, FileEntry fe ) throws IOException {
		long pos = fe.bodyPos;
		long size = fe.bodySize;
		if( pos < 0 || size < 0 || size > file.length() - pos )
			throw new IOException( "Invalid body range for " + fe.name );
	}

	/**
	 * Writes the start marker, the quantization table chosen by the entry, the frame-start bytes,
	 * height then width (each with byte [1] before byte [0]), and the frame-end bytes. On any
	 * exception it returns null.
	 */
	private static byte[] buildFileHeader( FileEntry fe ) {
		byte[] a = null;

		// Maps quaPos to a table index: 40 gives 0 and 100 gives 12. Values outside 40..104 fall
		// outside the 13 tables, so the lookup throws and the method returns null, and callers
		// then fail on writing that null.
		int intQW = fe.quaPos / 5 - 8; // 量化表编号

		try {

			Log.d("DownloadTaskManager_new", "qpos=" + intQW);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(Markers.START_OF_IMAGE);
			baos.write(quantTables[intQW]); // qt table 量化表
			baos.write(Markers.FRAME_START);

			baos.write(fe.height[1]);
			baos.write(fe.height[0]);

			baos.write(fe.width[1]);
			baos.write(fe.width[0]);

			baos.write(Markers.FRAME_END);
			a = baos.toByteArray();

		} catch (Exception e) {
			a = null;
			e.printStackTrace();
		}

		return a;
	}


	/**
	 * Regroups entries by page: each "k" entry is followed by every "b" entry and then every "s"
	 * entry sharing its four characters after the first letter. For example, k00010 is followed by
	 * b0001… and s0001… before k00020. The result holds the first dt.length items of that order.
	 */
	private static FileEntry[] sortEntries(FileEntry[] dt) {
		if (dt == null) {
			return null;
		}

		ArrayList al = new ArrayList();
		for (int i = 0; i < dt.length; i++) {
			if (dt[i].name.startsWith("k")) {
				al.add(dt[i]);

				String strb = "b" + dt[i].name.substring(1, 5);
				Log.d("DownloadTaskManager_new", "kname(sort())=" + dt[i].name);
				Log.d("DownloadTaskManager_new", "bname(sort()截取的前面数)=" + strb);
				for (int j = 0; j < dt.length; j++) {
					if (dt[j].name.startsWith(strb)) {
						al.add(dt[j]);
						Log.d("DownloadTaskManager_new", "bname(sort())="
								+ dt[j].name);
					}
				}

				String strs = "s" + dt[i].name.substring(1, 5);
				for (int j = 0; j < dt.length; j++) {
					if (dt[j].name.startsWith(strs)) {
						al.add(dt[j]);
						Log.d("DownloadTaskManager_new", "sname(sort())="
								+ dt[j].name);
					}
				}
			}
		}

		FileEntry[] ret = new FileEntry[dt.length];
		for (int i = 0; i < dt.length; i++) {
			ret[i] = (FileEntry) al.get(i);
			Log.d("DownloadTaskManager_new", "new name=" + ret[i].name);
			Log.d("DownloadTaskManager_new", "new name=" + ret[i].name);
		}
		return ret;
	}

	/**
	 * Runs once per process because of the static null check. It reads and decrypts the "dqt.jpg"
	 * asset, then slices it into 13 consecutive 138-byte tables. A failure is only logged and can
	 * leave quantTables null or partly filled.
	 */
	private static void loadQuantTables() {

		try {
			if (quantTables == null) {
				InputStream is = CartoonView.activity.getAssets().open(
						"dqt.jpg");
				byte[] data;
				try {
					data = StreamUtil.readStream(is, is.available());
				} finally {
					is.close();
				}
				data = ByteUtil.decryptDqtFile(data);

				ByteArrayInputStream les = new ByteArrayInputStream(data);
				quantTables = new byte[13][];
				for (int p = 0; p < quantTables.length; p++) {
					quantTables[p] = new byte[138];
					les.read(quantTables[p]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 调度任务列表
	 * 
	 * @param index
	 */
	private void scheduleItem(int index) {
		// Starts at most one task per call: the first task in state 1 at or after index, wrapping
		// to a search from 0 when none is found and index was above 0. Out-of-range indexes are
		// clamped to 0, and a stopped manager schedules nothing.
		if (stopped)
			return;

		if (index > taskItems.length - 1) {
			index = 0;
		}
		if (index < 0) {
			index = 0;
		}

		boolean scheduled = false;

		for (int i = index; i < taskItems.length; i++) {
			if (taskItems[i].state == 1) {
				activeTasks.addElement(taskItems[i]);
				currentTaskIndex = i;
				taskItems[i].start(); // 启动Item任务
				scheduled = true;
				break;
			}
		}
		if (scheduled == false && index > 0) {
			for (int i = 0; i < taskItems.length; i++) {
				if (taskItems[i].state == 1) {
					activeTasks.addElement(taskItems[i]);
					currentTaskIndex = i;
					taskItems[i].start(); // 启动Item任务
					break;
				}
			}
		}
	}

	/**
	 * Worker loop that runs until running is false, sleeping 100 ms after each pass. Each pass
	 * handles the current state once, so stage changes such as LOADINDEXFILE to RUNGAME to IDLE
	 * take one tick each.
	 */
	@Override
	public final void run() {
		try {
			while (running) {
				switch (state) {
				// 轮询各个任务的状态
				case IDLE:
					if (stopped == false) {
						// An empty active list means every scheduled task has finished; state then
						// moves through READY to SHOW_GAME on the next ticks.
						if (activeTasks.size() == 0) {
							state = READY;
						} else {
							Log.d("DownloadTaskManager_new",
									"==========================================");
							for (int i = 0; i < activeTasks.size(); i++) {
								DownloadTask s = (DownloadTask) activeTasks.elementAt(i);
								// State 5 counts as finished: the task is removed and
								// scheduleItem(currentIndex) starts the next pending one.
								// currentIndex stays 0 here, so the search always restarts at the
								// first task.
								if (s.state == 5) {
									finishedCount++;
									activeTasks.removeElementAt(i);
									scheduleItem(currentIndex);
								} else if (s.state == 6) {
									state = ERROR;
									s.state = 5;
									Log.d("DownloadTaskManager_new",
											"s.state = s.DERROR=======");
								}
							}
						}

						// Reading opens once more than one task has finished and the first task is
						// done; the 85% message is sent on every pass until that happens.
						if (finishedCount > 1 && !eventFired) {// 开始阅读第2页
							Log.d("DownloadTaskManager_new", "进入开始界面1=================================================");

							if (this.view != null
									&& taskItems[0].state == 5) {
								eventFired = true;
								Log.d("DownloadTaskManager_new",
										"进入点击事件=====================================");
								view.jumpBack();
								this.loading = false;
							}
							this.view.progressHandler.obtainMessage(1, "85%")
									.sendToTarget();
						}
					}
					break;

				// Show Game
				case SHOW_GAME:
					this.view.progressHandler.obtainMessage(1, "100%")
							.sendToTarget();

					// Only a fallback-resolution session tears itself down here; otherwise the
					// loop stays in SHOW_GAME and resends 100% every tick.
					if (fallbackScreen) {// 如果用老版本分辨率

						if (taskItems != null) {
							for (int i = 0; i < taskItems.length; i++) {
								taskItems[i] = null;
							}
						}

						taskItems = null;

						if (activeTasks != null) {
							activeTasks.removeAllElements();
						}

						cartoonData = null;
						dataPositions = null;

						stopTask();
					}
					break;

				// Error
				case ERROR: // 装载失败，相应接口处理
					// stopTask sets running to false, so the loop exits after this pass.
					if (this.view != null)
						view.stateStep = 11;
					view.handler.sendEmptyMessage(10); // 下载失败
					stopTask();
					break;

				// Initialized
				case INITIALIZED:
					switch (stage) {
					case LOADHEADER:
						Log.d("DownloadTaskManager_new", "state=" + state);
						downloadFileName = pendingFileName;
						Log.d("DownloadTaskManager_new", "this.fileName="
								+ downloadFileName);
						Log.d("DownloadTaskManager_new",
								"this.fileName(downloadFileName)="
										+ downloadFileName);
						Log.d("DownloadTaskManager_new", "intBookId="
								+ chapterId + " intCurChapterID=" + bookId);

						// Offline with no usable pack file: message 9 is sent and the thread
						// returns at once, leaving running set to true.
						if (Activity_Move.isOnline == false
								&& !FileWriteTask.hasContent(downloadFileName)) {// 如果是正式阅读的时候，发现没有下载数据

							view.handler.sendEmptyMessage(9);
							return;
						}

						// 如果不是测试阅读，而且文件存在，则直接进入解析数据阶段
						if (Activity_Move.isOnline == false
								&& (downloadFileName != null && downloadFileName != "")
								&& FileWriteTask.hasContent(downloadFileName)) {
							Log.d("DownloadTaskManager_new", "httpStart="
									+ downloadFileName + " "
									+ new File(downloadFileName).length());
							Log.d("DownloadTaskManager_new",
									"离线进入解析数据！！！");
							parseOfflineData();
						}

						if (Activity_Move.isOnline == true) {// 测试阅读
							// Replaces "zip" with "pack.wodm" in the url before requesting it.
							if (this.url.endsWith("zip")) {
								this.url = this.url.replace("zip", "pack.wodm");
							}
							this.view.progressHandler.obtainMessage(1, "50%")
									.sendToTarget();
							// Stage is set before the request so the loop waits in LOADMOREDATA;
							// onSuccess later advances it to LOADINDEXFILE, and onError sets
							// ERROR.
							stage = LOADMOREDATA;
							DownloadTaskManager.fetchRange(this.url, this, 0, 12288);

							this.view.progressHandler.obtainMessage(
									1,
									new StringBuilder(String.valueOf(DrawHelper.randomSize()))
											.append("%").toString())
									.sendToTarget();
						}
						break;

					case LOADMOREDATA:
						if (Activity_Move.isOnline == true) {
						}
						break;
					case LOADINDEXFILE:
						stage = RUNGAME;
						Thread.sleep(100); // 延时一点时间，分解装载负荷
						break;
					case RUNGAME:
						state = IDLE;
						break;
					}
					break;

				case READY: // 装载完成触发结束，进入游戏
					state = SHOW_GAME;
					break;
				}
				Thread.sleep(100);
			}

		} catch (Exception e) {
			Log.d("DownloadTaskManager_new", "Exception taskmanger:" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Ends the worker loop, drops all task references, and clears the shared PageState page
	 * buffers. The thread stops only at the top of its next loop pass, not immediately.
	 */
	public final void stopTask() {
		Log.d("DownloadTaskManager_new", "stopTask");

		this.running = false;
		this.stopped = true;

		if (taskItems != null) {
			for (int i = 0; i < taskItems.length; i++) {
				taskItems[i] = null;
			}
		}

		taskItems = null;

		if (activeTasks != null) {
			activeTasks.removeAllElements();
		}

		cartoonData = null;
		dataPositions = null;
		PageState.pageDataA = null;
		PageState.pageDataB = null;

	}

	/**
	 * Only records the failure; the worker loop reacts on its next pass through ERROR.
	 */
	@Override
	public final void onError(DownloadResponse r) {
		Log.d("DownloadTaskManager_new", " faile---->" + r.getStatusCode());
		state = ERROR;
	}

	/**
	 * Parses the header from the full response body. A failed parse triggers one retry for the
	 * first 24 KB, and a second failure sets ERROR. On success it reads dataVersion and the
	 * position list, sorts the entries and builds the tasks, then moves stage on so the loop
	 * reaches IDLE.
	 */
	@Override
	public final void onSuccess(DownloadResponse r) {
		byte[] unsortedfileEntries = StreamUtil.readStream(r.getStream(), -1);
		try {
			// 头部处理，得到真实数据
			switch (parseHeader(unsortedfileEntries)) {
			case 1:// 异常
				// The post-increment makes this true only on the first failure, so at most one
				// retry request is ever made.
				if (retryCount++ == 0) {
					fetchRange(url, this, 0, 24 * 1024);
				} else {
					state = ERROR;
				}
				break;
			case 0:
				Log.d("DownloadTaskManager_new", "cartoonData="
						+ cartoonData);
				dataVersion = ByteUtil.bytesToInt(cartoonData, 0, 2);
				dataJump = 3;// 这一块是否需要加密一下?
				Log.d("DownloadTaskManager_new", "dataVersion="
						+ dataVersion + " dataJump=" + dataJump);
				int[] intPos = new int[200];
				Log.d("DownloadTaskManager_new", "ttt7");
				int p = 0;

				// 读取如果是多张需要读好，直到读到0
				while (true) {
					// Values are read at offsets 14, 17, 20 and so on, 3 bytes each, until one is
					// zero. intPos holds at most 200 of them.
					intPos[p] = ByteUtil.bytesToInt(cartoonData, p * 3 + 14,
							3);
					if (intPos[p] == 0)
						break;
					p++;
				}
				Log.d("DownloadTaskManager_new", "ttt8");
				Log.d("DownloadTaskManager_new", "intPos.length====="
						+ p);
				Log.d("DownloadTaskManager_new",
						"intPos.length(通过这个知道场景的数量)=====" + p);
				dataPositions = new int[p];
				for (int i = 0; i < p; i++) {
					dataPositions[i] = intPos[i];
					Log.d("DownloadTaskManager_new", "intDataPos[i]="
							+ dataPositions[i]);
				}

				Log.d("DownloadTaskManager_new", "intDataPos.length====="
						+ dataPositions.length);
				Log.d("DownloadTaskManager_new", "ttt9");
				fileEntries = sortEntries(fileEntries);
				// Tasks are created after sorting, so task i corresponds to sorted entry i.
				taskItems = new DownloadTask[fileEntries.length];
				for (int i = 0; i < taskItems.length; i++) {
					taskItems[i] = new DownloadTask(
							(fileEntries[i].name), this);
				}

				totalCount = taskItems.length;
				activeTasks = new Vector();
				stage = LOADINDEXFILE;
				currentIndex = 0;
				try {
					// Called twice, 100 ms apart; each call starts at most one pending task,
					// searching from index 0.
					scheduleItem(currentIndex);
					Thread.sleep(100);
					scheduleItem(currentIndex);
				} catch (Exception ex) {
					Log.d("DownloadTaskManager_new", "Exception taskmanger1:"
							+ ex);
				}

				break;
			default:
				break;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Offline counterpart of onSuccess. It parses the header from the start of the local pack,
	 * read with StreamUtil.readStream(fis, 102400), then builds and schedules tasks the same way.
	 * A header failure sets ERROR with no retry, and only one scheduleItem call is made.
	 */
	private void parseOfflineData() {
		int[] intPos;
		try {
			Log.d("DownloadTaskManager_new", "fileName(离线的时候文件名)="
					+ downloadFileName);
			FileInputStream fis = new FileInputStream(downloadFileName);
			byte[] unsortedfileEntries = null;
			try {
				unsortedfileEntries = StreamUtil.readStream(fis, 102400);
				if (parseHeader(unsortedfileEntries) != 0) {
					fis.close();
					state = ERROR;
					return;
				}
			} catch (OutOfMemoryError err) {
				view.progressHandler.obtainMessage(2, "error").sendToTarget();
			}
			fis.close();

			dataVersion = ByteUtil.bytesToInt(cartoonData, 0, 2);
			Log.d("DownloadTaskManager_new", "dataVersion(本地数据版本)="
					+ dataVersion);
			dataJump = 3;// 这一块是否需要加密一下?
			Log.d("DownloadTaskManager_new", "dataVersion=" + dataVersion
					+ " dataJump=" + dataJump);
			intPos = new int[200];
			Log.d("DownloadTaskManager_new", "ttt7");
			int p = 0;

			// 读取如果是多张需要读好，直到读到0
			while (true) {
				intPos[p] = ByteUtil.bytesToInt(cartoonData, p * 3 + 14, 3);
				if (intPos[p] == 0)
					break;
				p++;
			}
			Log.d("DownloadTaskManager_new", "ttt8");
			dataPositions = new int[p];
			for (int i = 0; i < p; i++) {
				dataPositions[i] = intPos[i];
			}
			Log.d("DownloadTaskManager_new", "ttt9");
			fileEntries = sortEntries(fileEntries);
			taskItems = new DownloadTask[fileEntries.length];
			for (int i = 0; i < taskItems.length; i++) {
				taskItems[i] = new DownloadTask(
						(fileEntries[i].name), this);
			}
			totalCount = taskItems.length;
			activeTasks = new Vector();
			stage = LOADINDEXFILE;
			currentIndex = 0;
			try {
				scheduleItem(currentIndex);
				Thread.sleep(100);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
