/*
 * Opens the route view for a tapped search result. It reads the ParkingRecord at the tapped
 * position and shows its space number in a toast. It then starts FindVehicleCircuitActivity,
 * passing routeUrl followed by the record's address in the URL_ extra.
 */
package com.lanrirex.cip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanrirex.cip.entity.ParkingRecord;

class FindVehicleSeekPlateNumberItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FindVehicleSeekPlateNumberActivity activity;

  FindVehicleSeekPlateNumberItemClickListener(FindVehicleSeekPlateNumberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes activity.results directly, so the list and the adapter must stay in step.
    System.out.println("position>>>" + ((ParkingRecord)this.activity.results.get(position)).getParkNo());
    Toast.makeText(this.activity, ((ParkingRecord)this.activity.results.get(position)).getParkNo(), Toast.LENGTH_LONG).show();
    Intent intent = new Intent(this.activity, FindVehicleCircuitActivity.class);
    // The address is appended unencoded, directly after routeUrl, so the extra is exactly their
    // concatenation. A null address adds the text null.
    String url = this.activity.routeUrl + ((ParkingRecord)this.activity.results.get(position)).getAddr();
    intent.putExtra("URL_", url);
    System.out.println("URL>>>>>" + this.activity.routeUrl + ((ParkingRecord)this.activity.results.get(position)).getAddr());
    this.activity.startActivity(intent);
  }
}
