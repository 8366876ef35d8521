/*
 * Caches the title and value text views of one real-time row for reuse by RealTimeListAdapter.
 */
package com.lanrirex.cip.activity;

import android.widget.TextView;

/**
 *@描述:维护实时信息界面显示内容列表
 */
class RealTimeViewHolder {
	final RealTimeListAdapter adapter;
	public TextView titleView, valueView;
	RealTimeViewHolder(RealTimeListAdapter adapter) {
		this.adapter = adapter;
	}
}
