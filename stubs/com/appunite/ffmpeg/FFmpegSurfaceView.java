// Stand-in for AndroidFFmpeg's FFmpegSurfaceView: the view a layout puts where the video shows.
// Nothing is decoded, so it shows nothing.
package com.appunite.ffmpeg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FFmpegSurfaceView extends SurfaceView implements a_2 {

    public FFmpegSurfaceView(Context context) {
        super(context);
    }

    public FFmpegSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFmpegSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
