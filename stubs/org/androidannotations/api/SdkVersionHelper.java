// Stand-in for the AndroidAnnotations 3.x API class org.androidannotations.api.SdkVersionHelper
// (the served 3.3.2 jar clashes with the host's generic findViewById; see README).
package org.androidannotations.api;

import android.os.Build;

public final class SdkVersionHelper {

    private SdkVersionHelper() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
