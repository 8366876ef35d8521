/*
 * ImageView that plays an animated resource named by its src attribute through
 * android.graphics.Movie, and falls back to ordinary ImageView drawing when no Movie is decoded.
 * The constructor decodes the movie and its size, onMeasure reports that size, and onDraw keeps
 * invalidating so frames advance with uptime.
 */
package com.lanrirex.cip.gifview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanrirex.cip.R;

import java.io.IOException;
import java.io.InputStream;

public class PowerImageView extends ImageView {
	private Movie movie;

	private int movieHeight, movieWidth;

	private long startTime;

	private boolean oneShot;

	private boolean running = true;

	/**
	 * Without attributes no movie is loaded, so the view draws like a plain ImageView.
	 */
	public PowerImageView(Context context) {
		super(context);
	}

	public PowerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PowerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PowerImageView);
		int srcId = 0;
		// The src resource id is found by scanning attribute names directly rather than through
		// the styled array.
		for (int index = 0; index < attrs.getAttributeCount(); index++) {
			if (attrs.getAttributeName(index).equals("src")) {
				srcId = attrs.getAttributeResourceValue(index, 0);
			}
		}
		if (srcId != 0) {
			InputStream is = getResources().openRawResource(srcId);
			movie = Movie.decodeStream(is);
			if (movie != null) {
				oneShot = a.getBoolean(R.styleable.PowerImageView_oneShot, false);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				movieWidth = bitmap.getWidth();
				movieHeight = bitmap.getHeight();
				bitmap.recycle();
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		a.recycle();
	}

	private boolean drawFrame(Canvas canvas) {
		boolean done = false;
		long currentTime = SystemClock.uptimeMillis();
		if (startTime == 0) { // first time
			startTime = currentTime;
		}
		// A zero duration is treated as one second so the modulo below never divides by zero.
		int duration = movie.duration();
		if (duration == 0) {
			duration = 1000;
		}
		// The clock starts at the first drawn frame; with duration 800 and a frame 820 ms later,
		// relTime is 20, done is reported and startTime resets so the next frame starts from 0.
		int relTime = (int) ((currentTime - startTime) % duration);
		movie.setTime(relTime);
		movie.draw(canvas, 0, 0);
		long time = currentTime - startTime;
		if (time >= duration) {
			done = true;
			startTime = 0;
		}
		return done;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) { // image not a gif
			super.onDraw(canvas);
		} else if (oneShot) {
			boolean done = drawFrame(canvas);
			// Invalidating on every draw schedules the next frame for as long as the view is
			// drawn.
			invalidate();
		} else if (running) {
			boolean done = drawFrame(canvas);
			if (done) {
				running = true;
			}
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (movie != null) {
			setMeasuredDimension(movieWidth, movieHeight);
		}

	}

}
