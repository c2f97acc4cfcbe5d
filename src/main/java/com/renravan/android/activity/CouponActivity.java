/*
 * Lets the user claim coupons by typing a code. claimCoupon hides the keyboard, checks the input
 * and either shows the coupon list or a failure dialog. The list is filled in memory by
 * loadCoupons during onCreate, and CouponAdapter with its view holder renders it. A per-instance
 * error counter caps wrong attempts at ten.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.app.R;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.util.ThemeUtil;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;

/**
 * 优惠券领取
 */
public class CouponActivity extends Activity {
    String tag = "CouponActivity";
    private Activity activity;              //----------Activity对象 
    private TopMenu titleBar;        //----------标题栏
    private RelativeLayout topLayout;
    private EditText codeEdit;              //-----------优惠码编辑量
    private Button claimButton;             //-----------优惠券领取按钮
    private ListView listView;              //-----------已领取优惠券集合
    private CouponAdapter adapter;
    MessageDialog dialog;
    /**
     * Counts wrong codes for this activity instance only; nothing here resets it, so after ten
     * misses every further attempt gets the too-frequent dialog until a new instance starts.
     */
    private int errorCount = 0;
    /**
     * Filled with five placeholder names by loadCoupons; the adapter reads this list directly.
     */
    private ArrayList<String> coupons = new ArrayList<String>();

    Handler handler = new CouponHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        activity = this;
        ThemeUtil.setTitleColor(activity);
        initViews();
        loadCoupons();
    }

    /**
     * 初始化
     */
    private void initViews() {
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        titleBar = new TopMenu(this, topLayout, handler);
        titleBar.showBackButton();
        titleBar.setTitle("优惠券领取");
        // One dialog instance is reused and reconfigured before each show.
        dialog = MessageDialog.create(activity);
        listView = (ListView) findViewById(R.id.quan_listView);
        codeEdit = (EditText) findViewById(R.id.yaoqingma_edit);
        claimButton = (Button) findViewById(R.id.lingqu_btn);
        claimButton.setOnClickListener(new CouponClaimClickListener(this));
    }

    /**
     * 领取优惠券
     */
    final void claimCoupon() {
        // 隐藏输入框
        View view = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, so the keyboard is only
        // hidden when there is a view to take the token from.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Empty input shows a prompt toast and leaves the counter alone.
        String code = codeEdit.getEditableText().toString();
        if (!"".equals(code) && code != null) {
            // Checked before the code itself, so once ten wrong attempts are counted even the
            // accepted code is refused.
            if (errorCount < 10) {
                // Exactly one literal code is accepted; the list is shown only when coupons has
                // entries, which the five from loadCoupons ensure. Toast length 0 is
                // Toast.LENGTH_SHORT.
                if ("邀请码".equals(code)) {
                    if (coupons.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        // A new adapter is made on each accepted entry, so the list is rebuilt
                        // from coupons every time.
                        adapter = new CouponAdapter();
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(activity, "" + code, 0).show();
                    }
                } else {
                    // Example: the tenth wrong code raises errorCount from 9 to 10, and the next
                    // attempt with any code reaches the too-frequent branch.
                    errorCount++;
                    dialog.setStyle(1);
                    dialog.setTitle("领取失败");
                    dialog.setMessage("无效邀请码，请重新输入！");
                    dialog.setButton(2, "确定",
                            new CouponRetryListener(this));
                    dialog.show(topLayout);
                }
            } else {
                dialog.setStyle(1);
                dialog.setTitle("领取失败");
                dialog.setMessage("输入次数过于频繁，请20分钟后再来尝试！");
                dialog.setButton(2, "确定",
                        new CouponTooFrequentListener(this));
                dialog.show(topLayout);
            }
        } else {
            Toast.makeText(activity, "请输入邀请码", 0).show();
        }
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        // Adds entries numbered 0 to 4 on each call; onCreate calls it once.
        for (int i = 0; i < 5; i++) {
            coupons.add("优惠券--" + i);
        }
    }

    /**
     * 优惠券列表适配器
     */
    class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int arg0) {
            return coupons.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The position doubles as the row id.
            return arg0;
        }

        /**
         * Recycles rows: only when v is null is a row inflated and its holder stored as the tag;
         * otherwise the stored holder is read back.
         */
        @Override
        public View getView(int arg0, View v, ViewGroup arg2) {
            CouponViewHolder holder;
            if (v == null) {
                v = LayoutInflater.from(activity).inflate(
                        R.layout.coupon_listview_item, null);
                holder = new CouponViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (CouponViewHolder) v.getTag();
            }
            holder.nameView.setText("" + coupons.get(arg0));
            return v;
        }
    }

    /**
     * 优惠券视图集合
     */
    private static class CouponViewHolder {
        /**
         * Cached once per row so getView skips findViewById on recycled rows.
         */
        private TextView nameView;

        public CouponViewHolder(View v) {
            nameView = (TextView) v.findViewById(R.id.coupon_name_tv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

}
