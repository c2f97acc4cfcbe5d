/*
 * Binds the profile screen's views once the layout is set, then hands over to initViews. onCreate
 * runs the superclass setup with this instance's OnViewChangedNotifier installed and afterwards
 * sets the layout. Each setContentView variant fires the notifier, which calls onViewChanged. All
 * fields are null until then.
 */
package com.renravan.android.LoginAndShare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;

import in.srain.cube.image.CubeImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserDataEditActivity_ extends UserDataEditActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate and restored afterwards, so no
        // other activity's listener is left registered on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which fills the fields and runs initViews.
        setContentView(R.layout.activity_userdata);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field that initViews and loadUserData use is assigned before the call below.
        avatarView = ((CubeImageView) hasViews.findViewById(R.id.CubeImageView_pic));
        editLayout = ((RelativeLayout) hasViews.findViewById(R.id.text_edit));
        nicknameEdit = ((EditText) hasViews.findViewById(R.id.text_nickname_line));
        nicknameLabel = ((TextView) hasViews.findViewById(R.id.PERSONAL_INFORMATTION));
        titleLayout = ((RelativeLayout) hasViews.findViewById(R.id.header_layout));
        cancelButton = ((Button) hasViews.findViewById(R.id.button_cancel_edit));
        saveButton = ((Button) hasViews.findViewById(R.id.button_save));
        usernameView = ((TextView) hasViews.findViewById(R.id.text_PhoneNumber));
        phoneLabel = ((TextView) hasViews.findViewById(R.id.text_nickname));
        // Called last, because it builds the title bar on titleLayout and fills the bound views.
        this.initViews();
    }

    /**
     * Each variant re-runs onViewChanged, and with it initViews, which rebuilds the title bar and
     * reloads the profile.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
