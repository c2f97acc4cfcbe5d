// Stand-in for AndroidFFmpeg's FFmpegListener (named c in the app's code, with its short method
// names): a() resumed, b() paused, a(position, duration, finished) time update in microseconds,
// a(error, streams) data source loaded (error null on success).
package com.appunite.ffmpeg;

public interface c {

    void a();

    void b();

    void a(long currentTimeUs, long videoDurationUs, boolean isFinished);

    void a(b error, l[] streams);
}
