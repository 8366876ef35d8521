/*
 * Holds the four views of one fee-lot row, so FeesParkListAdapter.getView gets them from the row
 * tag instead of calling findViewById again.
 */
package com.lanrirex.cip.activity;

import android.widget.TextView;

import com.lanrirex.cip.view.MarqueeTextView;
import com.lanrirex.cip.view.RoundedImageView;

class FeesParkViewHolder {

	final FeesParkListAdapter adapter;

	FeesParkViewHolder(FeesParkListAdapter adapter) {
		this.adapter = adapter;
	}

	public	RoundedImageView avatar;
	public	MarqueeTextView titleView;
	public	MarqueeTextView subtitleView;
	public	TextView statusView;

}
