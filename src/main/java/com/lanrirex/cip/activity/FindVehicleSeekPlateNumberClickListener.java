/*
 * Click handler for the parking-space search screen. Back closes the activity. OK trims the
 * entered space number and shows a toast if it is empty; otherwise it passes the number, with the
 * activity's lotId, to checkParkNo.
 */
package com.lanrirex.cip.activity;

import android.view.View;
import android.widget.Toast;

import com.lanrirex.cip.R;

class FindVehicleSeekPlateNumberClickListener
  implements View.OnClickListener
{
  final FindVehicleSeekPlateNumberActivity activity;

  FindVehicleSeekPlateNumberClickListener(FindVehicleSeekPlateNumberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.come_list_back:
      this.activity.finish();
      break;
    case R.id.button_ok:
    {
      String parkNo = this.activity.parkNoEditText.getText().toString().trim();
      if (parkNo.equalsIgnoreCase(""))
      {
        Toast.makeText(this.activity, "车位号不能为空!", Toast.LENGTH_SHORT).show();
        break;
      }
      this.activity.checkParkNo(this.activity.lotId, parkNo);
      break;
    }
    default:
      break;
    }
  }
}
