/*
 * Adapts the activity's lotDataList to the platform's two-line list row. It reads the list through
 * the activity on every call, so a list assigned there later shows after notifyDataSetChanged.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.entity.ParkingLotItem;

/**
 * Lists lotDataList: each row shows the lot's name and address.
 */
class ParkingLotAdapter extends BaseAdapter {

	final FindCarFindParkingLotActivity activity;

	ParkingLotAdapter(FindCarFindParkingLotActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list shows as no rows; ParkingLotResultCallback leaves it null when parsing finds
		// no lots.
		return activity.lotDataList != null ? activity.lotDataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.lotDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so a view is inflated only when none is handed back.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// position is below getCount, so the list is non-null here.
		ParkingLotItem lot = (ParkingLotItem) activity.lotDataList.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(lot.getLotName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(lot.getLotAddr());
		return convertView;
	}
}
