// Stand-in for AndroidFFmpeg's FFmpegStreamInfo (named l in the app's code): one stream of a source.
// a() stream number, b() language, c() media type, d() metadata.
package com.appunite.ffmpeg;

import java.util.Locale;
import java.util.Map;

public class l {

    private final int streamNumber;
    private final Locale language;
    private final m_2 mediaType;
    private final Map<String, String> metadata;

    public l(int streamNumber, Locale language, m_2 mediaType, Map<String, String> metadata) {
        this.streamNumber = streamNumber;
        this.language = language;
        this.mediaType = mediaType;
        this.metadata = metadata;
    }

    public int a() {
        return streamNumber;
    }

    public Locale b() {
        return language;
    }

    public m_2 c() {
        return mediaType;
    }

    public Map<String, String> d() {
        return metadata;
    }
}
