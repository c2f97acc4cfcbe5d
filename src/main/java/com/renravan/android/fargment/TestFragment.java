/*
 * Shows the current baby's header (avatar, name, age text) and six assessment entries. It picks
 * each entry's click behaviour from the login state and, once assessment data arrives, from the
 * baby's age and each test's completion state. onCreate captures the host activity, onCreateView
 * inflates and caches the view, and onActivityCreated hooks the avatar click. Each onResume
 * reloads babyList from the DAO, redraws the header, and then either starts a fetch through
 * getHttp or falls back to initView(), which wires only login-dependent listeners. babyList is
 * shared by getHttp, both initView methods and every click listener, and they all read only its
 * first element.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.LoginPhoneNumberActivity;
import com.renravan.android.LoginAndShare.UserManager;
import com.renravan.android.activity.BabyPlanActivity_S;
import com.renravan.android.activity.BabyTestHW;
import com.renravan.android.activity.BabyTestWeb;
import com.renravan.android.activity.FragmentAactivityM;
import com.renravan.android.app.R;
import com.renravan.android.http.BabyDataThread;
import com.renravan.android.listener.BabyChangeListener;
import com.renravan.android.listener.ChangeParentViewListener;
import com.renravan.android.util.AppConfig;
import com.renravan.android.util.Constants;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestFragment extends Fragment implements BabyChangeListener
{

    String logTag = "TestFragment";
    Activity activity;
    View rootView = null;

    MessageDialog popupDialog;
    TextView historyText; // 历史测评结果Text
    private LinearLayout historyLayout;
    private RelativeLayout babyDataLayout;
    private ImageView babyHeadView;
    private TextView babyMonthView;
    private TextView babyNameView;
    List<BabyData> babyList;

    /**
     * Filled by the initView methods in classItemIds order, so layout i matches classItemIds[i],
     * otherIconIds[i] and Constants.testKeys[i].
     */
    List<RelativeLayout> classItemLayouts;
    TextView hintView;

    int selectedIndex = -1;

    /**
     * Paired by position with otherIconIds: the marker icon for entry i is looked up inside the
     * layout found for classItemIds[i].
     */
    int[] classItemIds = { R.id.bama_class_item_1, R.id.bama_class_item_2,
            R.id.bama_class_item_3, R.id.bama_class_item_4,
            R.id.bama_class_item_5, R.id.bama_class_item_6 };
    int[] otherIconIds = { R.id.other_01, R.id.other_11, R.id.other_21,
            R.id.other_31, R.id.other_41, R.id.other_51 };
    int babyIndex;

    Bundle arguments;

    /**
     * Built at construction with a reference to this fragment and handed to every BabyDataThread,
     * so fetch replies are delivered on the thread that created it.
     */
    Handler requestHandler = new TestFragmentHandler(this);// 处理返回数据
    ChangeParentViewListener parentViewListener;
    int extraCountA, extraCountB, extraCountC, extraCountD, extraCountE,
            extraCountF;
    String unusedText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        LogUtil.E(logTag, "onActivityCreated");
        // Wired here rather than in onCreate because babyHeadView is only assigned in
        // onCreateView, which runs before onActivityCreated.
        TestHeadClickListener listener = new TestHeadClickListener(this);
        babyHeadView.setOnClickListener(listener);

    }

    /* 刷新头像 及基本信息 */
    private void refreshHeader()
    {

        try
        {
            // The avatar comes from the saved image file when the path is non-empty and the file
            // exists; otherwise it falls back to a drawable chosen by babySex, where 1 picks the
            // male icon and any other value the female one.
            if (AppConfig.headImagePath != null && !AppConfig.headImagePath.equals(""))
            {
                File saveImgFile = new File(AppConfig.headImagePath);
                if (saveImgFile.exists())
                {
                    // 大图转小图
                    Bitmap srcBitmap = AppUtils.loadBitmap(activity, saveImgFile.getPath());
                    // The loaded bitmap is cropped to a round image before it is wrapped as a
                    // drawable for the avatar view.
                    Bitmap headBitmap = AppUtils.toRoundBitmap(srcBitmap);
                    BitmapDrawable bmpDraw = new BitmapDrawable(headBitmap);
                    babyHeadView.setImageDrawable(bmpDraw);

                }
                else
                {
                    if (AppConfig.babySex == 1)
                    {
                        babyHeadView.setImageResource(R.drawable.sex_man_b_eye);
                    }
                    else
                    {
                        babyHeadView.setImageResource(R.drawable.sex_woman_eye);
                    }

                }

            }
            else
            {
                if (AppConfig.babySex == 1)
                {
                    babyHeadView.setImageResource(R.drawable.sex_man_b_eye);
                }
                else
                {
                    babyHeadView.setImageResource(R.drawable.sex_woman_eye);
                }

                // The pregnancy icon overrides the sex icon only when no image path is set. The
                // host must be FragmentAactivityM; a failed cast is swallowed by the catch below.
                if(((FragmentAactivityM) activity).getTitleTag() == 1000)
                {
                    babyHeadView.setImageResource(R.drawable.pregnancy_icon);
                }

            }
            babyNameView.setText(AppConfig.babyName);
            babyNameView.getPaint().setFakeBoldText(true);
            String str = "";
            // 显示年龄

            if (AppConfig.babyAge[0] == AppConfig.pregnancyAge)
            {
                str = "";
            }
            else
            {
                // The newborn suffix survives only when the year, month and day parts are all
                // zero, since any nonzero part clears it. For example {1,2,0} gives "1岁2个月了",
                // {0,0,0} gives "新生儿了", and a year slot equal to pregnancyAge gives an empty
                // string.
                String suffix = "新生儿";

                if (AppConfig.babyAge[0] != 0)
                {
                    suffix = "";
                    str += AppConfig.babyAge[0] + "岁";
                }
                if (AppConfig.babyAge[1] != 0)
                {
                    suffix = "";
                    str += AppConfig.babyAge[1] + "个月";
                }
                if (AppConfig.babyAge[2] != 0)
                {
                    suffix = "";
                    str += AppConfig.babyAge[2] + "天";
                }
                str += suffix + "了";
            }
            babyMonthView.setText(str + "");
        }
        catch (Exception e)
        {
            // Any failure is only printed, so the header may be left partly updated, for example
            // with the avatar set but the old name still shown.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        // The view is inflated once and cached, so later view recreations reuse the same widgets
        // and the listeners already attached to them.
        if (rootView == null)
        {
            // Inflated without a parent because the fragment container attaches the returned view
            // itself.
            rootView = LayoutInflater.from(activity).inflate(R.layout.layout_test, null);
            historyText = (TextView) rootView.findViewById(R.id.text_history);
            historyLayout = (LinearLayout) rootView.findViewById(R.id.ll_history);
            babyDataLayout = (RelativeLayout) rootView.findViewById(R.id.test_babydata);
            babyHeadView = (ImageView) rootView.findViewById(R.id.test_baby_head);
            babyMonthView = (TextView) rootView.findViewById(R.id.test_baby_month);
            babyNameView = (TextView) rootView.findViewById(R.id.test_baby_name);
            hintView = (TextView) rootView.findViewById(R.id.test_hint);
            LogUtil.E(logTag, "onCreateView =   " + this.getId());

            classItemLayouts = new ArrayList<RelativeLayout>();

            // Loaded here so babyList is non-null before onResume; onResume reloads it anyway on
            // every resume.
            babyList = DaoManage.GetDao(activity).getBabydata(true);

            // TextUtils.isEmpty treats both a null and an empty phone number as logged out, and
            // then the history section is hidden.
            if(TextUtils.isEmpty(UserManager.build(activity).tel))
            {
                historyLayout.setVisibility(View.GONE);
            }
            else
            {
                historyLayout.setVisibility(View.VISIBLE);
            }

        }
        else

        {
            // 缓存的rootView需要判断是否已经被加过parent
            // 如果有parent需要从parent删除要不然会发生这个rootview已经有parent的错误
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }

        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every use of activity, including view inflation and all click listeners, relies on this
        // field, so it must be set before onCreateView runs.
        activity = getActivity();

    }

    /* 开始获取数据 */
    public boolean getHttp()
    {
        boolean isStartGetback = false;
        // Returns true only when a fetch thread was started; with no stored baby nothing is
        // requested and the caller falls back to initView().
        if (babyList.size() != 0)
        {
            // Only the first baby's id is sent; the reply comes back through requestHandler.
            BabyDataThread babyDataThread = new BabyDataThread(activity, requestHandler,
                    babyList.get(0).getBagbyid());
            babyDataThread.start();
            isStartGetback = true;
        }

        return isStartGetback;
    }

    public void initView()
    {

        // This variant has no assessment data, so it sets no completion markers: logged-out users
        // get login prompts and logged-in users get the plan screen.
        RelativeLayout button = (RelativeLayout) rootView.findViewById(R.id.baby_face);
        button.setOnClickListener(new BabyPlanClickListener());

        for (int i = 0; i < classItemIds.length; i++)
        {

            classItemLayouts.add((RelativeLayout) rootView.findViewById(classItemIds[i]));

            // Logged-out means tel is null or empty; UserManager.build is called again for each
            // check, so every check reads the manager's current value.
            if (UserManager.build(activity).tel == null || UserManager.build(activity).tel.equals(""))
            {

                classItemLayouts.get(i).setOnClickListener(new LoginRequiredClickListener());

            }
            else
            {

                classItemLayouts.get(i).setOnClickListener(new BabyPlanClickListener());
            }

        }

        if (UserManager.build(activity).tel == null || UserManager.build(activity).tel.equals(""))
        {

            historyText.setOnClickListener(new LoginRequiredClickListener());

        }
        else
        {

            historyText.setOnClickListener(new BabyPlanClickListener());
        }

    }

    /* 解析测评信息 */
    public void initView(HashMap<String, Integer> testData)
    {

        RelativeLayout button = (RelativeLayout) rootView.findViewById(R.id.baby_face);
        button.setOnClickListener(new BabyPlanClickListener());

        for (int i = 0; i < classItemIds.length; i++)
        {
            classItemLayouts.add((RelativeLayout) rootView.findViewById(classItemIds[i]));
        }

        int exitCount = 0;// 记录未完成测评的数量
        // resetdata runs before tel is read so the login check below sees refreshed user data.
        UserManager.build(activity).resetdata();

        LogUtil.E(logTag, "tel = " + UserManager.build(activity).tel);

        if (UserManager.build(activity).tel == null || UserManager.build(activity).tel.equals(""))
        {

            for (int i = 0; i < classItemLayouts.size(); i++)
            {

                classItemLayouts.get(i).setOnClickListener(new LoginRequiredClickListener());

            }
            historyText.setOnClickListener(new LoginRequiredClickListener());

        }
        else
        {
            long birthday = babyList.get(0).getBirthday();
            // Under 30 days means under 30×24×60×60×1000 = 2,592,000,000 ms. A baby born 29 days
            // ago therefore gets the newborn tip on every entry, while one born 31 days ago gets
            // the real tests. Reading babyList.get(0) needs at least one stored baby.
            long now = System.currentTimeMillis();
            // 出生不满30天
            if (now - birthday < 2592000000L)
            {

                for (int i = 0; i < classItemLayouts.size(); i++)
                {

                    classItemLayouts.get(i).setOnClickListener(new NewbornTipClickListener());

                }
                historyText.setOnClickListener(new NewbornTipClickListener());

            }
            else
            {
                // testData must hold an entry for every key in Constants.testKeys, or intValue()
                // throws. The same index i addresses classItemLayouts and otherIconIds, so there
                // can be at most six keys.
                for (int i = 0; i < Constants.testKeys.length; i++)
                {
                    int state = testData.get(Constants.testKeys[i]).intValue();
                    ImageView iconImgView = (ImageView) classItemLayouts.get(i).findViewById(
                            (otherIconIds[i]));
                    // State 1 means done: the marker is hidden and the item opens in review mode
                    // (istest false). Any other state counts as pending, shows the marker and
                    // opens the test itself.
                    if (state == 1)
                    {
                        iconImgView.setVisibility(View.INVISIBLE);
                        classItemLayouts.get(i).setOnClickListener(new TestItemClickListener(i, false));
                    }
                    else
                    {
                        exitCount += 1;
                        iconImgView.setVisibility(View.VISIBLE);
                        classItemLayouts.get(i).setOnClickListener(new TestItemClickListener(i, true));
                    }
                }

                // History is hidden only when all six tests are pending. For example, states
                // {1,0,0,0,0,0} give exitCount 5, so history stays visible.
                if (exitCount == 6)
                {
                    historyLayout.setVisibility(View.GONE);
                }
                else
                {
                    historyLayout.setVisibility(View.VISIBLE);
                }

                // The history listener receives the same map, so it sees the completion states
                // used to draw the entries.
                historyText.setOnClickListener(new TestHistoryClickListener(this, testData));

            }
        }

    }

    /**
     * Opens the plan activity with fixed extras for the assessment section, regardless of which
     * view was clicked.
     */
    public class BabyPlanClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Each single-element array contributes only its first element to the intent.
            long[] arrayid = { 2170 };// 测评区

            String[] arrayname = new String[1];

            arrayname[0] = "早教魔方的测评";

            int[] arrayclassid = new int[1];

            arrayclassid[0] = 1;

            Intent intent = new Intent();

            intent.setClass(activity, BabyPlanActivity_S.class);

            intent.putExtra("arrayid", arrayid[0]);

            intent.putExtra("arrayname", arrayname[0]);

            intent.putExtra("arrayclassid", arrayclassid[0]);

            intent.putExtra("index", 0);

            intent.putExtra("classid", -1);

            intent.putExtra("pageindex", 0);

            intent.putExtra("moth", 10);

            intent.putExtra("day", 1);

            intent.putExtra("titalname", "");

            intent.putExtra("qastype", 2);

            // Marks the launch to start the plan screen in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(intent);

        }
    }

    /**
     * Carries the entry index and whether the test itself, rather than its results, should open.
     */
    public class TestItemClickListener implements View.OnClickListener
    {
        boolean istest;
        int testType;

        public TestItemClickListener(int type, boolean istest)
        {
            this.istest = istest;
            this.testType = type;
        }

        @Override
        public void onClick(View v)
        {

            Intent intent = new Intent();
            // Only entry 0 with a pending test goes to BabyTestHW with just the baby id. Every
            // other case, including entry 0 once done, goes to BabyTestWeb with id, type, name and
            // the istest flag.
            if (testType == 0 && istest)
            {
                intent.setClass(activity, BabyTestHW.class);
                // babyList is read at click time, so the launch uses the list as it stands when
                // the user taps, not when the listener was attached.
                intent.putExtra("babyid", babyList.get(0).getBagbyid());

            }
            else
            {
                intent.setClass(activity, BabyTestWeb.class);
                intent.putExtra("babyid", babyList.get(0).getBagbyid());
                intent.putExtra("type", testType);
                intent.putExtra("name", babyList.get(0).getName());
                intent.putExtra("istest", istest);
            }

            activity.startActivity(intent);
        }
    }

    /**
     * Shows a login-required toast, then opens phone-number login.
     */
    public class LoginRequiredClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View arg0)
        {

            Toast.makeText(activity, "您需要登录才能使用测评功能!", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(activity, LoginPhoneNumberActivity.class);

            activity.startActivity(intent);

        }

    }

    /* 新生儿温馨提示 */
    public class NewbornTipClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View arg0)
        {
            try
            {
                // The dialog is kept in popupDialog and shown anchored on rootView; only the
                // confirm button is configured, with a handler that receives this listener.
                popupDialog = MessageDialog.create(activity);
                popupDialog.setStyle(1);
                popupDialog.setTitle("新生儿");
                popupDialog.setMessage("新生儿个体差异比较大，请在宝宝满月后一周再给他做测评吧");
                popupDialog.setButton(3, "确定", new NewbornDialogClickListener(this));
                popupDialog.show(rootView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // If building or showing the dialog fails, a shorter toast carries the same
                // advice.
                Toast.makeText(activity, "请在宝宝满月后一周再给他做测评吧", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void startdata(int babyid, int index)
    {

    }

    @Override
    public void changeBabyName(BabyData babyData)
    {
        // Replaces the list with the single given baby, so the getHttp call that follows always
        // starts a fetch for that baby's id.
        babyList.clear();
        babyList.add(babyData);
        getHttp();
    }

    @Override
    public void setArguments(Bundle args)
    {
        this.arguments = args;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloaded on every resume so babies added or changed elsewhere are picked up before the
        // header and entries are redrawn.
        babyList = DaoManage.GetDao(activity).getBabydata(true);
        refreshHeader();
        // With no baby stored, history is hidden and getHttp below returns false.
        if (babyList.size() == 0)
        {
            historyLayout.setVisibility(View.GONE);
        }

        // When no fetch starts, the entries are wired by login state alone; otherwise they are set
        // up when the reply reaches requestHandler.
        if (!getHttp())
        {
            initView();
        }

        // Set Name

        ((FragmentAactivityM) activity).resetTopMenuBabyName();

    }

    public void setOnChangeParentView(ChangeParentViewListener changeViewListener)
    {
        this.parentViewListener = changeViewListener;
    }

}
