// Stand-in for AndroidFFmpeg's FFmpegStreamInfo.CodecType (named m_2 in the app's code).
package com.appunite.ffmpeg;

public enum m_2 {
    AUDIO, SUBTITLE, VIDEO
}
