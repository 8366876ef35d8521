/*
 * Builds the rows of the nearby parking list from the activity's parkingList, rebinding recycled
 * rows through a ParkingLotViewHolder kept in each row's tag. A row shows the lot's image, name,
 * address and open state. Bit flags in the lot pick the space badge, the reservation label and the
 * row tint. The navigate button gets an ExpandToggleListener that opens the detail panel, and the
 * reservation label gets a ComingSoonClickListener.
 */
package com.lanrirex.cip.activity;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingLotItem;
import com.lanrirex.cip.util.CommonUtils;
import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;

class NearbyParkingAdapter extends BaseAdapter {

	final AmbitusNavigationListActivity activity;
	private LayoutInflater inflater;

	/**
	 * The same listener is passed to every image load from this adapter.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener();

	/**
	 * 构造函数
	 */
	public NearbyParkingAdapter(AmbitusNavigationListActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show before data arrives.
		return activity.parkingList != null ? activity.parkingList.size() : 0;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ParkingLotViewHolder holder;
		View view = convertView;
		// Views are inflated and looked up only for a new row; a recycled row brings its holder in
		// the tag, so each value below must be set on every pass to overwrite what another lot
		// left.
		if (convertView == null) {
			holder = new ParkingLotViewHolder(this);
			view = inflater.inflate(R.layout.nearby_car_item, null);
			holder.avatarImage = (RoundedImageView) view.findViewById(R.id.avatar);
			holder.nameText = (MarqueeTextView) view.findViewById(R.id.parking_name);
			holder.addressText = (MarqueeTextView) view.findViewById(R.id.parking_address);
			holder.statusText = (TextView) view.findViewById(R.id.open_status);
			holder.navigateButton = (Button) view.findViewById(R.id.navigate_button);
			holder.spaceCountText = (TextView) view.findViewById(R.id.available_space);
			holder.detailLayout = (RelativeLayout) view.findViewById(R.id.detail_rl);
			holder.priceText = (TextView) view.findViewById(R.id.price_value);
			holder.timeText = (TextView) view.findViewById(R.id.open_time);
			holder.durationText = (TextView) view.findViewById(R.id.parking_time);
			holder.reserveText = (TextView) view.findViewById(R.id.online_reservations);
			
			holder.navigateButton.setText(Html.fromHtml("<U>" + activity.getResources().getString(R.string.navigate) + "</U>"));
			view.setTag(holder);
		} else {
			holder = (ParkingLotViewHolder) view.getTag();
		}
		// A new toggle is attached on each bind, tied to this row view, and its expanded state
		// starts false.
		holder.navigateButton.setOnClickListener(new ExpandToggleListener(this, view));
		ParkingLotItem curLotItem = (ParkingLotItem) activity.parkingList.get(position);

		// getFeeRule() must be non-null because equals is called on it. A fee rule of "1" hides
		// the open-state label and "0" shows it; any other value keeps the visibility the recycled
		// row had.
		if (curLotItem != null) {
			// 缩略图
			activity.imageLoader.displayImage(curLotItem.getLotImage(),
					holder.avatarImage, activity.appInstance.displayOptions,
					imageListener);
			// 名称
			holder.nameText.setText(curLotItem.getLotName());
			// 地址
			holder.addressText.setText(curLotItem.getLotAddr());
			// 开放状态
			if (curLotItem.getFeeRule().equals("1")) {
				holder.statusText.setVisibility(View.GONE);
			} else if (curLotItem.getFeeRule().equals("0")) {
				holder.statusText.setVisibility(View.VISIBLE);
			}
			Log.i("车场名称",holder.nameText.getText().toString());
			// Bit 0 of the function flag gates live data. When it is clear, the row shows the
			// no-info badge and hides reservation. When it is set, bit 3 shows reservation and bit
			// 1 chooses between the space count and no-info.
			if (CommonUtils.hasBitFlag(curLotItem.getFuncFlag(), 0)) {
				//有效
				if(CommonUtils.hasBitFlag(curLotItem.getFuncFlag(), 3)){
					holder.reserveText.setVisibility(View.VISIBLE);
					holder.reserveText.setOnClickListener(new ComingSoonClickListener(this));
				}else{
					holder.reserveText.setVisibility(View.GONE);
				}
				// When bit 1 is set, getCount() must parse as an integer or parseInt throws. Zero or
				// less shows the no-space badge and tints the row.
				if(CommonUtils.hasBitFlag(curLotItem.getFuncFlag(), 1))
				{
					//显示信息
				if(Integer.parseInt(curLotItem.getCount()) <=0 ) {
					holder.spaceCountText.setBackgroundResource(R.drawable.circle_zero);
					holder.spaceCountText.setText(activity.getResources().getString(
							R.string.no_space));
					view.setBackgroundResource(R.color.no_space_bg);
				}else{
					// 车位数量
					holder.spaceCountText.setText(curLotItem.getCount());
					holder.spaceCountText.setBackgroundResource(R.drawable.circle_normal);
					// Setting the background to 0 removes a tint left on a recycled row, so a row
					// bound first with count "0" and then with "5" loses the tint here.
					view.setBackgroundResource(0);
				}
				}else
				{
					holder.spaceCountText.setText(activity.getResources().getString(
							R.string.no_info));
					holder.spaceCountText.setBackgroundResource(R.drawable.circle_normal);
					view.setBackgroundResource(0);
				}
			} else {
				// 无信息
				holder.spaceCountText.setText(activity.getResources().getString(
						R.string.no_info));
				holder.spaceCountText.setBackgroundResource(R.drawable.circle_normal);
				view.setBackgroundResource(0);
				holder.reserveText.setVisibility(View.GONE);
			}

			// 车位单价
			holder.priceText.setText(curLotItem.getFeeRule());
			// 营业时间
			holder.timeText.setText(curLotItem.getWorkTime());
			// 限制时间
			holder.durationText.setText(curLotItem.getIsFree());

			
		}

		return view;
	}

}
