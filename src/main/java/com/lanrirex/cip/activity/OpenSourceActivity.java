/*
 * Shows the open-source notice page, whose only wired control is a back button handled by a
 * FinishClickListener given this activity.
 */
package com.lanrirex.cip.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import com.lanrirex.cip.R;

public class OpenSourceActivity extends Activity
{
    private ImageButton backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.open_source_page);
        
        backButton = (ImageButton) findViewById(R.id.my_scannercode_bank_back_btn);
        backButton.setOnClickListener(new FinishClickListener(this));
    }
}
