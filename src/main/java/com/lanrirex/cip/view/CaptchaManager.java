package com.lanrirex.cip.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The captcha drawn on the device: createBitmap makes a new code and draws it, getCode returns
 * the code of the last bitmap.
 */
public class CaptchaManager {
	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final int WIDTH = 120, HEIGHT = 48, LENGTH = 4;
	private static CaptchaManager instance;

	private final Random random = new Random();
	private String code = "";

	/**
	 * synchronized keeps concurrent first calls from creating two instances.
	 */
	public static synchronized CaptchaManager getInstance() {
		if (instance == null) {
			instance = new CaptchaManager();
		}
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		code = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(235, 235, 235));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// HEIGHT * 0.6 gives a 28.8-pixel text size.
		paint.setTextSize(HEIGHT * 0.6f);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			// Keeping each channel below 150 makes the text darker than the light grey background.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Characters sit in 25-pixel columns, since (120 - 20) / 4 = 25, so x is 10, 35, 60
			// and 85. The baseline lands between 33.6 and 40.6 pixels down (33.6 plus 0 to 7).
			canvas.drawText(code.substring(i, i + 1), 10 + i * (WIDTH - 20) / LENGTH, HEIGHT * 0.7f + random.nextInt(8), paint);
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 3; i++) {
			paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
			// Three random lines in colours with channels up to 199 are drawn over the text.
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
