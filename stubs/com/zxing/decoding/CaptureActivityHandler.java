// Stand-in for the ZXing Android sample's com.zxing.decoding.CaptureActivityHandler: the handler of
// the capture screen's decoding. With no camera frames to decode, it only passes on a decoded
// Result that reaches it as a message's obj to MipcaActivityCapture.handleDecode.
package com.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zxing.view.MipcaActivityCapture;

import java.util.Vector;

public final class CaptureActivityHandler extends Handler {

    private final MipcaActivityCapture activity;
    private boolean running = true;

    public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
            String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (running && message.obj instanceof Result) {
            activity.handleDecode((Result) message.obj, null);
        }
    }

    public void restartPreviewAndDecode() {
        running = true;
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        removeCallbacksAndMessages(null);
    }
}
