/*
 * Lists the name and count pairs from the activity's real-time info and keeps the expandable
 * section in step with the row count. The count is read from activity.realTimeInfo on every call,
 * so the list changes when RealTimeMessageHandler calls notifyDataSetChanged after a new reply.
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
 *@描述:RealTimeListAdapter适配器
 */
class RealTimeListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	final ParkingRealTimeMessageActivity activity;
	
	public RealTimeListAdapter(ParkingRealTimeMessageActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// Zero rows while no info, or no map list, has arrived.
		return (activity.realTimeInfo != null && activity.realTimeInfo.getMaps() != null) ? activity.realTimeInfo.getMaps().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RealTimeViewHolder holder = null;
		if(convertView == null){
			holder = new RealTimeViewHolder(this);
			convertView = inflater.inflate(R.layout.realtime_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleTv);
			holder.valueView = (TextView) convertView.findViewById(R.id.valueTv);
			convertView.setTag(holder);
		}else{
			holder = (RealTimeViewHolder) convertView.getTag();
		}
		RealTimeEntry entry = (RealTimeEntry) activity.realTimeInfo.getMaps().get(position);
		if(entry != null){
			// A trailing colon is added, so mapName "Floor 1" shows as "Floor 1:".
			holder.titleView.setText(entry.mapName + ":");
			holder.valueView.setText(entry.count);
		}
		// This runs for every row drawn. With two rows or fewer, the section is forced open with
		// the up arrow and the toggle flag is set. With more rows, a collapsed state is re-applied
		// each time, and an expanded one is left as it is.
		if(activity.adapter.getCount() <= 2){
			activity.expandLayout.setVisibility(View.VISIBLE);
			activity.expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.details_nav_up, 0);
			activity.expandListener.expanded = true;
		}else if(!activity.expandListener.expanded){
			activity.expandLayout.setVisibility(View.GONE);
			activity.expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.details_nav_down, 0);
			activity.expandListener.expanded = false;
		}
		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
