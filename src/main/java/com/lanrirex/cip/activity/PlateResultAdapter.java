package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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

  public PlateResultAdapter(FindVehicleSeekPlateNumberActivity paramFindVehicleSeekPlateNumberActivity)
  {
    this.activity = paramFindVehicleSeekPlateNumberActivity;
    this.inflater = LayoutInflater.from(paramFindVehicleSeekPlateNumberActivity);
  }

  @Override
  public int getCount()
  {
    // A null list reports zero rows, so the list can be drawn before any search returns.
    if (this.activity.results != null)
      return this.activity.results.size();
    return 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    // getItem returns the position, not the ParkingRecord; callers read results themselves.
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PlateResultViewHolder localPlateResultViewHolder;
    // Row views are recycled. Only a new view is inflated and given a holder tag, and a reused
    // view takes its holder from the tag.
    if (paramView == null)
    {
      localPlateResultViewHolder = new PlateResultViewHolder(this);
      paramView = this.inflater.inflate(2130903092, null);
      localPlateResultViewHolder.indexText = ((TextView)paramView.findViewById(2131493055));
      localPlateResultViewHolder.nameText = ((MarqueeTextView)paramView.findViewById(2131493056));
      localPlateResultViewHolder.addressText = ((MarqueeTextView)paramView.findViewById(2131493057));
      paramView.setTag(localPlateResultViewHolder);
    }
    else
    {
      localPlateResultViewHolder = (PlateResultViewHolder)paramView.getTag();
    }
    ParkingRecord localParkPlace = (ParkingRecord)this.activity.results.get(paramInt);
    // A null entry leaves the recycled row showing its previous values.
    if (localParkPlace != null)
    {
      // Positions are zero-based, so row 0 shows "1".
      localPlateResultViewHolder.indexText.setText(String.valueOf(1 + paramInt));
      localPlateResultViewHolder.nameText.setText(localParkPlace.getParkNo());
      localPlateResultViewHolder.addressText.setText(localParkPlace.getAddr());
    }
    return paramView;
  }

  @Override
  public boolean isEnabled(int paramInt)
  {
    return super.isEnabled(paramInt);
  }
}
