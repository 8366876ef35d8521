/*
 * Supplies rows for FindVehiclePlateNumbersListActivity from its plateNumbers field, showing each
 * record's car image, plate and arrival time; a null list counts as empty. Rows are recycled
 * through a PlateNumbersViewHolder kept in the view tag.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingRecord;
import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;

class PlateNumbersAdapter extends BaseAdapter {

	final FindVehiclePlateNumbersListActivity activity;
	private LayoutInflater inflater;

	public PlateNumbersAdapter(
			FindVehiclePlateNumbersListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return activity.plateNumbers != null ? activity.plateNumbers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ParkingRecord; PlateNumberItemClickListener indexes
		// plateNumbers itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlateNumbersViewHolder holder;
		// The three views are inflated and looked up only for a fresh row; a recycled row supplies
		// them from its tag.
		if (convertView == null) {
			holder = new PlateNumbersViewHolder(this);
			convertView = inflater.inflate(
					R.layout.activity_takephotolog_item, null);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.avatar);
			holder.plateView = (MarqueeTextView) convertView
					.findViewById(R.id.plateNumber);
			holder.timeView = (MarqueeTextView) convertView
					.findViewById(R.id.parkingtime);

			convertView.setTag(holder);
		} else {
			holder = (PlateNumbersViewHolder) convertView.getTag();
		}

		ParkingRecord plateNumberItem = activity.plateNumbers
				.get(position);
		if (plateNumberItem != null) {
			// No loading listener is passed here, unlike in FeesParkListAdapter, so
			// FeesParkFadeInImageListener's fade-in never runs for these images.
			activity.imageLoader.displayImage(plateNumberItem.getCarImage(), holder.avatar,
					activity.application.displayOptions);
			holder.plateView.setText(plateNumberItem.getCarPlateNum());
			holder.timeView.setText(plateNumberItem.getComeTime());
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}	
	
}
