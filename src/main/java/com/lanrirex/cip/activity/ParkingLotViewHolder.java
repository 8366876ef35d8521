/*
 * Holds the views of one nearby parking row so NearbyParkingAdapter can rebind a recycled row
 * without looking them up again. Each view field is filled once when the row is inflated.
 * ExpandToggleListener reads detailLayout from this holder.
 */
package com.lanrirex.cip.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;

/**
 * 这是附近界面的ListView元素的视图持有者
 * 
 */
class ParkingLotViewHolder {
	final NearbyParkingAdapter adapter;

	ParkingLotViewHolder(NearbyParkingAdapter adapter) {
		this.adapter = adapter;
	}

	public RoundedImageView avatarImage;
	public MarqueeTextView nameText;
	public MarqueeTextView addressText;
	public TextView statusText;
	public TextView spaceCountText;
	public Button navigateButton;
	public RelativeLayout detailLayout;

	public TextView durationText;
	public TextView priceText;
	public TextView timeText;
	public TextView reserveText;
}
