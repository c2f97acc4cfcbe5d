package com.renravan.android.net;

public final class ArticleItem {
	public long id;// 文章id
	public String title;// 标题
	public String board;// 板块
	public int boardId;// 板块id
	public String summary;// 描述
	public int order;
	public String imagePath;// 图片路径
	public int type;// 类型 (the reader's classid of a search result)
}
