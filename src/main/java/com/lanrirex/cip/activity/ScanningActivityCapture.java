/*
 * Scans one code with the camera and, for non-empty text, returns it to the caller under the
 * result extra with RESULT_OK, then finishes. The camera opens once the preview surface exists,
 * either directly in onResume or later from surfaceCreated, and a CaptureActivityHandler is
 * created to drive decoding. onPause stops that handler and closes the camera. hasSurface links
 * the surface callbacks to onResume so the camera opens exactly once per surface.
 * handleDecodeResult is the entry point for decoded results, and it plays a beep and vibration
 * first.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivityHandler;
import com.google.zxing.client.android.InactivityTimer;
import com.lanrirex.cip.R;
import com.lanrirex.cip.view.CameraController;
import com.lanrirex.cip.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 实现二维码扫描（单次调用调用扫描）
 * 
 */
public class ScanningActivityCapture extends Activity implements SurfaceHolder.Callback
{
	/**
	 * 扫描类变量定义
	 */
	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private ImageButton backButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanning_page);
		// 初始化 CameraController
		CameraController.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		backButton = (ImageButton) findViewById(R.id.scanning_back_btn);
		backButton.setOnClickListener(clickListener);
		// Stays false until surfaceCreated, and onResume uses it to choose between opening the
		// camera at once and waiting.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}
	private View.OnClickListener clickListener = new ScanningClickListener(this);
	@Override
	protected void onResume()
	{
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface)
		{
			// activity在paused时但不会stopped,因此surface仍旧存在,
			// surfaceCreated()不会调用,因此在这里初始化camera.
			initCamera(surfaceHolder);
		} else
		{
			// surface还没有创建好,添加Callback监听,等待创建完成
			surfaceHolder.addCallback(this);
			// Push buffers are required for camera preview surfaces on older Android versions.
			// Newer versions set this automatically.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is allowed only in normal ringer mode. Silent or vibrate mode turns it off for
		// this resume, though a player made earlier is kept.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		{
			playBeep = false;
		}
		// Does nothing when playBeep is false or a player already exists.
		initBeepSound();
		// Vibration is turned on at every resume, whatever the ringer mode.
		vibrate = true;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// Decoding is stopped before the camera closes. Clearing the handler lets initCamera
		// create a fresh one on the next resume.
		if (captureHandler != null)
		{
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraController.get().closeCamera();

	}
	@Override
	protected void onDestroy()
	{
		// The timer and player are released only here. Nulling the player keeps it from being
		// reused after release.
		inactivityTimer.shutdown();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	private void initCamera(SurfaceHolder surfaceHolder)
	{
		// Camera.open reports an unavailable camera or a missing permission as a RuntimeException.
		// Either failure shows the same toast and returns without creating a handler, so no
		// decoding starts.
		try
		{
			CameraController.get().openCamera(surfaceHolder);
		} catch (IOException ioe)
		{
			Toast.makeText(this, "相机打开失败,请检查相机权限", Toast.LENGTH_LONG).show();
			return;
		} catch (RuntimeException e)
		{
			Toast.makeText(this, "相机打开失败,请检查相机权限", Toast.LENGTH_LONG).show();
			return;
		}
		// Keeps an existing handler, so calling this again does not start a second decoding loop.
		if (captureHandler == null)
		{
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{

	}
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Guards against a repeated callback reopening the camera.
		if (!hasSurface)
		{
			hasSurface = true;
			initCamera(holder);
		}
	}
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// After this, the next onResume registers the callback again and waits for a new surface.
		hasSurface = false;
	}
	public ViewfinderView getViewfinderView()
	{
		return viewfinderView;
	}
	/**
	 * Returns null while paused or when the camera failed to open.
	 */
	public Handler getHandler()
	{
		return captureHandler;
	}
	public void drawViewfinder()
	{
		viewfinderView.drawViewfinder();
	}
	public void handleDecodeResult(Result result)
	{
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String text = result.getText();
		// For empty text, no result is set, so the caller receives the default RESULT_CANCELED.
		if (text.equals(""))
		{
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		} else
		{
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", text);
			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
		}
		this.finish();
	}
	private void initBeepSound()
	{
		// Creates the player once, loads the raw beep resource and prepares it, so
		// playBeepAndVibrate can start it immediately.
		if (playBeep && mediaPlayer == null)
		{
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try
			{
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at 10% of full volume on both channels.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e)
			{
				// With no player, playBeepAndVibrate skips the beep but still vibrates.
				mediaPlayer = null;
			}
		}
	}
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(
			this);
	private void playBeepAndVibrate()
	{
		if (playBeep && mediaPlayer != null)
		{
			mediaPlayer.start();
		}
		if (vibrate)
		{
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 ms.
			vibrator.vibrate(200);
		}
	}
}
