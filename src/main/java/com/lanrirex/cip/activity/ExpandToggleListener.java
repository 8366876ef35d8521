/*
 * Toggles a list row's detail panel open and closed and swaps the button's end icon to match. The
 * row view's tag must hold the ParkingLotViewHolder that NearbyParkingAdapter.getView stores
 * there, because the panel is found through it.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Button;

import com.lanrirex.cip.R;

class ExpandToggleListener implements View.OnClickListener {
	final NearbyParkingAdapter adapter;
    private final View itemView;
    /**
     * Starts false for each new listener the adapter makes, whatever the panel's current
     * visibility.
     */
    boolean expanded;

    ExpandToggleListener(NearbyParkingAdapter adapter, View itemView) {
    	this.adapter = adapter;
        this.itemView = itemView;
        expanded = false;
    }

    @Override
    public void onClick(View v) {
        if(expanded) {
            ((Button) v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_show_expand, 0);
            ((ParkingLotViewHolder)itemView.getTag()).detailLayout.setVisibility(View.GONE);
            expanded = false;
        } else {
            ((Button) v).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_show_collapse, 0);
            ((ParkingLotViewHolder)itemView.getTag()).detailLayout.setVisibility(View.VISIBLE);
            expanded = true;
        }
    }
}
