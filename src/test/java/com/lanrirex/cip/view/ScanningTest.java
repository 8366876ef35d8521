/*
 * End-to-end test of scanning a code from the seek-and-pay screen. It opens that screen with type
 * "0", taps the navigate button and picks the second dialog item, which starts the capture
 * activity for a result. It then creates the preview surface and feeds frames through the shadow
 * camera. Last, it hands the capture's result back to the seek screen, whose toast must show the
 * decoded text. frame() turns a QR matrix into an NV21 preview frame.
 */
package com.lanrirex.cip.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanrirex.cip.R;
import com.lanrirex.cip.activity.FindVehicleSeekAndPayActivity;
import com.lanrirex.cip.activity.ScanningActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {

    /** A preview frame (NV21) that shows text as a QR code. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // An NV21 frame holds width*height luma bytes followed by width*height/2 interleaved
        // chroma bytes, so 640x480 gives 307200 + 153600 = 460800; only the luma part is filled.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < width * height; i++) {
            // Byte i maps to x = i % width and y = i / width; a set module becomes luma 0 (dark)
            // and every other pixel 255 (light).
            nv21[i] = (byte) (code.get(i % width, i / width) ? 0 : 255);
        }
        return nv21;
    }

    @Test
    public void scannedCodeTextComesBackToSeekAndPay() throws Exception {
        // The provider gives every data source a duration of 100 ms and no preparation delay,
        // because ShadowMediaPlayer needs media info before a data source can be set.
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo(100, 0));
        FindVehicleSeekAndPayActivity seek = Robolectric.buildActivity(FindVehicleSeekAndPayActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        seek.findViewById(R.id.navigate_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The recorded intent is reused below both to start the capture screen and to route its
        // result back.
        ShadowActivity.IntentForResult scan = shadowOf(seek).getNextStartedActivityForResult();
        ScanningActivityCapture capture = Robolectric.buildActivity(ScanningActivityCapture.class, scan.intent)
                .setup().get();
        // surfaceCreated is called directly so the capture screen opens the camera that the next
        // lines read.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        Camera camera = CameraController.get().camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An all-zero frame holds no code, so the capture screen must stay open.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(capture.isFinishing());
        // The frame is built at the preview size, so its luma plane matches the width and height
        // the decoder reads.
        shadowOf(camera).invokePreviewCallback(frame("FZ002 P-01", size.width, size.height));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
        // receiveResult passes the capture's result code and intent to the seek screen for the
        // original request.
        shadowOf(seek).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("FZ002 P-01", ShadowToast.getTextOfLatestToast());
    }
}
