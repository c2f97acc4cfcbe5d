/*
 * Binds the phone login layout to the parent's fields using the same notifier sequence as the
 * change-password screen. onViewChanged builds the top menu, then attaches listeners: the register
 * button, the forgotten-password text, the login button and a watcher on the phone field. When the
 * starting intent carries "visit" set to true, it also shows the contacts section and wires its
 * three buttons.
 */
package com.renravan.android.LoginAndShare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.customview.LineEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginPhoneNumberActivity_ extends LoginPhoneNumberActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier just while the parent's onCreate runs, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, after uiHelper has been created by the
        // parent.
        setContentView(R.layout.login_phone_layout);

    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the fields are bound again whenever the
        // content changes.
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
        layout = ((RelativeLayout) hasViews.findViewById(2131296283));
        loginButton = (Button) hasViews.findViewById(R.id.login_phone_login_btn);
        phoneInput = ((LineEditText) hasViews.findViewById(R.id.login_change_phone_pass_edit));
        codeInput = ((LineEditText) hasViews.findViewById(R.id.login_phone_code_edit));
        // The top menu shares the activity's LoginPhoneHandler.
        presenter = TopMenu.create(this, layout, handler);
        presenter.showBackButton();
        presenter.showCalendarButton();
        presenter.setTitle("登录");
        uiHelper.setStyle(2);
        Intent intent = getIntent();
        // Defaults to false, so the contacts section keeps the visibility its layout gives it
        // unless the caller sets "visit".
        boolean isPhone = intent.getBooleanExtra("visit", false);
        if (isPhone) {
            RelativeLayout contactsLayout = (RelativeLayout) findViewById(R.id.login_edit_contacts_layout);
            contactsLayout.setVisibility(View.VISIBLE);
            Button systemContact = (Button) contactsLayout
                    .findViewById(R.id.login_choose_system_contact_btn);
            Button qqContact = (Button) contactsLayout
                    .findViewById(R.id.login_choose_qq_contact_btn);
            Button sinaContact = (Button) contactsLayout
                    .findViewById(R.id.login_choose_sina_contact_btn);
            // One listener class serves all three buttons, told apart by the values 1, 2 and 3.
            systemContact.setOnClickListener(new PhoneAuthClickListener(this, 1));
            qqContact.setOnClickListener(new PhoneAuthClickListener(this, 2));
            sinaContact.setOnClickListener(new PhoneAuthClickListener(this, 3));
        }
        // These lookups use the activity's own findViewById rather than hasViews; both search the
        // same content view here.
        Button registerNowBtn = (Button) findViewById(2131296295);
        registerNowBtn.setOnClickListener(new OpenRegisterListener(this));
        TextView changePassTxt = (TextView) findViewById(R.id.login_forget_pass_text);
        // The forgotten-password text gets a touch listener as well as a click listener.
        changePassTxt.setOnTouchListener(new ButtonTouchColorListener(this));
        changePassTxt.setOnClickListener(new OpenChangePassListener(this));
        loginButton.setOnClickListener(new PhoneLoginClickListener(this));
        // Only the phone field has a watcher, so edits to the code field trigger nothing here.
        phoneInput.addTextChangedListener(new LoginPhoneTextWatcher(this));
    }
}
