/*
 * Routes MainActivity's menu clicks by view id. navigation_button and function_list_button both
 * toggle the menu. heartbeat_button and cheliangjiance_button start the heartbeat and business
 * timers. tingchechang_button only shows a coming-soon toast. Other ids are ignored.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.R;

class MainMenuClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.navigation_button) {
			this.activity.toggleMenu();
		} else if (v.getId() == R.id.function_list_button) {
			this.activity.toggleMenu();
		} else if (v.getId() == R.id.heartbeat_button) {
			this.activity.startHeartbeatTimer();
		} else if (v.getId() == R.id.tingchechang_button) {
			Toast.makeText(this.activity.getApplicationContext(), "欢迎使用!\n即将上线,敬请期待!",
					Toast.LENGTH_SHORT).show();
		} else if (v.getId() == R.id.cheliangjiance_button) {
			this.activity.startBusinessTimer();
		}
	}
}
