/*
 * Activity that lists the stored babies and shows a header card for the selected baby. onCreate
 * reads the saved age array and selected baby id through BabyAgeUtil, and the login id from the
 * "userdata" preferences. onResume reloads every baby row from the DAO into babies and then posts
 * two messages to MoreBabyHandler, one at once and one 200 ms later. showCurrentBaby fills the
 * header from static BabyAgeUtil fields, while showBabyAge formats one entry of babies. The view
 * fields are assigned in MyMoreBaby_ after the layout is set.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.ui.TopMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMoreBaby extends Activity {
    BabyListAdapter adapter;
    RelativeLayout babyLayout;
    List<BabyData> babies;
    /**
     * Set from BabyAgeUtil.loadBabyAgeFromContext; a first element of -1 makes showCurrentBaby
     * show the add prompt instead of a baby card.
     */
    int[] ages;
    Activity activity;
    ListView listView;
    long loginId;
    RelativeLayout headerLayout;
    LayoutInflater inflater;
    int ageIndex;
    TopMenu titleBar;
    String tag = "MyMoreBaby";

    /**
     * Starts at -1 and is replaced in onCreate by BabyAgeUtil.babyId.
     */
    long selectedBabyId = -1;
    /**
     * Receives the codes posted in onResume; MyMoreBaby_ also passes it to TopMenu.
     */
    Handler handler = new MoreBabyHandler(this);

    // Fills the current baby header, or shows the empty prompt when no baby is set.
    static void showCurrentBaby(MyMoreBaby baby) {
        // With no current baby the card group is hidden, the prompt text is shown, and a tap goes
        // to the add listener; otherwise the card is shown and a tap goes to the edit listener.
        if (baby.ages[0] == -1) {
            ((RelativeLayout) baby.babyLayout.findViewById(2131296464)).setVisibility(8);
            ((TextView) baby.babyLayout.findViewById(2131296798)).setVisibility(0);
            baby.babyLayout.setOnClickListener(new BabyAddClickListener(baby));
        } else {
            baby.babyLayout.setOnClickListener(new BabyEditClickListener(baby));
            ((RelativeLayout) baby.babyLayout.findViewById(2131296464)).setVisibility(0);
            ((TextView) baby.babyLayout.findViewById(2131296798)).setVisibility(8);
            ImageView head = (ImageView) baby.babyLayout.findViewById(2131296466);
            TextView name = (TextView) baby.babyLayout.findViewById(2131296467);
            TextView age = (TextView) baby.babyLayout.findViewById(2131296468);
            // The cover photo is used only when its path is non-empty and the file exists; in
            // every other case the default head image is picked by sex, where 1 selects one image
            // and any other value the other.
            if (BabyAgeUtil.babyCover != null && !BabyAgeUtil.babyCover.equals("")) {
                File file = new File(BabyAgeUtil.babyCover);
                if (file.exists()) {
                    Bitmap bitmap = AppUtils.loadBitmap(baby, file.getPath());
                    // The loaded bitmap is cut round by AppUtils before it becomes the head
                    // drawable.
                    head.setImageDrawable(new BitmapDrawable(AppUtils.toRoundBitmap(bitmap)));
                } else if (BabyAgeUtil.babySex == 1) {
                    head.setImageResource(2130837825);
                } else {
                    head.setImageResource(2130837828);
                }
            } else if (BabyAgeUtil.babySex == 1) {
                head.setImageResource(2130837825);
            } else {
                head.setImageResource(2130837828);
            }
            if (BabyAgeUtil.babySex == 1) {
                baby.babyLayout.setBackgroundResource(2130837518);
            } else {
                baby.babyLayout.setBackgroundResource(2130837517);
            }
            name.setText(BabyAgeUtil.babyName);
            name.getPaint().setFakeBoldText(true);
            // Each non-zero part of ageResult (years, months, days) appends text and clears the
            // newborn word. For example {1, 2, 0} gives 今天已经1岁2个月了, {0, 3, 5} gives 今天3个月5天了 with
            // no 已经 prefix, and {0, 0, 0} gives 今天新生儿了.
            String w = "";
            String b = "新生儿";
            if (BabyAgeUtil.ageResult[0] != 0) {
                b = "";
                w = "已经" + BabyAgeUtil.ageResult[0] + "岁";
            }
            if (BabyAgeUtil.ageResult[1] != 0) {
                b = "";
                w = w + BabyAgeUtil.ageResult[1] + "个月";
            }
            if (BabyAgeUtil.ageResult[2] != 0) {
                b = "";
                w = w + BabyAgeUtil.ageResult[2] + "天";
            }
            age.setText("今天" + w + b + "了");
        }
    }

    /**
     * Moves the first baby whose islive is 1 to the front and keeps the others in their order;
     * later babies with islive 1 stay where they are, and with no match the order is unchanged.
     * The field ends up pointing to a new list object.
     */
    public final void moveLiveBabyFirst() {
        List<BabyData> temph = new ArrayList<BabyData>();
        int top = 0;
        while (top < this.babies.size()) {
            if (this.babies.get(top).getIslive().longValue() == 1) {
                temph.add(this.babies.get(top));
                // Removing and then breaking at once keeps the index from running past the
                // shortened list.
                this.babies.remove(top);
                break;
            }
            top++;
        }
        temph.addAll(this.babies);
        this.babies = temph;
    }

    /**
     * Unlike the header, this shows only the bare age, e.g. {0, 5, 3} gives 5个月3天 and all zeros
     * give 新生儿; index must be a valid position in babies.
     */
    public final void showBabyAge(TextView t, int index) {
        String w = "";
        String b = "新生儿";
        int[] age = BabyAgeUtil.getAgeFromTime(this.babies.get(index).getBirthday().longValue());
        if (age[0] != 0) {
            b = "";
            w = age[0] + "岁";
        }
        if (age[1] != 0) {
            b = "";
            w = w + age[1] + "个月";
        }
        if (age[2] != 0) {
            b = "";
            w = w + age[2] + "天";
        }
        t.setText(w + b);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.inflater = getLayoutInflater();
        // Starts empty; onResume fills it.
        this.babies = new ArrayList();
        this.ages = BabyAgeUtil.loadBabyAgeFromContext(this);
        this.selectedBabyId = BabyAgeUtil.babyId;
        // loginId stays -1 when no login id has been saved.
        this.loginId = getSharedPreferences("userdata", 0).getLong("loginid", -1);
    }

    /**
     * Only id 918273 is built here, a delete confirmation with separate listeners for its confirm
     * button, its cancel button and a back-press cancel; any other id goes to the platform
     * default.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 918273:
                new BabyDialogOkListener(this);
                BabyDialogCancelListener cancelListener = new BabyDialogCancelListener(this);
                return new AlertDialog.Builder(this.activity).setTitle("删除").setMessage("确认删除宝宝信息吗？").setPositiveButton("确定", new BabyDeleteConfirmListener(this)).setNegativeButton("取消", new BabyDialogDismissListener(this)).setOnCancelListener(cancelListener).create();
            default:
                return super.onCreateDialog(id);
        }
    }

    public void onResume() {
        super.onResume();
        // The existing list object is cleared and refilled rather than replaced, so any reference
        // already holding babies sees the fresh rows.
        this.babies.clear();
        this.babies.addAll(DaoManage.GetDao(getApplicationContext()).getBabydata());
        this.handler.sendEmptyMessage(131314);
        // The second message follows 200 ms after the first.
        this.handler.sendEmptyMessageDelayed(976123, 200);
    }
}
