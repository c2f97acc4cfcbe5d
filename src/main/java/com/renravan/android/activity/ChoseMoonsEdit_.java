/*
 * Binds the chose_moons layout to ChoseMoonsEdit's fields and fills them from the stored baby
 * record. onCreate puts its own OnViewChangedNotifier in place around super.onCreate so that this
 * object is registered on it. The following setContentView then calls notifyViewChanged, which
 * runs onViewChanged. onViewChanged looks up the views, builds the title bar and loads the baby
 * record. It then fills the name, age, sex and cover and attaches the click and check listeners.
 * Each setContentView overload notifies again, so views are bound again whenever the content is
 * replaced.
 */
package com.renravan.android.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.ui.TopMenu;

import java.io.File;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoseMoonsEdit_
    extends ChoseMoonsEdit
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier are called
     * by it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces; registering in this window ties this
        // object to onViewChangedNotifier_, and the old notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so handler, prefs and hostActivity are already set when
        // onViewChanged uses them.
        setContentView(R.layout.chose_moons);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after super so findViewById finds the views of the new content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        saveButton = ((Button) hasViews.findViewById(R.id.save));
        coverLayout = ((RelativeLayout) hasViews.findViewById(R.id.coverLayout));
        sexLayout = ((RelativeLayout) hasViews.findViewById(R.id.sexLayout));
        dateButton = ((TextView) hasViews.findViewById(R.id.dateButton));
        coverImage = ((ImageView) hasViews.findViewById(R.id.coverImage));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root));
        labelText = ((TextView) hasViews.findViewById(R.id.labels));
        nameEdit = ((EditText) hasViews.findViewById(R.id.baby_name));
        ageText = ((TextView) hasViews.findViewById(R.id.age));
        sexGroup = ((RadioGroup) hasViews.findViewById(R.id.sex));
        birthdayLayout = ((RelativeLayout) hasViews.findViewById(R.id.birID));
        // The title bar shares the handler that ChoseMoonsEdit also passed to NetSpeedMonitor.
        titleBar = TopMenu.create(this, rootLayout, handler);
        titleBar.showBackButton();
        titleBar.showCalendarButton();
        titleBar.setTitle("宝宝信息");
        // A missing "babyid" extra gives -1; the toast only warns and loading continues.
        babyId = getIntent().getLongExtra("babyid", -1);
        if (babyId == -1)
            Toast.makeText(getApplicationContext(), "获取宝宝信息错误", 1000).show();
        // Takes the first element of getBabydata(true); an empty list throws here.
        baby = (BabyData) DaoManage.GetDao(getApplicationContext()).getBabydata(true).get(0);
        // Sets birthday directly, then builds the label from md[0], md[1] and md[2] itself rather
        // than calling showBabyAge.
        birthday = baby.getBirthday();
        int md[] = BabyAgeUtil.getAgeFromTime(birthday);
        ageText.setText((new StringBuilder("\u5B9D\u5B9D\u5DF2\u7ECF")).append(md[0]).append("\u5C81").append(md[1]).append("\u4E2A\u6708").append(md[2]).append("\u5929").toString());
        nameEdit.setText(baby.getName());
        // Puts the cursor after the last character of the name.
        nameEdit.setSelection(baby.getName().length());
        // Turns getSex() into an int through its text form, for example 2 to "2" to 2. The radio
        // child at index sex - 1 is then checked, so 1 selects the first and 2 the second; other
        // values make getChildAt return null.
        sex = Integer.valueOf((new StringBuilder("")).append(baby.getSex()).toString()).intValue();
        File file;
        // A stored cover is used only when its path is non-empty and the file exists; coverSet
        // then stops the default avatar.
        if (baby.getCover() != null && !baby.getCover().equals("")) {
            file = new File(baby.getCover());
            if (file.exists()) {
                Bitmap bitmap = AppUtils.loadBitmap(hostActivity, file.getPath());
                BitmapDrawable drawable = new BitmapDrawable(AppUtils.toRoundBitmap(bitmap));
                coverImage.setImageDrawable(drawable);
                coverSet = true;
            }
        }
        // Sex 1 gets the son avatar and 2 the girl avatar; any other value leaves the layout's
        // image.
        if (!coverSet) {
            int mSex = sex;
            if (!coverSet)
                if (mSex == 1)
                    coverImage.setImageResource(R.drawable.ic_avatar_son_small);
                else
                if (mSex == 2)
                    coverImage.setImageResource(R.drawable.ic_avatar_girl_small);
        }
        ((RadioButton)sexGroup.getChildAt(sex - 1)).setChecked(true);
        // Listeners are attached after the radio button is checked above, so loading does not fire
        // the gender listener.
        sexGroup.setOnCheckedChangeListener(new ChoseMoonsEditGenderListener(this));
        coverImage.setOnClickListener(new ChoseMoonsEditPhotoClickListener(this));
        birthdayLayout.setOnClickListener(new ChoseMoonsEditDateClickListener(this));
        saveButton.setOnClickListener(new ChoseMoonsEditSaveClickListener(this));
    }
}
