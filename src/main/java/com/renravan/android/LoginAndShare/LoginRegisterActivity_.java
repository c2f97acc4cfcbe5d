/*
 * Binds the registration screen's views once its layout is set, then wires the title bar, the
 * input watchers, the two buttons and the two underlined link texts. onCreate installs this
 * instance's OnViewChangedNotifier while the superclass onCreate runs, then restores the previous
 * one. It then sets the layout, and each setContentView override fires the notifier, which calls
 * onViewChanged. Every view field is therefore still null during super.onCreate and is only filled
 * in afterwards.
 */
package com.renravan.android.LoginAndShare;

import android.graphics.Paint;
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

public final class LoginRegisterActivity_ extends LoginRegisterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in first makes the next line register this activity on its own
        // notifier; restoring the previous one afterwards leaves the static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the binding in onViewChanged happens only once the
        // superclass setup is done.
        setContentView(R.layout.activity_login_register);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The listeners and RegisterHandler count down on submitButton and give sendCodeButton the submit states.
        sendCodeButton = ((Button) hasViews.findViewById(R.id.button_register));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.header_layout));
        confirmInput = ((LineEditText) hasViews.findViewById(R.id.text_edit_affirm));
        phoneInput = ((LineEditText) hasViews.findViewById(R.id.text_edit_phone_num));
        submitButton = ((Button) hasViews.findViewById(R.id.button_send_code));
        passwordInput = ((LineEditText) hasViews.findViewById(R.id.text_edite_password));
        codeInput = ((LineEditText) hasViews.findViewById(R.id.text_edit_auth_code));
        
        // The title bar is built with the inherited handler, so its events reach the same handler
        // the rest of the screen uses.
        presenter = TopMenu.create(this, layout, handler);
        presenter.showBackButton();
		presenter.showCalendarButton();
		presenter.setTitle("注册");
        uiHelper.setStyle(2);
        
        // Each EmptyTextWatcher gets this activity and its own integer; addTextChangedListener
        // adds a watcher, so a second setContentView would stack another one on each field.
        phoneInput.addTextChangedListener(new EmptyTextWatcher(this, 11));
        passwordInput.addTextChangedListener(new EmptyTextWatcher(this, 6));
        confirmInput.addTextChangedListener(new EmptyTextWatcher(this, 10));
        // The send-code listener goes on the button_send_code view held in submitButton, and the
        // register listener on the button_register view held in sendCodeButton.
        submitButton.setOnClickListener(new SendCodeClickListener(this));
        sendCodeButton.setOnClickListener(new RegisterSubmitListener(this));
        
        TextView text = (TextView) findViewById(R.id.text_clause_link);
        TextView text2 = (TextView) findViewById(R.id.text_privacy_link);
		//设置下划线
		text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); 
		text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); 

		// Each link opens its page with a title taken from string resources.
		text.setOnClickListener(new WebLinkClickListener(this, "http://app.example/wm/clause.html", getResources().getString(R.string.user_clause)));
		text2.setOnClickListener(new WebLinkClickListener(this, "http://app.example/wm/policy.html", getResources().getString(R.string.user_privacy_policy)));
    }

    /**
     * All three setContentView variants notify after the layout is set, so onViewChanged re-runs
     * on every call and rebinds every field.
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
