/*
 * Shows a fixed short toast on the adapter's activity each time the clicked view, such as a row's
 * reservation label, is tapped.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

class ComingSoonClickListener implements View.OnClickListener {
	final NearbyParkingAdapter adapter;

    ComingSoonClickListener(NearbyParkingAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "即将开放,敬请期待", Toast.LENGTH_SHORT).show();
    }
}
