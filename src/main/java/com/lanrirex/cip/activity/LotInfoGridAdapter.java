/*
 * Backs the lot information grid with the screen's lotInfo maps, one row per area. It reads
 * activity.lotInfo on every call, so notifyDataSetChanged is enough after LotInfoCallback replaces
 * it.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.RealTimeEntry;

/**
 *@描述:ParkingLotCurrentInfoActivity的实时信息表格：每个区域的名称和空余车位数
 */
class LotInfoGridAdapter extends BaseAdapter {

	final ParkingLotCurrentInfoActivity activity;
	private final LayoutInflater inflater;

	LotInfoGridAdapter(ParkingLotCurrentInfoActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// The grid reports zero rows until lotInfo arrives, so it can be bound before the request
		// finishes.
		return activity.lotInfo != null ? activity.lotInfo.getMaps().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No null check is made here. This is safe only for positions below getCount, which is 0
		// while lotInfo is null.
		return activity.lotInfo.getMaps().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused as they are; only new rows are inflated.
			convertView = inflater.inflate(R.layout.realtime_list_item, null);
		}
		RealTimeEntry entry = (RealTimeEntry) getItem(position);
		((TextView) convertView.findViewById(R.id.titleTv)).setText(entry.mapName + ":");
		((TextView) convertView.findViewById(R.id.valueTv)).setText(entry.count);
		return convertView;
	}
}
