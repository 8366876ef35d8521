/*
 * Reads AppState.parkingLots afresh on every call instead of holding its own copy, so a replaced
 * list shows after notifyDataSetChanged. Each row is the platform's single-text layout showing a
 * lot's business name.
 */
package com.lanrirex.cip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.AppState;
import com.lanrirex.cip.entity.ParkingLot;

/**
 * 关键字弹出列表的适配器：列出当前城市的商圈(AppState.parkingLots)。行号与AppState.parkingLots的下标一致，
 * 点击监听器按行号读取商圈名称。
 */
public class ResultAdapter extends BaseAdapter {
	private final LayoutInflater inflater;

	public ResultAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return AppState.parkingLots != null ? AppState.parkingLots.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return AppState.parkingLots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of simple_list_item_1 is itself a TextView, which the cast below relies on.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(((ParkingLot) getItem(position)).getBusinessName());
		return convertView;
	}
}
