package com.renravan.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds articles as a list of lists plus a note, and reading one needs two indices: with inner
 * lists of sizes 3 and 2, getArticle().get(1).get(2) throws IndexOutOfBoundsException.
 */
public class ParentsIndexListContent implements Serializable{

	private List<List<ParentsIndexListArticle>> article;
	
	private String note;

	public List<List<ParentsIndexListArticle>> getArticle() {
		return article;
	}

	public String getNote() {
		return note;
	}

	public void setArticle(List<List<ParentsIndexListArticle>> article) {
		this.article = article;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	
	
}
