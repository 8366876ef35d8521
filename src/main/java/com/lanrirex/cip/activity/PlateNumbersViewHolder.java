/*
 * Caches one record row's image, plate and time views, so PlateNumbersAdapter can reuse them
 * through the row tag.
 */
package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;

class PlateNumbersViewHolder {

	final PlateNumbersAdapter adapter;

	PlateNumbersViewHolder(PlateNumbersAdapter adapter) {
		this.adapter = adapter;
	}

	public RoundedImageView avatar;

	public MarqueeTextView plateView;

	public MarqueeTextView timeView;
	
}
