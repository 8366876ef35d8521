/*
 * On click, lists the given plates in a picker whose taps go to InputItemClickListener, but only
 * when the activity's plateNumberNames[0] is non-empty; otherwise a toast asks for manual entry.
 * The check reads that field, not the plates array.
 */
package com.lanrirex.cip.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingLotItem;

class InputListClickListener implements View.OnClickListener {

	final ParkItemClickListener outer;
	private final String[] plates;
	private final ParkingLotItem lot;

	InputListClickListener(
			ParkItemClickListener outer,
			String[] plates, ParkingLotItem lot) {
		this.outer = outer;
		this.plates = plates;
		this.lot = lot;
	}

	@Override
	public void onClick(View v) {
		if (!outer.activity.plateNumberNames[0].equals("")){
			new AlertDialog.Builder(outer.activity)
			.setTitle("请点击选择")
			.setItems(plates, new InputItemClickListener(this, plates, lot)).show();
		}else {
			Toast.makeText(outer.activity, "初次查询请手动输入", Toast.LENGTH_SHORT).show();
		}
	}

}
