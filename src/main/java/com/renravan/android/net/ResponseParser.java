/*
 * Turns JSON server replies into this package's result holders. Each method walks an array or
 * object through JsonWrapper and fills one holder. Most methods catch JSONException, print it and
 * return whatever was filled before the error. parseBoardList returns null on error, and
 * parseFileInfo has no catch. The playlist and record parsers also query DaoManage for each item
 * to flag entries already stored in local tables.
 */
package com.renravan.android.net;

import android.content.Context;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataOnLine;
import com.renravan.android.sql.PlayRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {

	static String tag = "GetList";
	/**
	 * Expects a JSON array of boards, each with a boardid and an article_list. boardid is stored
	 * in count, and the first article's board name becomes the label. An error anywhere discards
	 * every board and returns null.
	 */
	public static CategoryInfo parseBoardList(String main) {
		CategoryInfo target = null;
		try {
			target = new CategoryInfo();
			JSONArray list = new JSONArray(main);
			for (int i = 0; i < list.length(); i++) {
				PageResult board = new PageResult();
				board.items = new ArrayList();
				JsonWrapper json = new JsonWrapper(list.getJSONObject(i));
				board.count = json.getInt("boardid");

				JSONArray arts = json.getArray("article_list");
				for (int j = 0; j < arts.length(); j++) {
					ArticleItem art = new ArticleItem();
					JsonWrapper item = new JsonWrapper(arts.getJSONObject(j));
					// Each article here gets only id, title and board.
					art.id = item.getInt("id");
					art.title = item.getString("title");
					art.board = item.getString("board");
					board.items.add(art);
				}
				// A board with no articles keeps PageResult's default label.
				if (!board.items.isEmpty()) {
					board.label = ((ArticleItem) (board.items.get(0))).board;
				}
				target.boards.add(board);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			target = null;
		}
		return target;
	}

	/**
	 * The article list arrives as a string field, so it is parsed again as a separate array. If
	 * that parse fails, title is already set but items is still null.
	 */
	public static LoadResult parseArticleNote(JsonWrapper json) {
		LoadResult result = new LoadResult();
		try {
			result.title = json.getString("note");
			JSONArray list = new JSONArray(json.getString("article"));
			result.items = new ArrayList();
			for (int i = 0; i < list.length(); i++) {
				JsonWrapper item = new JsonWrapper(list.getJSONObject(i));
				ArticleItem asset = new ArticleItem();
				// The id is read as text and converted to a number.
				asset.id = Integer.valueOf(item.getString("id")).intValue();
				asset.title = item.getString("title");
				asset.board = item.getString("board");
				asset.boardId = item.getInt("boardid");
				asset.summary = item.getString("summary");

				result.items.add(asset);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds the album record from name, thumb and note, with love set to 0. It joins the board
	 * names into one classify string and wraps each song in a MusicDataOnLine.
	 */
	public static AlbumData parsePlaylist(JsonWrapper json, Context context) {
		AlbumData target = new AlbumData();
		try {
			// 解析专辑实体
			target.playRecord = new PlayRecord();
			target.playRecord.setName(json.getString("name"));
			target.playRecord.setCover(json.getString("thumb"));
			target.playRecord.setLove(0L);
			target.note = json.getString("note");

			// 解析专辑中的所有分类
			String targetClassify = "";
			JSONArray classify = json.getArray("board");
			// Example: board ["a","b","c"] becomes "a|b|c", since the separator follows every
			// element except the last; an empty array gives "".
			for (int i = 0; i < classify.length(); i++) {
				targetClassify += classify.getString(i);
				if (i != classify.length()-1) {
					targetClassify += "|";
				}
			}
			target.playRecord.setClassify(targetClassify);

			// 解析专辑中包含的音乐
			JSONArray list = json.getArray("song");
			for (int i = 0; i < list.length(); i++) {
				JsonWrapper item = new JsonWrapper(list.getJSONObject(i));
				MusicCollectionList music = new MusicCollectionList();
				long id = item.getInt("id");
				music.setDid(id);
				music.setName(item.getString("name"));
				// The song's url field is a path, appended to the fixed host.
				music.setFilepath("http://app.example"
						+ item.getString("url"));
				music.setLyricpath(item.getString("lrc"));
				// The cover field receives the playtime number as text.
				music.setCover("" + item.getInt("playtime"));
				// Every song's classify is set to the album name.
				music.setClassify(target.playRecord.getName());

				MusicDataOnLine music_ = new MusicDataOnLine(music);
				// Songs the local DAO reports as collected get the belong marker string; all other
				// songs get an empty one.
				if (DaoManage.GetDao(context).checkMusicColl(id)) {
					music.setBelong("(999999909)");
				} else {
					music.setBelong("");
				}

				target.songs.add(music_);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return target;
	}

	/**
	 * Builds one PlayRecord per array element. The note is stored as the classify, the first board
	 * entry as the keyword, and two DAO lookups supply the customized and local flags as long
	 * values.
	 */
	public static DataEvent parseRecords(JSONArray list, Context context) {
		DataEvent target = new DataEvent();
		try {
			for (int i = 0; i < list.length(); i++) {
				JsonWrapper json = new JsonWrapper(list.getJSONObject(i));
				PlayRecord record = new PlayRecord();

				long id = json.getInt("id");
				record.setDid(id);
				record.setName(json.getString("name"));
				record.setCover(json.getString("thumb"));
				record.setClassify(json.getString("note"));

				JSONArray arts = json.getArray("board");
				// An empty board array leaves the keyword unset.
				if(arts.length() != 0){
					record.setKeyword(arts.getString(0));
				}

				record.setIscustomized((long) DaoManage.GetDao(context).checkCustom(id));
				record.setIslocal((long) DaoManage.GetDao(context).checkCollectTable(id));
				target.records.add(record);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return target;
	}

	public static ListResult parseTables(JSONArray list) {
		ListResult target = new ListResult();
		// An element that fails to parse ends the loop, and the tables read before it are kept.
		try {
			for (int i = 0; i < list.length(); i++) {
				CustomizedTable table = new CustomizedTable();
				JsonWrapper json = new JsonWrapper(list.getJSONObject(i));
				table.setListid((long) json.getInt("id"));
				table.setName(json.getString("name"));
				table.setCover(json.getString("thumb"));
				target.tables.add(table);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return target;
	}

	/**
	 * Reads an update reply object. status becomes id, which VersionCheckHandler maps to a message
	 * code. The note, url, size and md5 values go into title, album, url and cover respectively,
	 * and artist is fixed to "----".
	 */
	public static SongEntry parseFileInfo(JsonWrapper json) {
		SongEntry target = new SongEntry();
		target.id = json.getInt("status");
		target.title = json.getString("note");
		target.artist = "----";
		target.album = json.getString("url");
		target.url = json.getString("size");
		target.cover = json.getString("md5");
		return target;
	}

	/**
	 * Expects a JSON array of articles with id, title, summary and banner; the banner is stored as
	 * imagePath, and the articles are added to the list PageResult provides.
	 */
	public static PageResult parseArticles(final String list) {
		PageResult target = new PageResult();
		try {
			JSONArray raw = new JSONArray(list);
			for (int i = 0; i < raw.length(); i++) {
				ArticleItem article = new ArticleItem();
				JsonWrapper json = new JsonWrapper(raw.getJSONObject(i));
				article.id = json.getInt("id");
				article.title = json.getString("title");
				article.summary = json.getString("summary");
				article.imagePath = json.getString("banner");
				target.items.add(article);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return target;
	}

	/**
	 * Same as parseArticles, but each article also gets its boardid.
	 */
	public static PageResult parseArticlesWithBoard(final String string) {
		PageResult result = new PageResult();
		try {
			final JSONArray list = new JSONArray(string);
			for (int i = 0; i < list.length(); i++) {
				final ArticleItem article = new ArticleItem();
				final JsonWrapper json = new JsonWrapper(list.getJSONObject(i));
				article.id = json.getInt("id");
				article.title = json.getString("title");
				article.summary = json.getString("summary");
				article.imagePath = json.getString("banner");

				article.boardId = json.getInt("boardid");
				result.items.add(article);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Expects a single object: its note becomes the label, and its article array supplies the
	 * items, with s_order stored as order.
	 */
	public static PageResult parseArticleDetail(String string) {
		PageResult result = new PageResult();
		try {
			JsonWrapper json = new JsonWrapper(new JSONObject(string));
			result.label = json.getString("note");
			JSONArray list = json.getArray("article");
			for (int i = 0; i < list.length(); i++) {
				ArticleItem article = new ArticleItem();
				JsonWrapper item = new JsonWrapper(list.getJSONObject(i));
				article.id = item.getInt("id");
				article.title = item.getString("title");
				article.order = item.getInt("s_order");
				article.summary = item.getString("summary");
				result.items.add(article);

			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
