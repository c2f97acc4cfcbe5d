/*
 * Shows locally stored files and can start a scan of folders remembered in the "userdata"
 * preferences. On first view creation it builds a FileListAdapter with the host's handler and
 * reads the saved path string. When the "localpathfile" flag is false and a path exists, it splits
 * that string into folders and asks scanHandler to begin scanning. setHandler has to be called
 * before onCreateView, because the adapter receives the handler value held at that moment.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.android.app.R;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.SdcardScan.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewYiJianLocalFileFragment extends Fragment {

	String logTag = "NewYiJian_3";
	View rootView = null;
	Activity activity;
	Handler handler;
	LayoutInflater inflater;
	List<File> localDirs;
	List<File> foundFiles;
	FileListAdapter fileAdapter;
	SharedPreferences prefs;
	Handler scanHandler = new FileScanHandler(this);
	ProgressListener selectListener = new FileSelectListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = activity.getLayoutInflater();
		// The "localpath" string and the "localpathfile" flag read in onCreateView come from this
		// preferences file.
		prefs = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		
		localDirs = new ArrayList<File>();
		foundFiles = new ArrayList<File>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view and adapter are created on the first call only. Later calls detach the cached
		// root and return it, so the preference check and any scan happen at most once per
		// instance.
		if (rootView == null) {
			rootView = this.inflater.inflate(R.layout.babysee_music_localfile_cop, null);
			fileAdapter = FileListAdapter.build(activity, rootView, handler);
			LogUtil.E(logTag, "mfiles=" + fileAdapter);

			String havepath = prefs.getString("localpath", null);

			//如果文件里没有数据，则加载本地的数据
			boolean flag = prefs.getBoolean("localpathfile", false);
			// A scan starts only while the "localpathfile" flag is false and a path is saved.
			if (!flag && havepath != null) {
				LogUtil.E(logTag, "-------!havepath=" + havepath);
				startSerchOnlyFile(havepath);
			}
		} else {
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}

		return rootView;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void startSerchOnlyFile(String havepath) {
		// Folders are separated by "&&". For example, "/sdcard/a&&/sdcard/b" adds two entries.
		// Entries are appended without clearing localDirs, so a second call adds the same folders
		// again.
		String[] dir = havepath.split("&&");
		for (int i = 0; i < dir.length; i++) {
			LogUtil.E(logTag, i + "  " + dir[i]);
			localDirs.add(new File(dir[i]));
		}
		LogUtil.E(logTag, "startSerch  dirs = " + localDirs.size());
		// The scan itself is driven by scanHandler, which receives this message code with no
		// payload.
		scanHandler.sendEmptyMessage(2121211);
	}
}
