/*
 * Caches the index, space-number and address views of one result row, and is attached to that row
 * as its tag by PlateResultAdapter.
 */
package com.lanrirex.cip.activity;

import android.widget.TextView;

import com.lanrirex.cip.view.MarqueeTextView;

class PlateResultViewHolder
{
  public TextView indexText;
  public MarqueeTextView nameText;
  public MarqueeTextView addressText;
  final PlateResultAdapter adapter;

  PlateResultViewHolder(PlateResultAdapter adapter)
  {
    this.adapter = adapter;
  }
}
