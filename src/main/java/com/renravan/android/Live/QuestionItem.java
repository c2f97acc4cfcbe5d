package com.renravan.android.Live;

/**
 * A question asked in the live class (live_question.php): its id and its text.
 */
public class QuestionItem {
	private String id;
	private String title;

	public QuestionItem(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
