// Stand-in for the AMap SDK's com.amap.api.location.AMapLocationClient (the device's positioning,
// not to be had). The device's position is what a test sets with setDeviceLocation; startLocation
// reports it on the main thread, or, when none is set, a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Error code of a fix that failed because the device has no position. */
    public static final int ERROR_NO_POSITION = 12;

    private static AMapLocation deviceLocation;

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    /** Sets where the device is; null means it has no position. */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location;
    }

    /** The position this device last reported, or null. */
    public static AMapLocation getLastKnownLocation() {
        return deviceLocation;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location = deviceLocation;
                if (location == null) {
                    location = new AMapLocation("");
                    location.setErrorCode(ERROR_NO_POSITION);
                    location.setErrorInfo("no position");
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
