/*
 * Builds and shows share requests through the OnekeyShare helper: one for the app itself, one for
 * an article, and two public song entry points that both forward to one private builder. Each call
 * creates a fresh OnekeyShare, fills the image path and URL, notification, title, title link,
 * text, link, comment and site name, and then calls show with the given Context. Between calls,
 * only the static strings persist: the log tag, the app name used as the shareApp title, and the
 * description used as every comment.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renravan.android.R;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

public final class ShareUtil {

	static String logTag = "ShareModel";

	static String appName = "早教魔方";
	static String appDescription = "早教魔方是一个婴儿早教类软件，致力于改善中国婴幼儿时期的教育理念。";

	public static void shareApp(Context context) {
		OnekeyShare oks = new OnekeyShare();

		oks.setImagePath(AppUtils.rootDir + AppUtils.iconFileName);

		oks.setImageUrl("http://cdn.appsite.example/app/img/logo.png");

		// The same numeric icon value is passed in all three builders, and the notification text
		// comes from the app_name string resource.
		int iconId = 0x7f020087;
		String description = context.getString(R.string.app_name);
		// 通知栏图标,描述
		oks.setNotification(iconId, description);// 通知栏图标

		// 快捷分享：标题
		String title = appName;

		oks.setTitle(title);
		// 快捷分享：标题点击链接
		String titleurl = "http://www.appsite.example/down.html";
		oks.setTitleUrl(titleurl);

		// Unlike the article and song shares, this text has no link appended; the link goes only
		// through setTitleUrl and setUrl.
		String text = "早教魔方是魔方妈妈为我宝宝私家定制的app，你也想定制吗?";
		oks.setText(text);

		// 快捷分享：网站链接
		String url = "http://www.appsite.example/down.html";
		oks.setUrl(url);

		// 快捷分享：评论
		oks.setComment(appDescription);

		// 快捷分享：显示在各应用下面的文字
		oks.setSite(context.getString(R.string.app_name));

		// 启动分享
		oks.show(context);
	}

	/**
	 * Chooses the share text by catid and appends url to it. The same url also becomes the link
	 * and the title link, while title becomes the share title. An unlisted id such as 2 falls to
	 * default, which gives the same text as case 1.
	 */
	public static void shareArticle(Context context, int catid, String url,
			String title) {
		Logger.error(logTag, "tital = " + title + " url = " + url);

		OnekeyShare oks = new OnekeyShare();

		Logger.error(logTag, "channels = " + catid);
		// 分模块分享内容
		switch (catid) {
		case 1:
			oks.setText("早教魔方的这篇文章很打动我，分享给你:" + url);
			break;
		case 5:
			oks.setText("早教魔方的这篇文章能让你了解宝宝的成长过程，看一看吧:" + url);
			break;
		case 6:
			oks.setText("早教魔方的这个育儿方法操作性很强，你不妨试一试:" + url);
			break;
		case 15:
			oks.setText("早教魔方的这篇文章很实在，也许对你有用:" + url);
			break;
		case 19:
			oks.setText("早教魔方的这篇文章很有趣，分享给你:" + url);
			break;
		case 7:
			oks.setText("早教魔方的这个游戏很好玩，分享给你和宝宝一起玩:" + url);
			break;

		default:
			oks.setText("早教魔方的这篇文章很打动我，分享给你:" + url);
			break;
		}

		Logger.log(logTag, "url = " + url);
		oks.setUrl(url);

		oks.setImagePath(AppUtils.rootDir + AppUtils.iconFileName);

		oks.setImageUrl("http://cdn.appsite.example/app/img/logo.png");
		// 通知栏图标
		int iconId = 0x7f020087;
		String description = context.getString(R.string.app_name);
		oks.setNotification(iconId, description);// 通知栏图标

		oks.setTitle(title);
		// 快捷分享：标题点击链接
		oks.setTitleUrl(url);
		// 快捷分享：评论
		oks.setComment(appDescription);

		// 快捷分享：显示在各应用下面的文字
		oks.setSite(context.getString(R.string.app_name));
		// 启动分享
		oks.show(context);
	}

	/**
	 * Both public song entry points pass their arguments unchanged to showSongList, so sharing a
	 * song and sharing a song list produce identical content.
	 */
	public static void shareSongs(Context context, String url, String songTitle) {
		showSongList(context, url, songTitle);

	}

	public static void shareSongList(Context context, String url,
			String songName) {
		showSongList(context, url, songName);
	}

	private static void showSongList(Context context, String url,
			String songName) {
		Logger.log(logTag, songName + "  " + url);
		// 快捷分享
		OnekeyShare oks = new OnekeyShare();
		// 分享文件路径
		oks.setImagePath(AppUtils.rootDir + AppUtils.iconFileName);
		oks.setImageUrl("http://cdn.appsite.example/app/img/logo.png");
		// 通知栏通知
		int iconId = 0x7f020087;
		String description = context.getString(R.string.app_name);
		// 通知栏图标,描述
		oks.setNotification(iconId, description);// 通知栏图标
		// 快捷分享：标题
		oks.setTitle(songName);
		// 快捷分享：标题点击链接
		oks.setTitleUrl(url);

		// The link is embedded after the fixed phrase, so url "u" ends the text with "u"; songName
		// is used only as the title.
		String text = "早教魔方的这个歌单里的音乐很好听的哦,宝宝也很喜欢,分享给你听：" + url;
		oks.setUrl(url);
		oks.setComment(appDescription);
		oks.setText(text);

		// 快捷分享：显示在各应用下面的文字
		oks.setSite(context.getString(R.string.app_name));

		// 启动分享
		oks.show(context);

	}
}
