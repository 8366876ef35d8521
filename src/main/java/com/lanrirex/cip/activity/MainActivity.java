package com.lanrirex.cip.activity;

import android.app.Activity;

/**
 * The main screen (written out by the main-screen issue).
 */
public class MainActivity extends Activity {
}
