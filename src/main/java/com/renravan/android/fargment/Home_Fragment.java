/*
 * Drives the home screen: it loads baby records from DaoManage, lays out header, banner, task and
 * reading lists, and posts the current user and baby to the home endpoint through xUtils, handing
 * the response to HomeDataCallback. ReadAdapter, BabyDayAdapter and AdPagerAdapter read arrayList,
 * taskArrayList and listViews live, so any change to those lists needs notifyDataSetChanged.
 * onResume compares the cached baby fields with the first DAO record and clears and reloads when
 * they differ. Tapping the head starts picture selection; the result is saved, renamed to its MD5
 * and uploaded with uploadHandler.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ValueAnimator;
import com.renravan.android.LoginAndShare.UserManager;
import com.renravan.android.activity.BaMa_Serch;
import com.renravan.android.activity.ChoseMoonsAge;
import com.renravan.android.activity.MyMoreBaby;
import com.renravan.android.activity.SelectPictureActivity;
import com.renravan.android.app.R;
import com.renravan.android.bean.HomeBean;
import com.renravan.android.bean.HomeBean.ContentEntity.AdEntity;
import com.renravan.android.bean.HomeBean.ContentEntity.ReadEntity;
import com.renravan.android.bean.HomeBean.ContentEntity.TaskEntity;
import com.renravan.android.customview.CircleImageView;
import com.renravan.android.listener.BabyChangeListener;
import com.renravan.android.net.UploadTask;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.util.ActionHandler;
import com.renravan.android.util.AppConfig;
import com.renravan.android.tool.Md5Util;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.StatusBarUtil;
import com.renravan.android.widgets.MyScrollView;
import com.renravan.upload.UploadFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * The two BabyChangeListener callbacks below do no work beyond logging, so baby changes reach this
 * screen only through the DAO comparison in onResume.
 */
public class Home_Fragment extends Fragment implements BabyChangeListener {

    String TAG = "Home_Fragment";

    TextView babyAgeText, babyNameText, hintText, readTextView, taskTextView;

    ImageView searchImage, iconImage, voiceHintImage, homeImage;

    private ImageView closeImage;

    CircleImageView babyHeadImage;

    ViewPager bannerViewPager;

    AdPagerAdapter adPagerAdapter;

    private ReadAdapter readAdapter;

    private BabyDayAdapter babyDayAdapter;

    TextView homeTitle;

    RelativeLayout topMenuLayout, babyDayLayout, readLayout, viewPagerLayout;

    /**
     * Its child views are removed together with listViews each time the home data is reloaded, so
     * both restart empty before the next response.
     */
    ViewGroup ad_container;

    /**
     * Prebuilt banner page views; AdPagerAdapter adds and removes exactly these instances, so the
     * page count equals this list's size.
     */
    ArrayList<View> listViews;

    /**
     * Reading items shown by ReadAdapter and read by ReadItemClickListener by position.
     */
    ArrayList<ReadEntity> arrayList;

    /**
     * Task items shown by BabyDayAdapter and read by TaskItemClickListener by position.
     */
    ArrayList<TaskEntity> taskArrayList;

    ArrayList<AdEntity> advertList;

    ListView readListView, babyDayListView;

    private View rootView;

    private int month, day;

    private long userId, babyBirthday, babySex;

    private String coverPath, babyName;

    Activity activity;

    LinearLayout noNetLayout, allLayout;

    MyScrollView scrollView;

    private final int requestCodeOne = 100001;

    private final int requestCodeTwo = 100002;

    private ImageOptions readImageOptions;

    ImageOptions adImageOptions;

    /**
     * Indicator images indexed by banner page position; onPageSelected indexes it with the
     * selected page, so it needs one entry per page and must be set before the first page change.
     */
    ImageView[] dots = null;

    Display display;

    /**
     * screenWidth is taken once in onCreate from the default display and is the width that
     * getSloganJson compares against 720.
     */
    int screenWidth, screenHeightOffset, noNetFlag;

    JSONObject jsons;

    ArrayList<BabyData> daoList;

    ArrayList<BabyData> babyList = new ArrayList<BabyData>();

    /**
     * Stays -1 until onCreate copies AppConfig.babyId.
     */
    long babyId = -1;

    String babyPath, babyName_cache;

    long babySex_cache;

    ActionHandler actionHandler;

    HomeBean homeBean;

    /**
     * Read by showBabyAvatar for the server avatar URL, so it must be set before that method runs.
     */
    HomeBean homeData;

    HashMap<String, Integer> indexMap;

    int readCount, taskCount, adCount, currentAdIndex;

    /**
     * Stays 0 when there is no baby record, so the request then sends birthday "0".
     */
    private long birthday_cache = 0l;

    /**
     * Id of the baby the screen was last requested for; buildHomeRequest sets it and onResume
     * compares it with the current first record to decide on a full reload.
     */
    private String baby_cache = "";

    float density_lock = 0;

    Boolean stateFlag = false;

    /**
     * Picks the slogan block by width: widths up to 720 read content.slogan."720", wider ones read
     * "1080" (e.g. 1080 px gives "1080"). The else-if test is always true when reached, so each
     * width maps to one key; a missing key is caught and null is returned.
     */
    final JSONObject getSloganJson(JSONObject jsonObject, int screenWidth) {
        LogUtil.E(TAG, "getjson============================" + screenWidth);
        JSONObject object = null;
        try {
            if (screenWidth <= 720) {
                JSONObject sloganObject = jsonObject.getJSONObject("content")
                        .getJSONObject("slogan");
                object = sloganObject.getJSONObject("720");
                LogUtil.E(TAG, "object720=" + object);

            } else if (screenWidth > 720) {
                JSONObject sloganObject = jsonObject.getJSONObject("content")
                        .getJSONObject("slogan");
                object = sloganObject.getJSONObject("1080");
                LogUtil.E(TAG, "object1080=" + object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Needs rootView already inflated and display already set by onCreate. The data lists are
     * allocated here, so each new view starts with empty lists before the adapters are attached in
     * onCreateView.
     */
    private void initViews() {

        readTextView = (TextView) rootView.findViewById(R.id.read_textview);
        taskTextView = (TextView) rootView.findViewById(R.id.task_textview);
        arrayList = new ArrayList<ReadEntity>();
        taskArrayList = new ArrayList<TaskEntity>();
        listViews = new ArrayList<View>();
        advertList = new ArrayList<AdEntity>();
        homeBean = new HomeBean();
        homeImage = (ImageView) rootView.findViewById(R.id.home_img);
        scrollView = (MyScrollView) rootView.findViewById(R.id.scroll_view);
        // The header gets the full display width and the height_400px dimension, the same target
        // size replyImage animates back to.
        ViewGroup.LayoutParams layoutParams = homeImage.getLayoutParams();
        layoutParams.width = display.getWidth();
        layoutParams.height = (int) (getResources().getDimension(
                R.dimen.height_400px));
        homeImage.setLayoutParams(layoutParams);

        scrollView.setOnTouchListener(new ScrollTouchListener(this));
        noNetLayout = (LinearLayout) rootView
                .findViewById(R.id.no_net_layout);
        allLayout = (LinearLayout) rootView.findViewById(R.id.home_all_layout);

        closeImage = (ImageView) rootView.findViewById(R.id.close_img);
        viewPagerLayout = (RelativeLayout) rootView
                .findViewById(R.id.viewpager_layout);
        babyDayLayout = (RelativeLayout) rootView
                .findViewById(R.id.home_baby_day_layout);
        readLayout = (RelativeLayout) rootView.findViewById(R.id.read_layout);
        topMenuLayout = (RelativeLayout) rootView
                .findViewById(R.id.top_menu_layout_);
        searchImage = (ImageView) rootView.findViewById(R.id.home_search);
        iconImage = (ImageView) rootView.findViewById(R.id.home_icon);
        homeTitle = (TextView) rootView.findViewById(R.id.home_title);
        ad_container = (ViewGroup) rootView.findViewById(R.id.viewGroup);
        babyHeadImage = (CircleImageView) rootView
                .findViewById(R.id.home_baby_head);
        babyNameText = (TextView) rootView
                .findViewById(R.id.home_baby_name_text);
        babyAgeText = (TextView) rootView.findViewById(R.id.home_baby_age_text);
        hintText = (TextView) rootView.findViewById(R.id.home_hint_text);
        voiceHintImage = (ImageView) rootView.findViewById(R.id.yyzn_img);

        babyDayListView = (ListView) rootView
                .findViewById(R.id.baby_day_listview);
        readListView = (ListView) rootView.findViewById(R.id.read_listview);
        bannerViewPager = (ViewPager) rootView
                .findViewById(R.id.banner_viewpager);

    }

    /**
     * Chooses the avatar source in order: a local file at mpath, decoded through
     * AppUtils.loadBitmap; else the server URL from homeData, bound by xUtils with sex_man as
     * loading and failure image; else a built-in drawable by sex. The remote and built-in branches
     * set babyHeadImage directly rather than headImageView.
     */
    final void showBabyAvatar(final Context mContext, final String mpath,
            final ImageView headImageView) {
        LogUtil.E(TAG, "hbbbbbbbbbbbbbb="+homeData.getContent().getBaby_avatar());
        File file = new File(mpath);
        if (file.exists()) {
            Bitmap bitmap = AppUtils.loadBitmap(mContext,
                    file.getPath());
            Drawable d = new BitmapDrawable(bitmap);
            headImageView.setImageDrawable(d);
        } else {
            if (!"".equals(homeData.getContent().getBaby_avatar())) {
                LogUtil.E(TAG, "本地没有图片！");

                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.FIT_XY)
                        .setLoadingDrawableId(R.drawable.sex_man)
                        .setFailureDrawableId(R.drawable.sex_man).build();
                x.image()
                        .bind(babyHeadImage,
                                homeData.getContent().getBaby_avatar(),
                                imageOptions);
            } else {
                // Sex value 1 selects the male drawable; any other value, including 0, selects the
                // female one.
                if (daoList.get(0).getSex() == 1) {
                    babyHeadImage.setImageResource(R.drawable.sex_man_b_eye);
                } else {
                    babyHeadImage.setImageResource(R.drawable.sex_woman_eye);
                }
            }
        }
    }

    /**
     * Handles the crop result, which arrives as a Bitmap in the "data" extra. The file is written
     * only when AppUtils.sdCardEnabled, under the baby id with a .jpg suffix. Any old file with that
     * name is deleted first, and the image is saved as JPEG at quality 80. avatarPath changes only
     * if the write succeeds, but the rounded preview is shown either way.
     */
    private void saveCroppedAvatar(final Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = (Bitmap) extras.getParcelable("data");
            // The empty check keeps daoList.get(0) from throwing; without external storage the
            // cropped image is only previewed.
            if (AppUtils.sdCardEnabled && !daoList.isEmpty()) {
                String fileName = daoList.get(0).getBagbyid() + ".jpg";
                File file = new File(AppUtils.imageDir + fileName);
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(
                            AppUtils.imageDir + fileName);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                    avatarPath = file.getPath();
                    LogUtil.E(TAG, "--------changeheadpath=" + avatarPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only the preview is rounded; the file written above keeps the square bitmap.
            Drawable d = new BitmapDrawable(AppUtils.toRoundBitmap(bitmap));
            babyHeadImage.setImageDrawable(d);
        }
    }

    /**
     * The post is asynchronous and returns at once, so code that follows it still sees the lists
     * as they were before the response arrives.
     */
    final void loadHomeData() {
        x.http().post(buildHomeRequest(), new HomeDataCallback(this));
    }

    /**
     * Takes id, birthday and sex from the first baby record. With no record it falls back to a
     * fixed id string, the previous birthday_cache and sex 0. userId is 1 when the token is null
     * or empty and the stored uid otherwise, so a logged-out user with a baby sends userid=1.
     * Every value is sent as a string through "" + concatenation.
     */
    private RequestParams buildHomeRequest() {
        long sex = 0;
        if (daoList.size() > 0) {
            baby_cache = daoList.get(0).getBagbyid();
            birthday_cache = daoList.get(0).getBirthday();
            sex = daoList.get(0).getSex();
        } else {
            baby_cache = "45b51dfb85dc915472c575c09459ed0b";
        }

        if (UserManager.build(activity).token == null
                || UserManager.build(activity).token.equals("")) {
            userId = 1;
        } else {
            userId = UserManager.build(activity).getUSER_Uid();
        }

        RequestParams params = new RequestParams(
                "http://home.example/api/index.php");
        // 1000 * 30 ms gives a 30-second connect timeout.
        params.setConnectTimeout(1000 * 30);
        params.addBodyParameter("userid", "" + userId);
        params.addBodyParameter("babyid", "" + baby_cache);
        params.addBodyParameter("birthday", "" + birthday_cache);
        params.addBodyParameter("sex", "" + sex);
        LogUtil.E(TAG, "userid=" + userId + " babyid=" + baby_cache + " birthday=" + birthday_cache + "  sex=" + sex);
        return params;
    }

    @Override
    public void startdata(int startDate, int endDate) {

    }

    @Override
    public void changeBabyName(BabyData data) {
        LogUtil.E(TAG, "   ==" + data.getBirthday() + "   =" + data.getBagbyid());
    }

    /**
     * Lists taskArrayList in the baby-day list; rows reuse a TaskViewHolder stored as the view
     * tag, so findViewById runs only when a row is first inflated.
     */
    public class BabyDayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return taskArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return taskArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final TaskEntity taskEntity = taskArrayList.get(position);
            TaskViewHolder viewHolder = null;
            if (view == null) {
                // Inflated with a null parent, so root layout params from the item XML are not
                // applied.
                view = LayoutInflater.from(activity).inflate(
                        R.layout.home_baby_day_item_layout, null);
                viewHolder = new TaskViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (TaskViewHolder) view.getTag();
            }
            String iconUrl = taskEntity.getIcon();
            viewHolder.typeView.setText(taskEntity.getType_name());
            viewHolder.titleView.setText(taskEntity.getTitle());
            // Task icons share readImageOptions, so they show the same loading and failure
            // drawable as reading thumbnails.
            x.image().bind(viewHolder.iconView, iconUrl, readImageOptions);
            return view;
        }

    }

    /**
     * Any request code with RESULT_OK and non-null data is treated as a crop result. Saving runs
     * before uploading because uploadAvatar reads avatarPath, which saveCroppedAvatar sets.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data){
        LogUtil.E(TAG, "onActivityResult------------------requestCode=" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.E(TAG, "reuslt=" + resultCode);
            if (data != null) {
                saveCroppedAvatar(data);
                uploadAvatar();
            } else {
                LogUtil.E(TAG, "data为空");
            }
        }
    }

    /**
     * Does nothing when avatarPath is empty or the text "null". Otherwise it renames the saved
     * file to its MD5 plus ".jpg", stores that path as the first record's cover, writes the record
     * through DaoManage, and starts an UploadTask sending the file under field "avatar" as
     * image/jpeg with the baby id. The outcome is delivered to uploadHandler.
     */
    private void uploadAvatar() {
        if (avatarPath != null && !avatarPath.equals("")
                && !avatarPath.equals("null")) {
            File file1 = new File(avatarPath);
            String md5 = Md5Util.getFileMd5(file1);
            // For a file whose MD5 is d41d..., the target becomes imageDir + "d41d....jpg";
            // identical images therefore map to the same name.
            File file2 = new File(AppUtils.imageDir + md5 + ".jpg");
            try {
                file2.createNewFile();
                file1.renameTo(file2);
                avatarPath = file2.getPath();
                daoList.get(0).setCover(file2.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            final UploadFile uploadFiles[] = new UploadFile[1];
            UploadFile uploadFile = new UploadFile(file2.getName(), file2,
                    "avatar", "image/jpeg");
            uploadFiles[0] = uploadFile;

            Map<String, String> params = new HashMap<String, String>();
            params.put("babyid", "" + daoList.get(0).getBagbyid());
            String path = daoList.get(0).getCover();
            // Keeps only the last path segment, e.g. "/a/b/c.jpg" gives "c.jpg", which is sent as
            // the avatar name.
            String[] contents = path.split("/");
            String content = contents[contents.length - 1];
            params.put("avatar", "" + content);
            // The record is written before the upload starts, so the local cover changes even if
            // the upload later fails.
            DaoManage.GetDao(activity).updatatBabyData(daoList.get(0));
            LogUtil.E(TAG, "---------------path=" + avatarPath);
            UploadTask task = new UploadTask(activity, params, uploadFiles,
                    uploadHandler);
            task.start();
        }
    }

    /**
     * Caches the three child views of a baby-day row so BabyDayAdapter can rebind a recycled row.
     */
    private static class TaskViewHolder {

        private TextView typeView;
        private TextView titleView;
        private ImageView iconView;

        public TaskViewHolder(View view) {
            this.typeView = (TextView) view
                    .findViewById(R.id.baby_day_type);
            this.titleView = (TextView) view
                    .findViewById(R.id.baby_day_title);
            this.iconView = (ImageView) view.findViewById(R.id.baby_day_img);
        }

    }

    /**
     * Runs before onCreateView, so the fields set here (activity, daoList, image options, display,
     * screenWidth) are ready for initViews and buildHomeRequest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.E(TAG, "---------onCreate---------------");

        activity = getActivity();
        // Converts the year, month and day parts into total months, e.g. dateParts {1, 3, 10}
        // gives month 15 and day 10.
        month = AppConfig.dateParts[0] * 12 + AppConfig.dateParts[1];
        day = AppConfig.dateParts[2];

        babyId = AppConfig.babyId;
        babyPath = AppConfig.babyPath;
        babyName_cache = AppConfig.babyName;
        babySex_cache = AppConfig.babySex;

        daoList = (ArrayList<BabyData>) DaoManage.GetDao(activity)
                .getBabydata(true);
        // The first record is treated as the current baby; its fields are cached so onResume can
        // detect edits.
        if (daoList.size() > 0) {
            baby_cache = daoList.get(0).getBagbyid();
            coverPath = daoList.get(0).getCover();
            babyBirthday = daoList.get(0).getBirthday();
            babyName = daoList.get(0).getName();
            babySex = daoList.get(0).getSex();
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. With no baby, babyName stays null and the user is
            // sent to ChoseMoonsAge.
            Toast.makeText(activity, "您还没有宝宝，请添加", 0).show();
            Intent intent = new Intent(activity, ChoseMoonsAge.class);
            startActivity(intent);
        }

        LogUtil.E(TAG, "onCreate moth=" + month + "   day=" + day
                + "  babyid=" + babyId + " name=" + babyName_cache + " sex="
                + babySex_cache + " path=" + babyPath);

        readImageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.img_loading)
                .setFailureDrawableId(R.drawable.img_loading).build();

        adImageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.advert_loding)
                .setFailureDrawableId(R.drawable.advert_loding).build();

        userId_cache = UserManager.build(activity).userId;
        display = activity.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        LogUtil.E(TAG, "screenWidth=" + screenWidth);

    }

    /**
     * Adjusts the top bar for the status bar, then builds views, starts the request and attaches
     * the adapters. buildHomeRequest uses the daoList loaded in onCreate; the reload below happens
     * after the request is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        LogUtil.E(TAG, "-----------onCreateView-------------------");
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        View mContentView = rootView.findViewById(R.id.top_menu_layout_);

        int version = Build.VERSION.SDK_INT;
        // On API 19 and above StatusBarUtil sizes the top bar; older versions get the fixed
        // height_88px.
        if (version >= 19) {
            StatusBarUtil.initAfterSetContentView(activity, mContentView);
        } else {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            lp.height = (int) getResources().getDimension(R.dimen.height_88px);
            mContentView.setLayoutParams(lp);
            LogUtil.E(TAG, "版本号<19的");
        }
        initViews();
        loadHomeData();
        babyDayAdapter = new BabyDayAdapter();
        adPagerAdapter = new AdPagerAdapter();
        readAdapter = new ReadAdapter();

        daoList = (ArrayList<BabyData>) DaoManage.GetDao(activity)
                .getBabydata(true);
        readListView.setAdapter(readAdapter);
        babyDayListView.setAdapter(babyDayAdapter);
        bannerViewPager.setAdapter(adPagerAdapter);
        readAdapter.notifyDataSetChanged();
        babyDayAdapter.notifyDataSetChanged();
        adPagerAdapter.notifyDataSetChanged();

        // Each view gets its own ButtonClickListener, which routes by view id.
        babyHeadImage.setOnClickListener(new ButtonClickListener());
        searchImage.setOnClickListener(new ButtonClickListener());
        iconImage.setOnClickListener(new ButtonClickListener());
        closeImage.setOnClickListener(new ButtonClickListener());

        bannerViewPager.setOnPageChangeListener(new AdPageChangeListener());
        readListView.setOnItemClickListener(new ReadItemClickListener());
        babyDayListView.setOnItemClickListener(new TaskItemClickListener());
        scrollView.setOnScrollChangedListener(new ScrollChangedListener(this));
        return rootView;
    }

    /**
     * Starts from the header's current layout size and returns it to full display width and
     * height_400px over 200 ms; HomeImageResizeListener interpolates between the two sizes from
     * the animator fraction.
     */
    public void replyImage() {
        ViewGroup.LayoutParams layoutParams = homeImage.getLayoutParams();
        final float curWidth = homeImage.getLayoutParams().width;
        final float curHeight = homeImage.getLayoutParams().height;
        final float targetWidth = display.getWidth();
        final float targetHeight = (int) (getResources().getDimension(
                R.dimen.height_400px));

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f})
                .setDuration(200L);
        // animates the header image back from its current size to the full width and default height
        valueAnimator.addUpdateListener(new HomeImageResizeListener(this, layoutParams,
                curWidth, targetWidth, curHeight, targetHeight));
        valueAnimator.start();
    }

    /**
     * Recomputes month and day from AppConfig, creates a fresh ActionHandler used by both item
     * click listeners, and decides between keeping the lists, refreshing after an edit, or
     * reloading for a different baby.
     */
    @Override
    public void onResume() {
        super.onResume();
        month = AppConfig.dateParts[0] * 12 + AppConfig.dateParts[1];
        day = AppConfig.dateParts[2];
        actionHandler = new ActionHandler(activity);

        String baby_cache2 = null;
        // With no records get(0) throws and is caught, leaving baby_cache2 null, so the equals
        // test below fails and the full reload branch runs.
        try {
            daoList = (ArrayList<BabyData>) DaoManage.GetDao(activity)
                    .getBabydata(true);
            baby_cache2 = daoList.get(0).getBagbyid();
        } catch (Exception e) {
            LogUtil.E(TAG, "Home onresume 的Exception=" + e.getMessage().toString());
        }

        LogUtil.E(TAG, "------------OnResume------------moth---" + month + " day=" + day + " bid=" + baby_cache2);

        // Same baby id: the four cached fields decide whether the record was edited since the last
        // load.
        if (baby_cache.equals(baby_cache2)) {

            if (babySex == daoList.get(0).getSex()
                    && babyName.equals(daoList.get(0).getName())
                    && babyBirthday == daoList.get(0).getBirthday()
                    && daoList.get(0).getCover().equals(coverPath)) {
                daoList = (ArrayList<BabyData>) DaoManage.GetDao(activity)
                        .getBabydata(true);
                LogUtil.E(TAG, "这是OnResume");
            } else {
                // On an edit, the avatar and cached fields are refreshed before the lists are
                // cleared and the data is requested again.
                daoList = (ArrayList<BabyData>) DaoManage.GetDao(activity)
                        .getBabydata(true);
                DaoManage.GetDao(activity).updatatBabyData(daoList.get(0));
                showBabyAvatar(activity, daoList.get(0).getCover(),
                        babyHeadImage);
                coverPath = daoList.get(0).getCover();
                babyBirthday = daoList.get(0).getBirthday();
                babyName = daoList.get(0).getName();
                babySex = daoList.get(0).getSex();

                taskArrayList.clear();
                arrayList.clear();
                advertList.clear();
                ad_container.removeAllViews();
                listViews.clear();
                loadHomeData();
                // Notifying right after clearing shows empty lists until the response refills
                // them.
                adPagerAdapter.notifyDataSetChanged();
                babyDayAdapter.notifyDataSetChanged();
                readAdapter.notifyDataSetChanged();
            }
            LogUtil.E(TAG, "---------------path="
                    + daoList.get(0).getCover() + "  iconpath="
                    + coverPath);
        } else {
            LogUtil.E(TAG, "重新加载数据");
            taskArrayList.clear();
            arrayList.clear();
            advertList.clear();
            ad_container.removeAllViews();
            listViews.clear();
            loadHomeData();
            adPagerAdapter.notifyDataSetChanged();
            babyDayAdapter.notifyDataSetChanged();
            readAdapter.notifyDataSetChanged();
        }
        LogUtil.E(TAG, "vgdat=" + ad_container.getChildCount() + "  adlist=" + listViews);
    }

    /**
     * Caches the title, description and thumbnail views of a reading row for reuse by ReadAdapter.
     */
    private static class ReadViewHolder {

        private TextView titleView;
        private TextView contentView;
        private ImageView thumbView;

        public ReadViewHolder(View view) {
            this.titleView = (TextView) view
                    .findViewById(R.id.baby_read_name);
            this.contentView = (TextView) view
                    .findViewById(R.id.baby_read_content);
            this.thumbView = (ImageView) view.findViewById(R.id.baby_read_img);
        }

    }

    /**
     * Lists arrayList in the reading list, binding title, description and a thumbnail loaded with
     * readImageOptions.
     */
    public class ReadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ReadEntity readEntity = arrayList.get(position);
            ReadViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(
                        R.layout.home_baby_read_layout, null);
                holder = new ReadViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ReadViewHolder) view.getTag();
            }

            holder.titleView.setText(readEntity.getTitle());
            holder.contentView.setText(readEntity.getDescription());
            String url = readEntity.getThumb();

            x.image().bind(holder.thumbView, url, readImageOptions);
            return view;
        }

    }

    /**
     * Routes clicks by view id; ids with no case are ignored.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.home_search:
                Intent intent = new Intent();
                SharedPreferences pref = activity.getSharedPreferences(
                        "userdata", Context.MODE_PRIVATE);
                // With no stored "loginid" the default -1 is sent as the string "-1".
                String userld = "" + pref.getLong("loginid", -1);
                intent.putExtra("userId", userld);
                intent.putExtra("changemonth", month);
                LogUtil.E(TAG, "  changemonth=" + month + "   userid=" + userld);

                intent.setClass(activity, BaMa_Serch.class);
                startActivity(intent);
                break;

            case R.id.close_img:
                viewPagerLayout.setVisibility(View.GONE);

                break;

            case R.id.home_icon:
                intent = new Intent();
                intent.setClass(activity, MyMoreBaby.class);
                // Started through the activity with FLAG_ACTIVITY_NEW_TASK, so no result comes
                // back to this fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;

            case R.id.home_baby_head:
                // Request code 200; onActivityResult does not branch on the code.
                startActivityForResult(new Intent(activity,
                        SelectPictureActivity.class), 200);
                break;

            default:
                break;
            }

        }

    }

    /**
     * Every reading item is opened with action type "0", its id and title, and scrollView is
     * passed as the view.
     */
    private class ReadItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            String type = "0";
            String url_id = arrayList.get(position).getId();
            String title = arrayList.get(position).getTitle();
            actionHandler.getActionType(type, url_id, title, scrollView);

        }
    }

    /**
     * Takes action type, parameter and name from the clicked task and passes the clicked row to
     * ActionHandler.
     */
    private class TaskItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            String type = taskArrayList.get(position).getAction_type();
            String url = taskArrayList.get(position).getAction_param();
            String title = taskArrayList.get(position).getAction_name();

            actionHandler.getActionType(type, url, title, view);

        }

    }

    /**
     * Pages are the prebuilt views in listViews; each view serves as its own page key, so
     * isViewFromObject is an identity check.
     */
    public class AdPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(listViews.get(position));
            // The click listener is attached each time a page is instantiated, carrying that
            // page's position.
            listViews.get(position).setOnClickListener(
                    new AdClickListener(this, position));

            return listViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position from listViews, so the list must not be cleared while pages are
            // attached without notifying the adapter.
            container.removeView(listViews.get(position));// 删除页卡
            LogUtil.E(TAG, "destroyItem----=" + position % listViews.size() + "  posi=" + position + "  size=" + listViews.size());
        }
    }

    private class AdPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Marks the selected dot and resets the others; for 3 dots and position 1, dots[1] gets
         * the selected shape and dots[0] and dots[2] the plain one.
         */
        @Override
        public void onPageSelected(int position) {
            LogUtil.E(TAG, "--------------------AdPageChangeListener.size=" + dots.length);
            for (int i = 0; i < dots.length; i++) {// 循环设置当前页的标记图
                dots[position]
                        .setBackgroundResource(R.drawable.index_activitys_pager_dot_bg_shape);
                if (position != i) {
                    dots[i]
                            .setBackgroundResource(R.drawable.index_activitys_pager_dot_shape);
                }

            }

        }
    }

    /**
     * AvatarUploadHandler holds this fragment and receives UploadTask messages.
     */
    Handler uploadHandler = new AvatarUploadHandler(this);
    /**
     * Path of the last saved avatar: set by saveCroppedAvatar, then replaced by the MD5-named path
     * in uploadAvatar.
     */
    private String avatarPath = "";

    /**
     * Copied from UserManager in onCreate.
     */
    long userId_cache;

}
