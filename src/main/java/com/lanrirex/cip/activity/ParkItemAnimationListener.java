/*
 * Runs when the scale animation on a tapped fee-lot row ends and decides from the lot's bit flags
 * whether to offer a plate search. A lot without bit 0, or without both bit 2 and bit 4, gets a
 * coming-soon toast. Any other lot opens a dialog with a plate input, a button that lists stored
 * plates, and confirm and cancel buttons, whose listeners receive this object and the lot.
 */
package com.lanrirex.cip.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.util.Preferences;

import java.util.ArrayList;
import java.util.List;

class ParkItemAnimationListener implements Animator.AnimatorListener {
	final ParkItemClickListener owner;
	private final int position;

	ParkItemAnimationListener(ParkItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The lot is read from filteredLots when the animation ends, so it is whatever sits at the
		// tapped position at that moment.
		ParkingLotItem lot = owner.activity.filteredLots.get(position);
        if (!CommonUtils.hasBitFlag(lot.getFuncFlag(), 0)) {
            Toast.makeText(owner.activity, "即将接入,敬请期待...", Toast.LENGTH_SHORT).show();
        } else {
            if (CommonUtils.hasBitFlag(lot.getFuncFlag(), 2) || CommonUtils.hasBitFlag(lot.getFuncFlag(), 4)) {
                View inputDialogView = owner.activity.getLayoutInflater().inflate(R.layout.input_plate_dialog_layout, null);
                owner.activity.plateEditText = (EditText) inputDialogView.findViewById(R.id.input_plate);
                owner.activity.plateEditText.setOnFocusChangeListener(new PlateHintFocusListener(this));
                owner.activity.queryButton = (Button) inputDialogView.findViewById(R.id.modify_button_old);
                // 获取本地存储的车牌号
                owner.activity.plateNumberNames = Preferences.getStringArray(owner.activity, "carPlateNumList");
                // Stored entries equal to the text "null" are dropped, so ["A", "null", "B"]
                // becomes ["A", "B"] for the list button. The stored array must be non-null
                // because its length is read.
                List<String> storedPlates = new ArrayList<String>();
                for (int i = 0; i < owner.activity.plateNumberNames.length; i++) {
                    if (!owner.activity.plateNumberNames[i].equals("null")) {
                        storedPlates.add(owner.activity.plateNumberNames[i]);
                    }
                }
                String[] plates = new String[storedPlates.size()];
                for (int i = 0; i < plates.length; i++) {
                    plates[i] = storedPlates.get(i);
                }
                owner.activity.queryButton.setOnClickListener(new PlateListClickListener(this, plates, lot));
                new AlertDialog.Builder(owner.activity)
                        .setTitle("请输入要查找的车牌号:")
                        .setView(inputDialogView)
                        .setPositiveButton("确定", new PlateConfirmClickListener(this, lot))
                        .setNegativeButton("取消", new PlateNoOpClickListener(this))
                        .create().show();
            } else {
                // Bit 0 set with neither bit 2 nor bit 4 also counts as not yet available.
                Toast.makeText(owner.activity, "即将接入,敬请期待...", Toast.LENGTH_SHORT).show();
            }
        }
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
