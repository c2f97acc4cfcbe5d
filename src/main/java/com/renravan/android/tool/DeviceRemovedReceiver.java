/*
 * Broadcast receiver that, for any broadcast it gets, reports a device-removed exception through
 * MediaFileScanner's errorReporter, stops its searchState and logs a warning.
 */
package com.renravan.android.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// Referenced classes of package com.renravan.android.tool:
//            MediaFileScanner

final class DeviceRemovedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        MediaFileScanner.errorReporter.report(new Exception("设备移除，搜索被迫停止!"));
        MediaFileScanner.searchState.stop();
        Log.w("MultimediaFileScanner", "----->设备移除，搜索被迫停止!<-----");
    }
}
