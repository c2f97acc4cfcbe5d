/*
 * Runs a table search on a background TableSearchTask and hands its results to a HistoryAdapter
 * bound to the result list. Results arrive in uiHandler as message 872838. The handler sets the
 * count, toggles the no-result layout and passes the list to openSearchView. Play-state intents
 * are forwarded to the adapter; setActionMusic ignores them.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.activity.HistoryAdapter;
import com.renravan.android.app.R;
import com.renravan.android.callback.ArticleSummary;
import com.renravan.android.net.TableSearchTask;
import com.renravan.android.sql.MusicDataInterface;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MusicSerch_Table extends Fragment implements ArticleSummary {
	String logTag = "MusicSerch_Table";
	private View rootView = null;
	Activity activity;
	// 搜索
	ActionSlideExpandableListView resultList = null;
	Handler handler = null;
	RelativeLayout noResultLayout;

	HistoryAdapter historyAdapter;
	TextView numberText;
	boolean checked = false;

	@Override
	public void beginSerch(String serchname) {
		getSerchHttp(serchname);
	}

	/**
	 * 开始搜索网络
	 * 
	 * @param contant
	 *            关键字
	 */
	public void getSerchHttp(String contant) {
		new TableSearchTask(activity, uiHandler, contant).start();
	}

	/**
	 * Code 872838 carries results in obj; code 872837 shows the no-result layout only while
	 * checked is true.
	 */
	Handler uiHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 872838: // http
				// The list is kept only by the adapter, not by this fragment.
				List<MusicDataInterface> musicList = (List<MusicDataInterface>) msg.obj;
				for (int i = 0; i < musicList.size(); i++) {
					musicList.get(i).setKeyword("903");
				}
				// 显示数最结果
				numberText.setText(musicList.size() + "");
				if (musicList.size() != 0) {
					checked = false;
					noResultLayout.post(new Runnable() {
						@Override
						public void run() {
							noResultLayout.setVisibility(View.GONE);
						}
					});
				} else {
					checked = true;
					uiHandler.sendEmptyMessage(872837);
				}
				// historyAdapter exists only after onCreateView has run.
				historyAdapter.openSearchView(musicList);
				break;
			case 872837: // 联网搜索
				if (!checked) {
					break;
				}
				noResultLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = activity.getLayoutInflater();
	}

	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// Uses the same layout and ids as the single-result search fragment.
			rootView = this.inflater.inflate(R.layout.music_serch_one, null);
			noResultLayout = (RelativeLayout) rootView
					.findViewById(R.id.rl_search_noresult);
			resultList = (ActionSlideExpandableListView) rootView
					.findViewById(R.id.serch_result);
			// Starts with an empty list; openSearchView fills it when results arrive.
			historyAdapter = new HistoryAdapter(activity, resultList,
					new ArrayList<MusicDataInterface>());
			historyAdapter.initHistoryView(true);

		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void setActionMusic(Intent intent) {
	}

	@Override
	public void setActionPlayMusic(Intent intent) {
		if (historyAdapter != null) {

			// The "listid" extra is read as the id passed on, together with "ischeck".
			long actionid_p = intent.getLongExtra("listid", -1);
			boolean isChecked = intent.getBooleanExtra("ischeck", false);
			historyAdapter.justChangePlayState(isChecked, actionid_p);
		}
	}

	@Override
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void setNumberSerch(TextView numberText, boolean checked) {
		this.numberText = numberText;
		this.checked = checked;
		// Queued, so the layout appears later and only when checked is true.
		uiHandler.sendEmptyMessage(872837);
	}
}
