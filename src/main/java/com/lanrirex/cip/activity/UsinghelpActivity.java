/*
 * Help screen whose only control, the back button, is wired in onCreate to a
 * UsingHelpClickListener built with this activity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.lanrirex.cip.R;

public class UsinghelpActivity extends Activity {
	private ImageButton backButton;
	
	private View.OnClickListener backClickListener = new UsingHelpClickListener(
			this);
	
	@Override
	 protected void  onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 super.setContentView(R.layout.activity_usinghelp);
	 // The button is looked up after setContentView, because before it findViewById would find
	 // nothing.
	 backButton = (ImageButton) findViewById(R.id.help_back);
	 backButton.setOnClickListener(backClickListener);
	 
	 }
}
