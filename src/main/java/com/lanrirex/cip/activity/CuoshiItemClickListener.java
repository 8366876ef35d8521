/*
 * Reacts to a tap on a rental list row by showing a toast that names the row's number.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class CuoshiItemClickListener implements AdapterView.OnItemClickListener {
	final CuoshiParkingActivity_new_new activity;

    CuoshiItemClickListener(CuoshiParkingActivity_new_new activity) {
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The toast counts from one, so position 0 reads as item 1 and position 4 as item 5.
        Toast.makeText(activity, "点击了第" + (position + 1) + "出租信息", Toast.LENGTH_SHORT).show();
    }
}
