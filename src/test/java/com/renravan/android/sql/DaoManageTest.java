package com.renravan.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.activity.Launch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * DaoManage's rules against the real ikid-db database that BaseApplication opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoManageTest {

	Context context;
	DaoManage dao;

	@Before
	public void openFreshDatabase() throws Exception {
		context = Launch.freshDatabase();
		dao = DaoManage.GetDao(context);
	}

	static PlayRecord album(long did, String name) {
		return new PlayRecord(null, did, System.currentTimeMillis(), name, "", 0L, 0L, "", 0L, "");
	}

	static MusicDataInterface song(long did) {
		MusicCollectionList music = new MusicCollectionList();
		music.setDid(did);
		music.setName("song " + did);
		return new MusicDataOnLine(music);
	}

	static DownloadLoacl download(long cid, String path, long isLocal, long downlengh) {
		return new DownloadLoacl(null, cid, System.currentTimeMillis(), "song " + cid, "", "", "", "",
				path, "", "", "", isLocal, "", "", "", downlengh);
	}

	@Test
	public void openingTheDatabaseCreatesEveryTable() {
		Cursor cursor = BaseApplication.getDaoSession(context).getDatabase()
				.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] { "table" });
		Set<String> tables = new HashSet<String>();
		while (cursor.moveToNext()) {
			tables.add(cursor.getString(0));
		}
		cursor.close();
		for (String table : new String[] { "NOTE", "CUSTOMER", "ORDERS", "MONTHSOFAGEDAO",
				"DOWNLOADLOACLDAO", "COLLECTIONTABLEDAO", "CUSTOMIZEDTABLEDAO", "ACTIONPLAYMUSICDAO",
				"TESTINGRESULTDAO", "MUSICCOLLECTIONLISTDAO", "READWORKSTABLEDAO", "PLAYRECORDDAO",
				"BABYDATADAO", "BABYTESTDATA" }) {
			assertTrue(table, tables.contains(table));
		}
	}

	/** A database of an older schema version is dropped and built again when opened. */
	@Test
	public void anOlderDatabaseIsRebuilt() {
		SQLiteDatabase old = context.openOrCreateDatabase("old-db", 0, null);
		DaoMaster.createAllTables(old, false);
		old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
		old.close();
		SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "old-db", null).getWritableDatabase();
		assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
		db.close();
	}

	@Test
	public void historyKeepsOneRecordPerAlbumAndTheFiveNewest() {
		dao.insterHistory(new TableDataCollect(album(1, "a")));
		dao.insterHistory(new TableDataCollect(album(2, "b")));
		dao.insterHistory(new TableDataCollect(album(1, "a again")));

		List history = dao.getHistory();
		assertEquals(2, history.size());
		assertEquals("a again", ((PlayRecord) history.get(0)).getName());
		assertEquals(2L, (long) ((PlayRecord) history.get(1)).getDid());

		for (long did = 3; did <= 7; did++) {
			dao.insterHistory(new TableDataCollect(album(did, "n" + did)));
		}
		history = dao.getHistory();
		assertEquals(5, history.size());
		assertEquals(7L, (long) ((PlayRecord) history.get(0)).getDid());
	}

	@Test
	public void collectingAnAlbumIsStoredOnceAndMarksItsHistory() {
		TableDataCollect data = new TableDataCollect(album(42, "album"));
		dao.insterHistory(data);

		long id = dao.insterCollect(data);
		assertEquals(id, dao.insterCollect(data));
		assertEquals(1, dao.getAllCollectTable().size());
		assertTrue(dao.checkCollectTableBoolean(42));
		assertEquals("album", dao.getCollectTableData(42).getName());
		assertEquals(1L, (long) ((PlayRecord) dao.getHistory().get(0)).getIslocal());
		// sent to the desktop once collected, the row is marked customized
		TableDataCollect collected = new TableDataCollect(dao.getCollectTableData(42));
		collected.setIsCustomized(true);
		dao.updataCollect(collected);
		assertTrue(new TableDataCollect(dao.getCollectTableData(42)).getIsCustomized());

		dao.delCollect(data);
		assertEquals(0, dao.checkCollectTable(42));
		assertNull(dao.getCollectTableData(42));
		assertEquals(0L, (long) ((PlayRecord) dao.getHistory().get(0)).getIslocal());
	}

	@Test
	public void loveAndListTokensShareOneSongRow() {
		DataCollectionMusicDao music = dao.getDataCollectionMusic();
		music.insertlove(song(7), 999999909L);
		music.insertTableforlove(song(7), 5L);
		music.insertTableforlove(song(8), 12L);

		assertTrue(dao.checkMusicColl(7));
		assertFalse(dao.checkMusicColl(8));
		assertEquals("(999999909)(5)", ((MusicCollectionList) music.getIdMusicCollection(7L).get(0)).getBelong());
		dao.setCollectMusicListId(5);
		assertEquals(1, music.size());
		dao.setCollectMusicListId(1);
		assertEquals(0, music.size());
		dao.setCollectMusicListId(12);
		assertEquals(1, music.size());

		music.dellove(7);
		assertFalse(dao.checkMusicColl(7));
		dao.setCollectMusicListId(5);
		assertEquals(1, music.size());
		music.setListId(-1);
		assertEquals(0, music.size());

		music.delBelong(5L);
		assertEquals("", ((MusicCollectionList) music.getIdMusicCollection(7L).get(0)).getBelong());
	}

	@Test
	public void downloadRecordsSplitIntoCompleteUnfinishedAndLocal() throws Exception {
		File file = File.createTempFile("song", ".mp3");
		dao.insterDownFile(download(1, file.getPath(), 0, 100));
		dao.insterDownFile(download(2, "/missing.mp3", 0, 40));
		dao.insterDownFile(download(3, "/sdcard/local.mp3", 1, 100));

		assertEquals(1L, (long) ((DownloadLoacl) dao.getDownloadLoacl(true).get(0)).getCid());
		assertEquals(1, dao.getDownloadLoacl(true).size());
		assertEquals(2L, (long) ((DownloadLoacl) dao.getDownloadLoacl(false).get(0)).getCid());
		assertEquals(1, dao.getDownloadLoacl(false).size());
		assertEquals(file.getPath(), dao.checkDownloadLoacl(1));
		assertEquals("false", dao.checkDownloadLoacl(2));
		assertEquals("song 2", dao.getallDownloadLoaclOfID(2).getName());

		assertEquals(3L, (long) ((DownloadLoacl) dao.getLoaclMusicFile().get(0)).getCid());
		dao.dellectLoaclMueicData();
		assertEquals(0, dao.getLoaclMusicFile().size());
		dao.delDownloadLoacl(dao.getallDownloadLoaclOfID(2).getId());
		assertNull(dao.getallDownloadLoaclOfID(2));
		assertNotNull(dao.getallDownloadLoaclOfID(1));
	}

	@Test
	public void aBabyIsFoundByItsBabyidAndStoredOnce() {
		BabyData baby = new BabyData();
		baby.setBagbyid("0cc175b9c0f1b6a831c399e269772661");
		baby.setIslive(1L);
		dao.insertBabyDataCheck(baby);
		BabyData again = new BabyData();
		again.setBagbyid("0cc175b9c0f1b6a831c399e269772661");
		dao.insertBabyDataCheck(again);

		assertEquals(1, dao.getBabydata().size());
		assertNotNull(dao.checkreturnB("0cc175b9c0f1b6a831c399e269772661"));
		assertEquals(1, dao.getBabydata(true).size());
	}
}
