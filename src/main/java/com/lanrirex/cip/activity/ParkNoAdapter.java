/*
 * Backs the space list of the space-number screen with its dataList of ParkingRecord. Because each
 * call reads the list live, ParkNoResultCallback only swaps the list and calls
 * notifyDataSetChanged.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingRecord;

/**
 * Lists the spaces found: a 1-based index, the area and the address.
 */
class ParkNoAdapter extends BaseAdapter {

	final FindCarAndGuide_ParkingNoEditActivity activity;

	ParkNoAdapter(FindCarAndGuide_ParkingNoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null dataList (before any answer, or after a failed one) shows an empty list instead
		// of throwing.
		return activity.dataList != null ? activity.dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No null check; this is reached only for positions below getCount.
		return activity.dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated against the parent without attaching it, so the layout's
			// parameters apply.
			convertView = LayoutInflater.from(activity).inflate(R.layout.find_car_guide_parkingno_edit_list_item, parent, false);
		}
		ParkingRecord place = (ParkingRecord) activity.dataList.get(position);
		((TextView) convertView.findViewById(R.id.list_item_index)).setText(String.valueOf(position + 1));
		((TextView) convertView.findViewById(R.id.list_item_name)).setText(place.getArea() + " " + place.getParkNo());
		((TextView) convertView.findViewById(R.id.list_item_address)).setText(place.getAddr());
		return convertView;
	}
}
