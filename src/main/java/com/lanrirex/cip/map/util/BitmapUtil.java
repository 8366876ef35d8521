package com.lanrirex.cip.map.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把视图画成位图(地图弹出框用)。
 */
public class BitmapUtil {

	/**
	 * Measures and lays out the view at its own size (at least 1 x 1 pixel) and draws it into a new
	 * bitmap.
	 */
	public static Bitmap getBitmapFromView(View view) {
		// UNSPECIFIED lets the view take the size its content asks for, with no limit from a
		// parent.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// createBitmap refuses a zero width or height, so an empty view still gets 1 x 1.
		int width = Math.max(1, view.getMeasuredWidth()), height = Math.max(1, view.getMeasuredHeight());
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
