/*
 * Binds the change-password layout to the parent's fields through the AndroidAnnotations
 * view-change notifier. onCreate installs its own notifier while the parent's onCreate runs, then
 * sets the layout; every setContentView override fires onViewChanged. onViewChanged looks up the
 * views, builds the top menu around the shared handler, and attaches the text watchers and click
 * listeners.
 */
package com.renravan.android.LoginAndShare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginChangePassActivity_ extends LoginChangePassActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier only for the span of super.onCreate and then restores
        // the previous one, so the registration does not reach other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so uiHelper already exists when onViewChanged
        // uses it.
        setContentView(R.layout.login_change_pass_layout);

    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the listeners, so the view fields are bound again whenever the
        // content view is replaced.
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
        codeInput = ((EditText) hasViews.findViewById(R.id.login_verify_code_edit));
        confirmInput = ((EditText) hasViews.findViewById(R.id.login_comfirm_pass_edit));
        passwordInput = ((EditText) hasViews.findViewById(R.id.login_change_phone_pass_edit));
        layout = ((RelativeLayout) hasViews.findViewById(2131296283));
        confirmButton = (Button) hasViews.findViewById(R.id.login_confirm_pass_btn);
        resendButton = (Button) hasViews.findViewById(2131296295);
        // The top menu receives the same handler instance that the parent created.
        presenter = TopMenu.create(this, layout, handler);
        presenter.showBackButton();
        presenter.showCalendarButton();
        presenter.setTitle("密码");
        uiHelper.setStyle(2);
        // The watchers take 11 for the password field and 6 for the code field; the confirm field
        // gets no watcher.
        passwordInput.addTextChangedListener(new ChangePassTextWatcher(this,
                (11)));
        codeInput.addTextChangedListener(new ChangePassTextWatcher(this,
                (6)));
        confirmButton
                .setOnClickListener(new PhoneVerifyClickListener(this));
        resendButton.setOnClickListener(new PasswordChangeClickListener(this));
    }
}
