/*
 * Plays a live stream from a MediaPlayer onto a SurfaceView, lists viewer questions, and floats
 * question titles across a container in fixed-height rows. onCreate runs view injection, sizes the
 * rows, sends the live-info and question requests, registers the surface callback and starts
 * messageThread. Playback starts only once the surface exists: surfaceCreated calls playUrl, which
 * parses streamUrl, so that field must be set by then. showDanmu reads the shared questions list
 * and claims rows in rowOccupied.
 */
package com.renravan.android.Live;

import android.app.Activity;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.ImageManager;
import com.renravan.android.app.R;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.layout_live_activity)
public class LiveActivity extends Activity implements MediaPlayer.OnInfoListener,SurfaceHolder.Callback
{
	@ViewInject(R.id.listView_question)
	private WidgetListView questionListView;
    @ViewInject(R.id.progressBar1)
	private ProgressBar loadingBar;
	@ViewInject(R.id.top_layout_live)private RelativeLayout topLayout;
	/**
	 * Set when a buffering-start event paused a playing stream; the buffering-end case resumes
	 * playback only if it is set.
	 */
	private boolean buffering;
	
	TopMenu titleBar;
	@ViewInject(R.id.live_title)TextView liveTitleView;
	@ViewInject(R.id.living_jianjie)TextView introView;
	@ViewInject(R.id.live_teacher_icon)ImageView teacherIconView;
	@ViewInject(R.id.live_renqun)TextView audienceView;
	@ViewInject(R.id.live_teacher_name)TextView teacherNameView;
	@ViewInject(R.id.live_teacher_xiangqing)TextView teacherDetailView;
	@ViewInject(R.id.live_time)TextView liveTimeView;
	@ViewInject(R.id.tv_live_statue)TextView liveStatusView;
	@ViewInject(R.id.tv_ques_size)TextView questionCountView;
	@ViewInject(R.id.danmuContainer)RelativeLayout danmuContainer;
	
	/**
	 * screenHeight holds three quarters of the real screen height (set in setupViews) and bounds
	 * how many danmu rows fit.
	 */
	private int screenWidth;
	private int screenHeight;
	
    /**
     * rowCount is how many rows of rowHeight pixels fit in screenHeight.
     */
    private int rowCount;
    private int rowHeight;
    /**
     * Paint of a size-15 TextView, used only to measure a danmu's width before its view exists.
     */
    private Paint textPaint;
    private int pendingRows = 0;
    
    /**
     * Maps each row index from 0 to rowCount - 1 to a busy flag; showDanmu unboxes each entry, so
     * every index must be present before it runs.
     */
    HashMap<Integer, Boolean> rowOccupied = new HashMap<Integer, Boolean>();
    
    /**
     * Handed to QuestionAdapter in setupViews and read by index in showDanmu.
     */
    ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
    QuestionAdapter questionAdapter;
    
    Handler liveHandler = new LiveHandler(this);
    
    Thread messageThread = new Thread(new MessageTask(this));
    Thread pollThread = new Thread(new PollTask(this));
    
    String streamUrl;
    String subtitle;
    String description;
    String teacherIconUrl;
    String coverUrl;
    String shareUrl;
    /**
     * Builds the title bar and question list and sizes the danmu area. Worked numbers: if
     * sp2px(15) gives 45 px, rowHeight is (int)(45 * 1.5) = 67, the container is 4500 px wide, and
     * a 1920 px screen gives screenHeight 1440 and rowCount 1440 / 67 = 21.
     */
    private void setupViews()
    {
    	titleBar = TopMenu.create(this, topLayout,liveHandler);
    	titleBar.showBackButton();
    	titleBar.showShareButton();
    	titleBar.setTitle("直播频道");
    	imageManager = x.image();
    	
    	questionAdapter = new QuestionAdapter(questions,getApplicationContext());
    	
    	questionListView.setAdapter(questionAdapter);
    	
        rowHeight = (int)(ScreenUtil.sp2px(this,15) * 1.5);
        
        ViewGroup.LayoutParams params = danmuContainer.getLayoutParams();
        params.width = ((int)(ScreenUtil.sp2px(this,15) * 100));
        danmuContainer.setLayoutParams(params);
        
        screenWidth = ScreenUtil.getScreenW(this);
        screenHeight = ScreenUtil.getScreenH(this) * 3 / 4;
        rowCount = screenHeight / rowHeight;
        // Every row starts free.
        for (int i = 0; i < rowCount; i++) {
            rowOccupied.put(i, false);
        }
        
        // The throwaway TextView uses the same size 15 as each DanmuText, so its Paint measures
        // matching widths.
        TextView view = new TextView(this);
        view.setTextSize(15);
        textPaint = view.getPaint();
    }
    
    /**
     * Registers this activity as the surface callback, so playback starts from surfaceCreated. The
     * buffer is fixed at 320 by 220 pixels whatever the view size.
     */
    private void initSurface(){
    	surfaceHolder = surfaceView.getHolder();
    	surfaceHolder.addCallback(this);
    	surfaceHolder.setFixedSize(320, 220);
    	surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    
    /**
     * Package-visible, so other classes in this package can call it again; the callback is given
     * this activity.
     */
    final void loadQuestions()
    {
    	String url = "http://app.example/client/live_question.php";    //问题列表地址
    	RequestParams requstParams = new RequestParams(url);
    	x.http().get(requstParams, new QuestionsCallback(this));
    }
    
    private void loadLiveInfo()
    {
    	String url = "http://app.example/client/live.php?id=1";    //直播信息地址
    	RequestParams requestParams = new RequestParams(url);
    	x.http().get(requestParams, new LiveInfoCallback(this));
    }
    
    /**
     * Floats one question title in the first free row. It reads questions 0 to 4, so the list must
     * hold at least five items. If any of those titles is null, the text is empty; otherwise
     * nextInt(5) picks index 0 to 4. When every row is busy, the loop finds none and the view is
     * never added.
     */
    final void showDanmu()
    {
        Random random = new Random();
        int randomdanmu = random.nextInt(5);
        String danmu = "";
        if (questions.get(0).getTitle() == null 
        		|| questions.get(1).getTitle() == null 
        		|| questions.get(2).getTitle() == null 
        		|| questions.get(3).getTitle() == null 
        		|| questions.get(4).getTitle() == null)
        {
        	danmu = "";
        }
        else
        {
        	danmu = questions.get(randomdanmu).getTitle();
        }
        // The width comes from textPaint, which has the same size as the text set below, so it
        // matches the drawn width. Its negation is passed along with screenWidth.
        DanmuText danmuText = new DanmuText(this, screenWidth, (int)-textPaint.measureText(danmu));
        danmuText.setTextSize(15);
        danmuText.setText(danmu);

        danmuText.setOnAnimationEndListener(new DanmuEndCallback(this,danmuText));
        
        // Scans rows from 0 upward. Example: with rows 0 and 1 busy, the text lands in row 2 at
        // topMargin 2 * rowHeight.
        for (int i = 0; i < rowCount; i++) 
        {
            if (!rowOccupied.get(i)) 
            {
                danmuText.setPosition(i);
	            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight);
	            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	            rlp.topMargin = rowHeight * i;
	            danmuText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	            danmuContainer.addView(danmuText, rlp);
	            danmuText.send();
	            // Marking the row busy makes the next call skip it.
	            rowOccupied.put(i, true);
	            break;
            }
        }
    }
    
    /**
     * Null until playUrl first runs; each helper below checks for null.
     */
    private MediaPlayer mediaPlayer;
    @ViewInject(R.id.live_surfaceview)
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    // 暂停Player
    private void pausePlayer() 
    {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
    
    // resume Player
    private void resumePlayer() 
    {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
    
    // Player是否正在play
    private boolean isPlaying() 
    {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // setupViews and initSurface use the ViewInject fields, so they are called only after this
        // step.
        x.view().inject(this);
        setupViews();
        loadLiveInfo();
        loadQuestions();
        initSurface();
        messageThread.start();
    }
 
	/**
	 * stop is called only while the player is playing; release follows in either case.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(mediaPlayer != null)
		{
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}
	}

	/**
	 * When buffering starts on a playing stream, it pauses and shows the loading bar; when
	 * buffering ends, it resumes. Returning false reports the event as not handled.
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int event, int arg2)
	{
		switch(event)
		{
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			Log.i("LiveActivity","buffer_start");
			if(isPlaying())
            {
                pausePlayer();
                loadingBar.setVisibility(View.VISIBLE);
                buffering = true;
            }
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			Log.i("LiveActivity","buffer_end");
			if(buffering)
            {
                resumePlayer();
            }
            // The bar is hidden on every buffering-end event, whether or not this class paused
            // playback.
            loadingBar.setVisibility(View.GONE);
			break;
		}
		return false;
	}
	
	/**
	 * Replaces any existing player with a new one bound to the surface, and starts it once async
	 * preparation finishes. Releasing the old one first keeps a single player across repeated
	 * surfaceCreated calls. An exception from setDataSource or prepareAsync, such as a null
	 * streamUrl, is only printed, leaving the new player unprepared.
	 */
	public void playUrl(){
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// start waits for preparation; calling it before prepareAsync completes would be
				// an illegal state.
				mp.start();
			}
		});
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnInfoListener(this);
		// The holder from initSurface is valid here because playUrl runs from surfaceCreated.
		mediaPlayer.setDisplay(surfaceHolder);
		mediaPlayer.setOnInfoListener(this);
		try{
			mediaPlayer.setDataSource(this, Uri.parse(streamUrl));
			mediaPlayer.prepareAsync();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
    /**
    * 处理滚动条
    * @param listView
    */
    public void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter the height is left unchanged.
        if (listAdapter == null)
        {
            return;
        }
        // Each row is measured with measure(0, 0), an unspecified spec, so it reports its natural
        // height. Example: three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // listAdapter.getCount()返回数据项的数目
            View listViewItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listViewItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listViewItem.getMeasuredHeight();
        }
         
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        
        listView.setLayoutParams(params);
    }
    
    
	ImageManager imageManager;

	/**
	 * Size changes are ignored; the buffer keeps the fixed size set in initSurface.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3)
	{
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0)
	{
		playUrl();
	}

	/**
	 * Stops but does not release. A later surfaceCreated runs playUrl, which releases this player
	 * and creates a new one.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		if(mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}
	}
	
	@ViewInject(R.id.tiwen_num)
	TextView tiwenCountView;
}
