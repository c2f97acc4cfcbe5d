// Stand-in for the ZXing Android sample's com.zxing.camera.CameraManager (the camera is a device,
// not to be had here): the driver opens and closes, and no preview frames ever come from it.
package com.zxing.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager cameraManager;

    private boolean open;

    private CameraManager(Context context) {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder, Handler handler) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }
}
