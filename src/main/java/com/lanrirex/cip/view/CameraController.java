/*
 * Holds one process-wide controller that init creates and get returns; get returns null before
 * init. openCamera must run before requestPreviewFrame, which does nothing otherwise, and
 * closeCamera allows a later reopen.
 */
package com.lanrirex.cip.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开后置相机，预览显示到SurfaceHolder上，按请求把一帧预览(NV21)交给解码的Handler
 */
public final class CameraController {

	private static CameraController controller;

	Camera camera;

	public static void init(Context context) {
		// The context is unused, and repeated calls keep the first instance.
		if (controller == null) {
			controller = new CameraController();
		}
	}

	public static CameraController get() {
		return controller;
	}

	public void openCamera(SurfaceHolder holder) throws IOException {
		// An already-open camera is kept, so a second call does not attach the new holder.
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("没有可用的相机");
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		}
	}

	public void closeCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** 下一帧预览作为消息what交给handler：obj为帧数据，arg1、arg2为宽和高 */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null) {
			// This is a one-shot callback: each request delivers a single frame, so the decoder
			// must ask again for the next one.
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}
}
