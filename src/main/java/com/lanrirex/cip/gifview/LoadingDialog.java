/*
 * Shows a non-cancelable loading dialog built from the dismisspb layout and keeps it in one static
 * field, so a later dismiss call can close it without a reference.
 */
package com.lanrirex.cip.gifview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;

public class LoadingDialog {
    /**
     * Holds only the most recently shown dialog; showing again overwrites it, so an earlier one
     * can no longer be dismissed from here.
     */
    private static Dialog dialog;

    public static Dialog showLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.loading_dialog);
        Resources resources = context.getResources();

        // Back presses cannot close it; only dismissLoadingDialog or the returned reference can.
        dialog.setCancelable(false);
        View v = inflater.inflate(R.layout.dismisspb, null);

        View layout = v.findViewById(R.id.dialog_view);
    
        // Width is MyApplication.retryCount minus 100 and height is the gifdialog_y dimension plus
        // 10 pixels.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                MyApplication.retryCount - 100, (int) resources.getDimension(R.dimen.gifdialog_y) + 10));
        dialog.show();
        return dialog;
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
