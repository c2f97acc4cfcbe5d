/*
 * Attaches the act_music_newtable layout for MusicNewTable and wires the footer menu, the confirm
 * button and the table list. During the parent's onCreate this activity is registered with a
 * private notifier that every setContentView overload fires. The parent has therefore read the
 * selected ids and mode and loaded the tables before onViewChanged builds the list adapter and
 * listeners.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicNewTable_ extends MusicNewTable implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set after super.onCreate so that collectTables and the intent extras are already in
        // place when onViewChanged runs.
        setContentView(R.layout.act_music_newtable);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reruns onViewChanged, rebuilding the menu, adapter and listeners.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        statusLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_footer));
        tableList = ((ListView) hasViews.findViewById(R.id.table_list));
        confirmButton = ((Button) hasViews.findViewById(R.id.confirm_button));
        nameInput = ((EditText) hasViews.findViewById(R.id.add_name));
        // The menu gets the parent's handler and 0 as its last argument, where MusicLocalFile
        // passes yearMonth.
        statusHelper = TopMenu.create(MusicNewTable_.this, statusLayout, handler, 0);
        statusHelper.showBackButton();
        // This screen shows the back and calendar buttons and no share button.
        statusHelper.showCalendarButton();
        // The confirm button's listener is built with this activity, so it can read nameInput and
        // the parent's fields.
        confirmButton.setOnClickListener(new NewTableClickListener(MusicNewTable_.this));
        // The adapter and the item listener are both built with this activity after collectTables
        // is loaded.
        tableList.setAdapter(new TableListAdapter(MusicNewTable_.this));
        tableList.setOnItemClickListener(new TableItemClickListener(MusicNewTable_.this));
    }
}
