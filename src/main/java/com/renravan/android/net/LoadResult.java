/*
 * Holds an article list and its title, as filled in by parseArticleNote; items stays null until it
 * is set.
 */
package com.renravan.android.net;

import java.util.List;

public final class LoadResult {
	  public List items;
	  public String title;
}
