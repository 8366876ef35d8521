/*
 * On click, lists the plates in a picker whose taps go to PlateItemClickListener, but only if the
 * activity's plateNumberNames[0] is non-empty; otherwise a toast asks for manual entry on a first
 * query. The check reads that field, not the plates array passed in.
 */
package com.lanrirex.cip.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingLotItem;

class PlateListClickListener implements View.OnClickListener {

	final ParkItemAnimationListener outer;
	private final String[] plates;
	private final ParkingLotItem lot;

	PlateListClickListener(
			ParkItemAnimationListener outer,
			String[] plates, ParkingLotItem lot) {
		this.outer = outer;
		this.plates = plates;
		this.lot = lot;
	}

	@Override
	public void onClick(View v) {
		if (!outer.owner.activity.plateNumberNames[0].equals("")){
			new AlertDialog.Builder(outer.owner.activity)
			.setTitle("请点击选择")
			.setItems(plates, new PlateItemClickListener(this, plates, lot)).show();
		}else {
			Toast.makeText(outer.owner.activity, "初次查询请手动输入", Toast.LENGTH_SHORT).show();
		}
	}

}
