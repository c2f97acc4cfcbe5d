package com.renravan.android.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import com.renravan.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo picker: folders of the device's pictures, a photo is cropped and handed back. */
@RunWith(RobolectricTestRunner.class)
public class SelectPictureActivityTest {

	/** The device's media store, with three pictures in two folders. */
	public static class Pictures extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			for (String path : new String[] { "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/Pictures/c.jpg" })
				cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	@Test
	public void pickFromAFolderAndCrop() {
		Robolectric.setupContentProvider(Pictures.class, "media");
		SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		ListView folders = (ListView) picker.findViewById(R.id.listview);
		assertEquals(4, grid.getAdapter().getCount()); // the camera, then every picture
		assertEquals(3, folders.getAdapter().getCount()); // all pictures, DCIM, Pictures

		shadowOf(folders).performItemClick(2);
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv).performClick();
		ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(Uri.fromFile(new File("/sdcard/Pictures/c.jpg")), crop.intent.getData());

		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
	}
}
