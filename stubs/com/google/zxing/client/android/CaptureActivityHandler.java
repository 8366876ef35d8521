package com.google.zxing.client.android;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanrirex.cip.activity.ScanningActivityCapture;
import com.lanrirex.cip.view.CameraController;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for ZXing's capture handler (unpublished; the camera is a device). It asks
 * CameraController for preview frames (NV21), decodes each with zxing core and hands the first
 * Result to ScanningActivityCapture.handleDecodeResult; a frame without a code asks for the next.
 */
public final class CaptureActivityHandler extends Handler {

	private static final int FRAME = 1;

	private final ScanningActivityCapture activity;

	private final MultiFormatReader reader = new MultiFormatReader();

	private boolean running = true;

	public CaptureActivityHandler(ScanningActivityCapture activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		activity.drawViewfinder();
		CameraController.get().requestPreviewFrame(this, FRAME);
	}

	@Override
	public void handleMessage(Message message) {
		if (!running || message.what != FRAME) {
			return;
		}
		// Decodes on this handler's thread, unlike ZXing's app, which uses a separate decode
		// thread.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, message.arg1,
				message.arg2, 0, 0, message.arg1, message.arg2, false);
		Result result;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			CameraController.get().requestPreviewFrame(this, FRAME);
			return;
		} finally {
			reader.reset();
		}
		running = false;
		activity.handleDecodeResult(result);
	}

	/** Stops decoding; the screen calls it as it pauses. */
	public void quitSynchronously() {
		// Unlike ZXing's, this stops no camera preview.
		running = false;
		removeMessages(FRAME);
	}
}
