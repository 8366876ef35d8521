package com.lanrirex.cip.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度条的工具类
 */
public class DialogUtil {

	private static ProgressDialog dialog;

	public static ProgressDialog showProgress(Context context, CharSequence msg) {

		// One dialog is shared across callers. A second call reshows it with its first context and
		// message and ignores the new ones.
		if (dialog == null) {
			dialog = ProgressDialog.show(context, "", msg);
		} else {
			dialog.show();
		}

		return dialog;
	}

	public static void dismissProgress() {
		if (dialog != null) {
			dialog.dismiss();
			// Cleared so the next show builds a dialog for the new context.
			dialog = null;
		}
	}
}
