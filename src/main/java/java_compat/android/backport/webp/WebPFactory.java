/*
 * Declares JNI entry points, backed by the webpbackport native library, that decode WebP from
 * bytes or a file and encode a bitmap at a given quality.
 */
package java_compat.android.backport.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * WebP图片编码/解码的本地方法.
 */
public final class WebPFactory {

    static {
        System.loadLibrary("webpbackport");
    }

    public static native Bitmap nativeDecodeByteArray(
            byte[] data, BitmapFactory.Options opts);

    public static native byte[] nativeEncodeBitmap(
            Bitmap bitmap, int quality);

    public static native Bitmap nativeDecodeFile(
            String pathName, BitmapFactory.Options opts);

}
