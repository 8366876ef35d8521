package com.lanrirex.cip.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 进度条的工具类
 */
public class DialogUtil {

	private static ProgressDialog dialog;

	public static ProgressDialog showProgress(Context context, CharSequence msg) {

		// One dialog is shared across callers. A second call from the same screen reshows it and
		// ignores the new message; another screen gets a dialog of its own. The dialog's context
		// wraps the screen it was made for.
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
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
