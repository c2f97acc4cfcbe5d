/*
 * Plays the tapped queue row. It makes that row current and takes its song's cid as playId, sends
 * the play commands, then updates the title and redraws the list so the highlight moves.
 */
package com.renravan.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.sql.ActionPlayMusic;

final class PanelPlaylistItemClickListener implements AdapterView.OnItemClickListener
{
    final MusicPlayerPanel panel;

    PanelPlaylistItemClickListener(MusicPlayerPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        this.panel.currentIndex = position;
        // playId must be set before play(), which puts it into both intents.
        this.panel.playId = ((ActionPlayMusic)this.panel.playList.get(position)).getCid().longValue();
        this.panel.play();
        this.panel.updateTitle();
        this.panel.adapter.notifyDataSetChanged();
    }
}
