/*
 * Shows the download list that DaoManage's getDownloadLoacl(false) returns as rows in a scroll
 * view, and keeps the rows in step with DownloadServer. The first onCreateView loads that list and
 * starts and binds the service. Once bound, rows are built from the list and the service's cid
 * list. The service then gets progressHandler, whose messages update one row's size text and seek
 * bar. A broadcast registered in onAttach removes a position and rebuilds every row. Row and
 * delete taps are posted to the handler given through setHandler.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.app.R;
import com.renravan.android.util.DisplayUtil;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MusicDown_Waite extends Fragment{

	ScrollView scrollView;
	LayoutInflater inflater;
	/**
	 * Rows are added in this list's order, so an index sent by the service or the broadcast points
	 * at the same entry here and at the same child of itemContainer.
	 */
	List<DownloadLoacl> downloadList;
	LinearLayout 	itemContainer;
	Activity activity;
	String tag = "MusicDown_Waite";
	DecimalFormat sizeFormat;//格式化大小
	DownloadServer.DownloadBinder downloadBinder;
	public final int codeOne = 982736481;
	public final int codeTwo = 982736482;
	public final int codeThree = 982736483;
	/**
	 * Cids the service reports as in its download queue. It stays empty until the bound service or
	 * a broadcast supplies a non-null list.
	 */
	List<Long> cidList=new ArrayList<Long>();
	
	
	/**
	 * 单个item的Holder
	 *
	 */
	class ViewHolder{
		RelativeLayout itemView;
		TextView nameView;
		TextView statusView;
		TextView sizeView;
		SeekBar progressSeek;
		int drawableRes;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(AppUtils.DOWNLOAD_UPDATA);
        activity.registerReceiver(downloadReceiver, mFilter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		inflater = activity.getLayoutInflater();
		sizeFormat = new DecimalFormat(".0");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (scrollView==null) {
			// The view is inflated and the service is bound only on the first call. Later calls
			// reuse the cached scrollView, so rows and the binding survive view recreation.
			scrollView = (ScrollView) LayoutInflater.from(getActivity()).inflate(R.layout.babysee_music_down_wait, null);
			itemContainer = (LinearLayout) scrollView.findViewById(R.id.down_wait_allview);
			downloadList = DaoManage.GetDao(activity).getDownloadLoacl(false);

			Intent intent = new Intent(activity, DownloadServer.class);
    		intent.putExtra("", "");
    		activity.startService(intent);
			activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);//绑定服务
		}else{
			// The cached view may still be attached to the old container. Returning it while it
			// has a parent would make the fragment manager throw when it adds it again.
			ViewGroup parent=(ViewGroup) scrollView.getParent();
			if (parent!=null) {
				parent.removeView(scrollView);
			}
		}
		
		return scrollView;
	}

	@Override
	public void onDetach() {
		getActivity().unregisterReceiver(downloadReceiver);
		// Binding happens only in the first onCreateView, so unbinding is tied to scrollView
		// having been created.
		if (scrollView != null)
			getActivity().unbindService(serviceConnection);
		super.onDetach();
	}

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			//activity获取downloadBinder，调用downloadBinder中的方法
			downloadBinder = (DownloadServer.DownloadBinder) binder;
			// A null list and a non-null list both build the rows. Only a non-null list replaces
			// cidList before the rows decide their status text.
			List<Long> cids = downloadBinder.getCid_List();
			if (cids!=null) {//说明正在下载
				cidList = cids;
				//遍历增加文件
				addItems(downloadList);
			}else{//说明目前没有下载任何歌曲
				//遍历增加文件
				addItems(downloadList);
			}
			// Handing over the handler after the rows exist lets progress messages find a child at
			// msg.arg1.
			downloadBinder.setPhandler(progressHandler);//设置progressHandler
				
		}
	};
	
	/**
	 * 处理下载进度的handler
	 */
	Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only arg2 3 is handled. arg1 must be a valid index into both downloadList and
			// itemContainer.
			switch (msg.arg2) {
				case 3:
					DownloadLoacl down = downloadList.get(msg.arg1);
					float floatValue = Float.valueOf(down.getFilesize());
					// getDownlengh is treated as a percentage. For a file size of 10485760 bytes
					// at 25, downloaded is 2621440 bytes, which DecimalFormat(".0") shows as
					// "2.5M/10.0M".
					float downloaded = down.getDownlengh() * floatValue / 100;
					String text = sizeFormat.format(downloaded / 1024 / 1024);
					RelativeLayout freightInfoLayout = (RelativeLayout) itemContainer.getChildAt(msg.arg1);
					ViewHolder holder = (ViewHolder) freightInfoLayout.getTag();
					holder.sizeView.setText(text+"M"+"/"+sizeFormat.format(floatValue / 1024 / 1024)+"M");
					holder.progressSeek.setProgress(Integer.parseInt(down.getDownlengh()+""));
				break;
			}
		}
	};
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 设置条目内容和onclick
	 * @param itemView 条目布局
	 * @param down 条目对应的下载信息
	 * @param position 条目位置
	 */
	private void bindItemView(RelativeLayout itemView, final DownloadLoacl down, int position) {			
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,DisplayUtil.dpToPx(getResources(), 65));//65dp
		final ViewHolder holder = new ViewHolder();
		holder.itemView = itemView;
		holder.nameView = (TextView) itemView.findViewById(R.id.item_name);
		holder.nameView.setText(down.getName());
		holder.statusView = (TextView) itemView.findViewById(R.id.item_downdtate);
		holder.sizeView = (TextView) itemView.findViewById(R.id.item_downsize);
		// A file size of "-1" skips the size arithmetic and shows "0M/0M".
		if (!down.getFilesize().equals("-1")) {
			float floatValue = Float.valueOf(down.getFilesize());
			float downloaded = down.getDownlengh() * floatValue / 100;
			holder.sizeView.setText(sizeFormat.format(downloaded / 1024 / 1024)+"M"+"/"+sizeFormat.format(floatValue / 1024 / 1024)+"M");
		}else{
			holder.sizeView.setText("0M"+"/"+"0M");
		}
		holder.progressSeek = (SeekBar) itemView.findViewById(R.id.playseek);
		holder.progressSeek.setProgress(Integer.parseInt(down.getDownlengh()+""));
		ImageView delete = (ImageView) itemView.findViewById(R.id.item_del);
		//删除该文件
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row does not delete anything itself. It posts arg2 4 with the entry as obj
				// to the handler.
				Message msg = handler.obtainMessage();
				msg.arg2 = 4;
				msg.obj = down;
				handler.sendMessage(msg);
			}
		});
		boolean bool = false;
		// A row whose cid appears in cidList starts as "等待下载", so a tap pauses it. Any other row
		// starts as "点击下载", so a tap starts it. The seek bar is hidden in both cases.
		for (int i = 0; i < cidList.size(); i++) {
			if (cidList.get(i).equals(down.getCid())) {
				bool = true;
			}
		}
		if (bool) {
			//正在下载
			holder.drawableRes = 110102983;
			holder.progressSeek.setVisibility(View.GONE);
			holder.statusView.setText("等待下载");
		}else{
			//没有被下载
			holder.drawableRes = 110102984;
			holder.progressSeek.setVisibility(View.GONE);
			holder.statusView.setText("点击下载");
		}
				
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//切换按钮
				Message msg = handler.obtainMessage();
				// The current status text is the row's state. "点击下载" or "点击继续" posts arg2 1, shows
				// the seek bar and switches to "等待下载". "等待下载" posts arg2 2, hides the seek bar and
				// switches to "点击继续". Any other text does nothing.
				String status = holder.statusView.getText().toString();
				if (status.equals("点击下载")||status.equals("点击继续")) {//准备下载
					msg.arg2 = 1;//通知activity下载文件
					msg.obj = down;
					holder.progressSeek.setVisibility(View.VISIBLE);
					holder.sizeView.setVisibility(View.VISIBLE);
					holder.statusView.setText("等待下载");
					handler.sendMessage(msg);
					Toast.makeText(activity, "开始重新添加下载", Toast.LENGTH_SHORT).show();
				}else if (status.equals("等待下载")) {//去暂停
					msg.arg2 = 2;//通知acticity暂停下载
					holder.progressSeek.setVisibility(View.GONE);
					holder.statusView.setText("点击继续");
					msg.obj = down;
					handler.sendMessage(msg);
					Toast.makeText(activity, "暂停下载", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The holder is stored as the row's tag, so progressHandler can reach the row's views
		// through getChildAt and getTag.
		itemView.setTag(holder);//将Holder放到相应的RelativeLayout的Tag中
		this.itemContainer.addView(itemView, layoutParams);
	}
	
	/**
	 * 注册广播接受者接受正在下载的歌曲信息
	 */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {  
        @Override  
        public void onReceive(Context context, Intent intent) {  
            int pos = intent.getIntExtra("position", -1);//获取正在下载的position
            @SuppressWarnings("unchecked")
			List<Long> cids = (List<Long>) intent.getSerializableExtra("cidList");           
            String action = intent.getAction();  
            // An out-of-range or missing position (the default is -1) leaves the list unchanged.
            if (pos >= 0 && downloadList != null && pos < downloadList.size()) {
            	downloadList.remove(pos);
			}
            // The container is cleared before rebuilding, so the children match the shortened list
            // index for index.
            if(action.equals(AppUtils.DOWNLOAD_UPDATA)){
            	if (cids!=null) {//说明正在下载歌曲
            		cidList = cids;
				}
            	//从新加载布局
            	itemContainer.removeAllViews();
            	addItems(downloadList);
            }
        }  
    };
	
	/**
	 * 循环添加条目
	 * @param downloadList2 去下载的list
	 */
	final void addItems(List<DownloadLoacl> downloadList2) {
		// Each entry gets a freshly inflated row, and rows are appended after any children already
		// in itemContainer.
		for (int i = 0; i < downloadList2.size() ; i++) {
			RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.babysee_music_down_item_1, null);
			this.bindItemView(itemView, downloadList2.get(i), i);
		}
	}
	
	
	/**
	 * This field is set only through setHandler. Every row tap and delete tap is sent through it.
	 */
	Handler handler;

}
