/*
 * Edits one slot of the owner's plate list in place through a dialog, so the list keeps its size.
 * Only the positive button writes back, and it then notifies the owner's adapter so the grid
 * redraws.
 */
package com.lanrirex.cip.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * A plate slot tapped: a dialog to type the plate for that slot; an emptied slot is unused.
 */
class PlateItemListener implements AdapterView.OnItemClickListener {

	private final PlateGridOwner owner;

	PlateItemListener(PlateGridOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		final EditText input = new EditText(parent.getContext());
		input.setSingleLine();
		// AllCaps upper-cases typed letters and LengthFilter caps the entry at 8 characters.
		input.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
		input.setHint("如:闽A12345");
		// The cast expects every slot to hold a String; an unused slot holds "", so the field
		// starts empty.
		input.setText((String) owner.getPlates().get(position));
		new AlertDialog.Builder(parent.getContext()).setTitle("请输入车牌号").setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimming turns a blank entry into "", which PlateAdapter shows as an
						// unused slot.
						owner.getPlates().set(position, input.getText().toString().trim());
						owner.getPlateAdapter().notifyDataSetChanged();
					}
				}).setNegativeButton("取消", null).show();
	}
}
