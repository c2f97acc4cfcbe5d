// Stand-in for AndroidFFmpeg's FFmpegError (named b in the app's code): why a source failed to open.
package com.appunite.ffmpeg;

public class b extends Exception {

    public b(String message) {
        super(message);
    }
}
