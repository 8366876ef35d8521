/*
 * Handles taps on the fee parking list. From Ice Cream Sandwich on, the row swells to 1.5 times
 * its size and back, and ParkItemAnimationListener makes the plate search decision when that ends.
 * On older systems the same decision runs at once here, using the Input listener classes instead.
 * In both paths the lot needs bit 0 plus bit 2 or 4 for the plate dialog; otherwise a coming-soon
 * toast appears.
 */
package com.lanrirex.cip.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrirex.cip.MyApplication;
import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import java.util.ArrayList;
import java.util.List;

class ParkItemClickListener implements AdapterView.OnItemClickListener {
	final FindVehicleFeesParkListActivity activity;

	ParkItemClickListener(FindVehicleFeesParkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (MyApplication.sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 列表项点击添加动画效果
			ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.5f, 1.0f);
			ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.5f, 1.0f);
			// 两个缩放动画同时播放
			AnimatorSet animSet = new AnimatorSet();
			// Both scales share the keyframes 1.0, 1.5 and 1.0, so the row grows and shrinks back
			// on both axes together.
			animSet.play(animScaleY).with(animScaleX);
			animSet.start();
			// The listener is attached just after start, and the row's action waits for the
			// animation's end event rather than running on the tap.
			animSet.addListener(new ParkItemAnimationListener(this, position));
		} else {
            // Without animation, the lot at the tapped position is read immediately.
            ParkingLotItem lot = activity.filteredLots.get(position);
            if (!CommonUtils.hasBitFlag(lot.getFuncFlag(), 0)) {
                Toast.makeText(activity, "即将接入,敬请期待...", Toast.LENGTH_SHORT).show();
            } else {
                if (CommonUtils.hasBitFlag(lot.getFuncFlag(), 2) || CommonUtils.hasBitFlag(lot.getFuncFlag(), 4)) {
                    View inputDialogView = activity.getLayoutInflater().inflate(R.layout.input_plate_dialog_layout, null);
                    activity.plateEditText = (EditText) inputDialogView.findViewById(R.id.input_plate);
                    activity.plateEditText.setOnFocusChangeListener(new InputHintFocusListener(this));
                    activity.queryButton = (Button) inputDialogView.findViewById(R.id.modify_button_old);
                    // 获取本地存储的车牌号
                    activity.plateNumberNames = Preferences.getStringArray(activity, "carPlateNumList");
                    // Entries stored as the text "null" are skipped, so ["A", "null"] yields only
                    // ["A"] for the list button. The stored array must not be null.
                    List<String> storedPlates = new ArrayList<String>();
                    for (int i = 0; i < activity.plateNumberNames.length; i++) {
                        if (!activity.plateNumberNames[i].equals("null")) {
                            storedPlates.add(activity.plateNumberNames[i]);
                        }
                    }
                    String[] plates = new String[storedPlates.size()];
                    for (int i = 0; i < plates.length; i++) {
                        plates[i] = storedPlates.get(i);
                    }
                    activity.queryButton.setOnClickListener(new InputListClickListener(this, plates, lot));
                    new AlertDialog.Builder(activity)
                            .setTitle("请输入要查找的车牌号:")
                            .setView(inputDialogView)
                            .setPositiveButton("确定", new InputConfirmClickListener(this, lot))
                            .setNegativeButton("取消", new InputNoOpClickListener(this))
                            .create().show();
                } else {
                    Toast.makeText(activity, "即将接入,敬请期待...", Toast.LENGTH_SHORT).show();
                }
            }
        }
	}
}
