/*
 * Stand-in for the Baidu navigation SDK's screen helper: density-independent pixels to pixels.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;

public class ScreenUtil {
	public static int dip2px(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
