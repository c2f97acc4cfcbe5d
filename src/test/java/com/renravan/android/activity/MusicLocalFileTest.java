package com.renravan.android.activity;

import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: MusicLocalFile_ finds the music folders, scans them and stores the songs as local records. */
@RunWith(RobolectricTestRunner.class)
public class MusicLocalFileTest {

	/** Two songs and a note in Music/kids; no folder is saved yet, so opening the screen starts the scan. */
	static MusicLocalFile scanKids(DaoManage dao) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Music/kids");
		folder.mkdirs();
		for (String name : new String[] { "a.mp3", "b.WMA", "notes.txt" }) {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			out.write(name.getBytes());
			out.close();
		}
		MusicLocalFile screen = Robolectric.buildActivity(MusicLocalFile_.class).setup().get();
		assertTrue(Launch.until(() -> dao.getLoaclMusicFile().size() == 2));
		return screen;
	}

	@Test
	public void scansAFolderAndKeepsOnlyItsMusic() throws Exception {
		DaoManage dao = MediaMP3ServerTest.freshDatabase();
		MusicLocalFile screen = scanKids(dao);
		File folder = new File(Environment.getExternalStorageDirectory(), "Music/kids");
		List names = new ArrayList();
		for (Object song : dao.getLoaclMusicFile())
			names.add(((DownloadLoacl) song).getName());
		Collections.sort(names);
		assertEquals("[a.mp3, b.WMA]", names.toString());
		assertEquals(folder.getPath(), screen.prefs.getString("localpath", null));

		ListAdapter folders = ((ListView) screen.findViewById(R.id.mylist)).getAdapter();
		assertEquals(1, folders.getCount());
		TextView where = (TextView) folders.getView(0, null, null).findViewById(R.id.localmusi_whereisfolder);
		assertEquals("2首," + folder.getPath(), where.getText().toString());
	}
}
