// Stand-in for AndroidFFmpeg's display (FFmpegDisplay, named a_2 in the app's code): the surface a
// FFmpegPlayer draws into. The native player is not to be had.
package com.appunite.ffmpeg;

public interface a_2 {
}
