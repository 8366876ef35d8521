/*
 * Feeds the fee-lot list of FindVehicleFeesParkListActivity. It reads rows straight from that
 * activity's filteredLots field on each call, and a null list counts as empty. Each row shows the
 * lot's picture, name and address, plus a status label whose visibility follows the lot's
 * funcFlag. Row views are recycled through a FeesParkViewHolder kept in the row's tag.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FeesParkListAdapter extends BaseAdapter {

	final FindVehicleFeesParkListActivity activity;

	public FeesParkListAdapter(
			FindVehicleFeesParkListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	private LayoutInflater inflater;
	private ImageLoadingListener imageListener = new FeesParkFadeInImageListener();

	@Override
	public int getCount() {
		return activity.filteredLots != null ? activity.filteredLots.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ParkingLotItem, so a caller that wants the lot must
		// index filteredLots.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeesParkViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is offered;
		// otherwise the holder saved in the tag supplies them.
		if (convertView == null) {
			holder = new FeesParkViewHolder(this);
			convertView = inflater.inflate(
					R.layout.activity_findparklotfeeslist_item, null);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.lot_avatar);
			holder.titleView = (MarqueeTextView) convertView
					.findViewById(R.id.lotName);
			holder.subtitleView = (MarqueeTextView) convertView
					.findViewById(R.id.lotAddr);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (FeesParkViewHolder) convertView.getTag();
		}

		ParkingLotItem lot = activity.filteredLots
				.get(position);
		if (lot != null) {
			// Both branches set the visibility, so a recycled row never keeps an old state.
			// statusView is visible when hasBitFlag(funcFlag, 0) is false, or when it is true and
			// the checks for 2 and 4 are both false; it is gone only when 0 and at least one of 2
			// or 4 hold.
			if (!CommonUtils.hasBitFlag(lot.getFuncFlag(), 0)) {
				holder.statusView.setVisibility(View.VISIBLE);
			} else {
				holder.statusView.setVisibility(View.GONE);
				if (!CommonUtils.hasBitFlag(lot.getFuncFlag(), 2)
						&& !CommonUtils.hasBitFlag(lot.getFuncFlag(), 4)) {
					holder.statusView.setVisibility(View.VISIBLE);
				}
			}
			// The row shows the lot's picture, name and address.
			activity.imageLoader.displayImage(lot.getLotImage(), holder.avatar, activity.application.displayOptions,
					imageListener);
			holder.titleView.setText(lot.getLotName());
			holder.subtitleView.setText(lot.getLotAddr());
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
