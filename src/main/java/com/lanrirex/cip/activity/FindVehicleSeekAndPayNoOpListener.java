/*
 * Dialog click listener whose onClick ignores both the dialog and the button pressed. The activity
 * reference is stored but never read.
 */
package com.lanrirex.cip.activity;

import android.content.DialogInterface;

class FindVehicleSeekAndPayNoOpListener
  implements DialogInterface.OnClickListener
{
  final FindVehicleSeekAndPayActivity activity;

  FindVehicleSeekAndPayNoOpListener(FindVehicleSeekAndPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
