/*
 * Handles the real-time info screen's back button and expand toggle. The expanded flag is shared
 * with RealTimeListAdapter, which forces it to true whenever the list has two rows or fewer.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

/**
 *@描述:ParkingRealTimeMessageActivity页面按钮事件监听器
 */
class RealTimeClickListener implements View.OnClickListener{

	final ParkingRealTimeMessageActivity activity;
	public boolean expanded;

	 RealTimeClickListener(ParkingRealTimeMessageActivity activity) {
		this.activity = activity;
		expanded = false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.realtimeinfo_backBtn:
				activity.finish();
				break;
			case R.id.expandButton:
				// With two rows or fewer the toggle does nothing, because the adapter keeps the
				// section open. With more rows, each click swaps the arrow icon and the section's
				// visibility.
				if(activity.adapter.getCount() > 2){
					if(expanded){
						activity.expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.details_nav_down, 0);
						activity.expandLayout.setVisibility(View.GONE);
						expanded = false;
					}else{
						activity.expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.details_nav_up, 0);
						activity.expandLayout.setVisibility(View.VISIBLE);
						expanded = true;
					}
				}
				break;
		}
	}

}
