package com.renravan.android.Live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The live class's question list: one row per question, numbered from 1.
 */
public class QuestionAdapter extends BaseAdapter {
	private ArrayList<QuestionItem> questions;
	private Context context;

	public QuestionAdapter(ArrayList<QuestionItem> questions, Context context) {
		this.questions = questions;
		this.context = context;
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText((position + 1) + ". " + questions.get(position).getTitle());
		return convertView;
	}
}
