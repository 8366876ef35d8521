/*
 * Backs the parking-space search list with activity.results, which
 * FindVehicleSeekPlateNumberCallback replaces before it calls notifyDataSetChanged. Taps are
 * resolved by the item listener, which reads results at the tapped position.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.ParkingRecord;
import com.lanrirex.cip.view.MarqueeTextView;

/**
 * List adapter over activity.results (ParkingRecords). Each row shows a 1-based index, the space's
 * number and its address.
 */
class PlateResultAdapter extends BaseAdapter
{
  final FindVehicleSeekPlateNumberActivity activity;
  private LayoutInflater inflater;

  public PlateResultAdapter(FindVehicleSeekPlateNumberActivity activity)
  {
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getCount()
  {
    // Null results, as before any search or after a null parse, count as zero rows, so the list is
    // empty rather than throwing.
    if (this.activity.results != null)
      return this.activity.results.size();
    return 0;
  }

  @Override
  public Object getItem(int position)
  {
    // getItem returns the position, not the ParkingRecord; callers read results themselves.
    return position;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    PlateResultViewHolder holder;
    // A fresh row is inflated, its three views are looked up once, and the holder is stored as the
    // row's tag. Recycled rows take the holder back from the tag and skip findViewById.
    if (convertView == null)
    {
      holder = new PlateResultViewHolder(this);
      convertView = this.inflater.inflate(R.layout.find_car_guide_parkingno_edit_list_item, null);
      holder.indexText = (TextView)convertView.findViewById(R.id.list_item_index);
      holder.nameText = (MarqueeTextView)convertView.findViewById(R.id.list_item_name);
      holder.addressText = (MarqueeTextView)convertView.findViewById(R.id.list_item_address);
      convertView.setTag(holder);
    }
    else
    {
      holder = (PlateResultViewHolder)convertView.getTag();
    }
    ParkingRecord record = (ParkingRecord)this.activity.results.get(position);
    // A null record leaves a recycled row showing its previous text. The index is position plus
    // one, so the first row reads 1.
    if (record != null)
    {
      holder.indexText.setText(String.valueOf(1 + position));
      holder.nameText.setText(record.getParkNo());
      holder.addressText.setText(record.getAddr());
    }
    return convertView;
  }

  @Override
  public boolean isEnabled(int position)
  {
    return super.isEnabled(position);
  }
}
