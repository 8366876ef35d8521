/*
 * Clips the image to a rounded rectangle the size of the view before the normal ImageView drawing
 * runs, so anything past the corners is cut off.
 */
package com.lanrirex.cip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn inside rounded corners.
 */
public class RoundedImageView extends ImageView {
	private final Path clip = new Path();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is 8 density-independent pixels, so a density of 2.0 gives 16 pixels; the
		// path is reset first because it is reused on every draw.
		float radius = getResources().getDisplayMetrics().density * 8;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
