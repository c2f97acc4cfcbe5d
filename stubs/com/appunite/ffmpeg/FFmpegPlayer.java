// Stand-in for AndroidFFmpeg's FFmpegPlayer (a native decoder, not to be had), with the short method
// names the app's code uses: a(listener), a(url, options, audio, subtitle) to open a source,
// a(us) to seek, c() pause, d() resume, b() stop. It decodes nothing: opening a source reports it
// loaded with no streams (or an error when there is no url), and each call answers the listener on
// the main thread as the player does.
package com.appunite.ffmpeg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class FFmpegPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private c listener;
    private String url;
    private boolean stopped;

    public FFmpegPlayer(a_2 display, Activity activity) {
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String url, Map<String, String> options, int audioStream, int subtitleStream) {
        this.url = url;
        stopped = false;
        final b error = url == null || url.length() == 0 ? new b("no data source") : null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.a(error, error == null ? new l[0] : null);
            }
        });
    }

    public void a(long positionUs) {
        final long position = positionUs;
        post(new Runnable() {
            @Override
            public void run() {
                listener.a(position, 0, false);
            }
        });
    }

    public void c() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.b();
            }
        });
    }

    public void d() {
        if (url == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }

    public void b() {
        stopped = true;
    }

    private void post(final Runnable call) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && listener != null) {
                    call.run();
                }
            }
        });
    }
}
