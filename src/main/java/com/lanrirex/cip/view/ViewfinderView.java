/*
 * Draws a scanning viewfinder with a centred square whose side is three fifths of the view's
 * shorter edge. Four half-transparent rectangles dim the area around the square, and the square
 * itself is outlined in green.
 */
package com.lanrirex.cip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描取景框：中间的方框之外压暗，方框画绿色边
 */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With integer division, a 1080×1920 view gives side 1080*3/5 = 648, so left =
		// (1080-648)/2 = 216 and top = (1920-648)/2 = 636.
		int width = getWidth(), height = getHeight(), side = Math.min(width, height) * 3 / 5;
		int left = (width - side) / 2, top = (height - side) / 2;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x80000000);
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top + side, width, height, paint);
		canvas.drawRect(0, top, left, top + side, paint);
		canvas.drawRect(left + side, top, width, top + side, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(0xff00cc00);
		canvas.drawRect(left, top, left + side, top + side, paint);
	}

	/**
	 * Only schedules a redraw; onDraw recomputes the square from the current size each time.
	 */
	public void drawViewfinder() {
		invalidate();
	}
}
