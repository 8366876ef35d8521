/*
 * Handles the lot information screen's two controls: back closes the screen, and the details
 * control shows or hides the lot map image.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

/**
 *@描述:ParkingLotCurrentInfoActivity页面按钮事件监听器：返回，展开/收起车场地图
 */
class ButtonClickListener implements View.OnClickListener {

	final ParkingLotCurrentInfoActivity activity;

	ButtonClickListener(ParkingLotCurrentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lot_info_back:
			activity.finish();
			break;
		case R.id.navigation_lot_info:
			// Any state other than VISIBLE (GONE or INVISIBLE) counts as collapsed, so the tap
			// expands it.
			boolean expand = activity.lotImage.getVisibility() != View.VISIBLE;
			activity.lotImage.setVisibility(expand ? View.VISIBLE : View.GONE);
			// Only the right-hand drawable is set: an up arrow while the map is expanded, a down
			// arrow while it is collapsed.
			activity.detailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					expand ? R.drawable.details_nav_up : R.drawable.details_nav_down, 0);
			break;
		}
	}
}
