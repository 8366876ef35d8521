/*
 * Wraps the caller's list without copying it, so edits made through that list show after
 * notifyDataSetChanged. Cells are TextViews built in code and reused by the grid; only their text
 * and colour change per position.
 */
package com.lanrirex.cip.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The cells of a plate grid: one per slot of the list, showing its plate, or a hint to add one
 * when the slot is unused ("").
 */
public class PlateAdapter extends BaseAdapter {
	private final Context context;
	private final List plates;

	public PlateAdapter(Context context, List plates) {
		this.context = context;
		this.plates = plates;
	}

	@Override
	public int getCount() {
		return plates.size();
	}

	@Override
	public Object getItem(int position) {
		return plates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are the TextViews built below, so the cast holds.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			// This converts 12 dp to pixels; at density 2, pad is 24, giving 12 px left and right
			// and 24 px top and bottom.
			int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
			cell.setPadding(pad / 2, pad, pad / 2, pad);
			cell.setGravity(Gravity.CENTER);
			cell.setBackgroundColor(Color.rgb(232, 240, 250));
			// AbsListView params are what a grid child needs; the width fills the column.
			cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		String plate = (String) plates.get(position);
		// Only an exact "" marks an unused slot; UserInfoCallback pads with "" and
		// PlateItemListener stores trimmed text.
		boolean unused = "".equals(plate);
		cell.setText(unused ? "+ 添加车牌" : plate);
		cell.setTextColor(unused ? Color.GRAY : Color.BLACK);
		return cell;
	}
}
