/*
 * Shows the device's images in a grid, with a camera cell first, and a folder list to switch which
 * images the grid shows. It also runs a camera-then-crop flow whose result goes back to the
 * caller. onCreate sets up the image loader and display options, then initViews builds a synthetic
 * all-images folder, wires both adapters and calls loadImages. loadImages fills that folder, plus
 * one ImageDir per parent directory, from a single MediaStore query. Both adapters read the shared
 * dirs list and currentDir, so each must be refreshed after either changes. A camera shot is
 * written to a temp file and sent to a 1:1 crop request, whose OK result is passed back with
 * setResult before the activity finishes.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the folder list and current-folder state that both adapters share. dirs index 0 is the
 * all-images folder, because initViews adds it before loadImages appends the rest.
 */
public class SelectPictureActivity extends Activity {

	
	String TAG = "SelectPictureActivity";
	// 文件夹路径到文件夹列表下标的缓存
	private HashMap<String, Integer> dirIndexMap = new HashMap<String, Integer>();
	// 所有图片文件夹
	ArrayList<ImageDir> dirs = new ArrayList<SelectPictureActivity.ImageDir>();
	// 选中的图片路径
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	Button selectButton;
	/* 表格控件，显示所有图片 */
	private GridView gridView;
	/* 列表控件，显示图片文件夹 */
	ListView listView;
	/* 显示图片的适配器 */
	GridAdapter gridAdapter;
	/* 显示图片文件夹的适配器 */
	private DirAdapter dirAdapter;
	/* 包含所有图片的文件夹 */
	private ImageDir allImagesDir;
	/* 当前图片文件夹 */
	ImageDir currentDir;
	/* 内容访问者，用于查询图片 */
	private ContentResolver contentResolver;

	/**
	 * Shared loader instance; onCreate initializes it if needed before any adapter calls
	 * displayImage.
	 */
	private ImageLoader imageLoader;
	/**
	 * Built once in onCreate: the launcher icon is the placeholder for loading, empty URIs and
	 * failures, and bitmaps are cached in memory and on disk, decoded as RGB_565 and scaled
	 * EXACTLY.
	 */
	private DisplayImageOptions displayOptions;
	/**
	 * Set to this activity in onCreate; both adapters inflate their rows with it, so it must be
	 * set before initViews.
	 */
	private Context mContext;
	// 图片类
	class ImageItem {
		String path;

		public ImageItem(String path) {
			this.path = path;
		}
	}

	// 图片文件夹类
	class ImageDir {
		/**
		 * Derived in setDir as the substring from the last slash, so it keeps the leading slash:
		 * for /sdcard/DCIM/Camera the name is /Camera.
		 */
		private String name;
		/**
		 * Images in query order, newest first, because loadImages sorts by DATE_ADDED descending.
		 */
		public List<ImageItem> images = new ArrayList<ImageItem>();
		/**
		 * Set only when loadImages creates the folder, so with the newest-first sort it is the
		 * folder's newest image; DirAdapter shows it as the thumbnail.
		 */
		private String firstImagePath;
		private String dir;

		public String getDir() {
			return dir;
		}

		public String getFirstImagePath() {
			return firstImagePath;
		}

		public String getName() {
			return name;
		}

		/**
		 * dir must be non-null, and a path with no slash makes lastIndexOf return -1 so substring
		 * throws.
		 */
		public void setDir(String dir) {
			this.dir = dir;
			this.name = dir.substring(dir.lastIndexOf("/"));
		}

		public void setFirstImagePath(String firstImagePath) {
			this.firstImagePath = firstImagePath;

		}
	}

	/**
	 * Must run after mContext, contentResolver, imageLoader and displayOptions are set, since the
	 * adapters and loadImages use them. Makes the all-images folder both currentDir and the first
	 * entry of dirs before any scanning.
	 */
	private void initViews() {
		allImagesDir = new ImageDir();
		allImagesDir.setDir("/\u6240\u6709\u56fe\u7247");
		currentDir = allImagesDir;
		dirs.add(allImagesDir);
		selectButton = (Button) findViewById(R.id.btn_select);
		gridView = (GridView) findViewById(R.id.gridview);
		gridAdapter = new GridAdapter();
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		listView = (ListView) findViewById(R.id.listview);
		dirAdapter = new DirAdapter();
		listView.setAdapter(dirAdapter);
		dirAdapter.notifyDataSetChanged();
		gridAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new DirItemClickListener(this));
		// Called last, once both adapters exist; the lists are filled synchronously before
		// onCreate returns.
		loadImages();
	}

	/**
	 * 加载图片
	 */
	private void loadImages() {
		// 扫描图片
		Cursor cursor = contentResolver.query(
				Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaColumns.DATA }, "", null,
				Media.DATE_ADDED + " DESC");
		// One pass over external images, newest first. Every image goes into the all-images
		// folder, and also into its parent directory's folder when it has one.
		if (cursor.moveToFirst()) {
			// The projection holds only DATA, so the column index is looked up once outside the
			// loop.
			int pathIndex = cursor.getColumnIndex(MediaColumns.DATA);
			do {
				String path = cursor.getString(pathIndex);				
				allImagesDir.images.add(new ImageItem(path));
				File parentFile = new File(path).getParentFile();
				// A path without a parent still counts in all-images but gets no folder entry;
				// continue in a do-while still evaluates moveToNext.
				if (parentFile == null) {
					continue;
				}
				String dirPath = parentFile.getAbsolutePath();
				ImageDir dir = null;
				// dirIndexMap turns a directory path into its index in dirs, avoiding a linear
				// search per image. Example: the first image in /sdcard/DCIM creates a folder at
				// index 1 (index 0 is all-images); later images from that path reuse index 1.
				if (dirIndexMap.containsKey(dirPath)) {
					dir = dirs.get(dirIndexMap.get(dirPath));
				} else {
					dir = new ImageDir();
					dir.setDir(dirPath);
					dir.setFirstImagePath(path);
					dirs.add(dir);
					// indexOf finds the just-appended object because ImageDir does not override
					// equals, so the match is by identity.
					dirIndexMap.put(dirPath, dirs.indexOf(dir));
				}
				dir.images.add(new ImageItem(path));
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The map is only needed during the scan and is dropped here, so loadImages cannot run
		// again unless the map is recreated.
		dirIndexMap = null;
	}

	/**
	 * Grid cells come from currentDir: cell 0 is the camera button and cell n shows image n-1.
	 */
	class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// One extra cell for the camera entry, so an empty folder still shows one cell.
			return currentDir.images.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return currentDir.images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridViewHolder gridViewHolder = null;
			// View recycling: new cells get a holder stored as the tag, and recycled cells reuse
			// it.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.grid_item_picture, null);
				gridViewHolder = new GridViewHolder();
				gridViewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.iv);
				convertView.setTag(gridViewHolder);
			} else {
				gridViewHolder = (GridViewHolder) convertView.getTag();
			}
			// Both branches set the image and the click listener every time, so a recycled cell
			// keeps nothing from its former position.
			if (position == 0) {
				gridViewHolder.imageView
						.setImageResource(R.drawable.pickphotos_to_camera_normal);
				gridViewHolder.imageView
						.setOnClickListener(new CameraClickListener(this));
			} else {
				// Shift by one for the camera cell: grid position 3 shows images.get(2).
				final ImageItem item = currentDir.images.get(position - 1);
				imageLoader.displayImage("file://" + item.path,gridViewHolder.imageView, displayOptions);
				gridViewHolder.imageView
						.setOnClickListener(new ImageClickListener(this, item));
			}
			return convertView;
		}
	}

	/**
	 * Keeps the cell's ImageView so recycled cells skip findViewById.
	 */
	class GridViewHolder {
		ImageView imageView;
	}

	/**
	 * Proceeds only when AppUtils.sdCardEnabled is true; otherwise, or if the temp file can't be
	 * created, it returns without launching the camera.
	 */
	protected void takePhoto() {
		// 跳转到相机界面
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (AppUtils.sdCardEnabled) {
			// A fixed name under AppUtils.imageDir, so each shot overwrites the last; imageDir is
			// concatenated directly and needs its own trailing separator. Kept in a field because
			// onActivityResult hands the same file to startPhotoZoom.
			cameraFile = new File(AppUtils.imageDir + "temp.jpg");
			try {
				// Returns false without error if the file already exists, so a leftover temp.jpg
				// is reused.
				cameraFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		} else {
			return;
		}
		LogUtil.E(TAG,"--\u7167\u76f8\u673a"+Uri.fromFile(cameraFile));
		camera.putExtra("orientation", 0);
		// EXTRA_OUTPUT makes the camera write the full image to cameraFile.
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		camera.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The result comes back in onActivityResult under PHOTO_REQUEST_CAMERA.
		startActivityForResult(camera, PHOTO_REQUEST_CAMERA);
	}

	/**
	 * One row per entry in dirs, with all-images at position 0.
	 */
	class DirAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return dirs.size();
		}

		@Override
		public Object getItem(int position) {
			return dirs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		// 获取每个文件夹
		public View getView(int position, View convertView, ViewGroup parent) {
			DirViewHolder dirViewHolder = null;
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.list_dir_item, null);
				dirViewHolder = new DirViewHolder();
				dirViewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.id_dir_item_image);
				dirViewHolder.nameView = (TextView) convertView
						.findViewById(R.id.id_dir_item_name);
				dirViewHolder.countView = (TextView) convertView
						.findViewById(R.id.id_dir_item_count);
				dirViewHolder.checkView = (ImageView) convertView
						.findViewById(R.id.choose);
				convertView.setTag(dirViewHolder);
			} else {
				dirViewHolder = (DirViewHolder) convertView.getTag();
			}
			ImageDir dir = dirs.get(position);
			imageLoader.displayImage("file://" + dir.getFirstImagePath(),dirViewHolder.imageView, displayOptions);
			// The count text is the folder's image count followed by a fixed suffix.
			dirViewHolder.countView.setText(dir.images.size() + "\u5f20");
			dirViewHolder.nameView.setText(dir.getName());
			// The check mark goes on the folder identical to currentDir; select refreshes this
			// adapter when opening the list so the mark follows changes.
			dirViewHolder.checkView.setVisibility(currentDir == dir ? View.VISIBLE: View.GONE);
			return convertView;
		}
	}

	class DirViewHolder {
		ImageView imageView;
		ImageView checkView;
		TextView nameView;
		TextView countView;
	}

	/**
	 * Order matters: the content view, context, resolver, loader and options must all exist before
	 * initViews inflates rows and queries media.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_picture);
		mContext = this;
		LogUtil.E(TAG,"----------------onCreate---------------------------");
		contentResolver = getContentResolver();
		imageLoader = ImageLoader.getInstance();
		// The loader must be set up before its first display; nothing else here does that.
		if (!imageLoader.isInited())
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		initViews();
	}

	/**
	 * Takes a View so it can serve as a click handler; behaves like the back key.
	 */
	public void back(View view) {
		onBackPressed();
	}

	/**
	 * Slides the list down by its own height (Y from 0 to 1.0 of self) over 200 ms. Setting the
	 * listener just after startAnimation still works, because the animation starts on the next
	 * frame.
	 */
	public void hideListAnimation() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(200);
		listView.startAnimation(animation);
		animation.setAnimationListener(new HideAnimationListener(this));
	}

	/**
	 * startPhotoZoom starts the crop request with IMAGE_REQUEST_CODE.
	 */
	private static final int PHOTO_REQUEST_CAMERA = 520;
	private static final int IMAGE_REQUEST_CODE = 2;
	File unusedFile ;
	private String unusedString = null;
	/**
	 * Set by takePhoto and read again in onActivityResult after the camera returns.
	 */
	File cameraFile = null;
	Uri imageUri;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, "rescode" + requestCode + "  sesult=" + resultCode);
		// Only OK results are acted on; a cancelled camera or crop leaves this activity open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case IMAGE_REQUEST_CODE:
				// The crop result intent goes unchanged to whoever started this activity, then
				// this screen closes.
				setResult(RESULT_OK, data);
				finish();
				break;
			case PHOTO_REQUEST_CAMERA:
				LogUtil.E(TAG,"try\u4e4b\u524d   uuuu="+imageUri);
				try {
					LogUtil.E(TAG,"uri.from="+Uri.fromFile(cameraFile));
					// The camera wrote to cameraFile, so the crop starts from that file's URI;
					// failures are only printed.
					startPhotoZoom(Uri.fromFile(cameraFile));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
		super.onActivityResult(requestCode, requestCode, data);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume are reported per activity, paired with onResume below.
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();		
	}

	/**
	 * Toggles the folder list. Showing makes it visible first so the slide-in is drawn, then
	 * refreshes it so the check marks follow currentDir.
	 */
	public void select(View view) {
		if (listView.getVisibility() == View.VISIBLE) {
			hideListAnimation();
		} else {
			listView.setVisibility(View.VISIBLE);
			showListAnimation();
			dirAdapter.notifyDataSetChanged();
		}
	}

	public void showListAnimation() {
		// 创建动画
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		// Slides up from one list height below (Y 1.0 to 0) over 200 ms, the reverse of
		// hideListAnimation.
		animation.setDuration(200);
		listView.startAnimation(animation);
	}

	/**
	 * Asks an app that handles the crop action for a 1:1 crop, scaled to 320x320 pixels and
	 * returned in the result. If no app handles it, the exception is caught and nothing starts.
	 */
	public void startPhotoZoom(Uri uri) {
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			// 设置裁剪
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 320);
			intent.putExtra("outputY", 320);
			intent.putExtra("crop", true);
			intent.putExtra("return-data", true);
			// The crop result (IMAGE_REQUEST_CODE) finishes this activity.
			startActivityForResult(intent, IMAGE_REQUEST_CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
