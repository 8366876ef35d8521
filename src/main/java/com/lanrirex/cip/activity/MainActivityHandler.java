/*
 * Handler bound to MainActivity that overrides no method, so every message it receives is ignored.
 */
package com.lanrirex.cip.activity;

import android.os.Handler;

class MainActivityHandler extends Handler
{
  final MainActivity activity;

  MainActivityHandler(MainActivity activity)
  {
    this.activity = activity;
  }
}
