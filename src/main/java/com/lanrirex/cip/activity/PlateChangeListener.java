package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.DragGridView;

/**
 * A plate dragged from one slot of the grid to another: the screen moves it in its list and the
 * grid shows the new order.
 */
class PlateChangeListener implements DragGridView.OnChangeListener {

	private final PlateGridOwner owner;

	PlateChangeListener(PlateGridOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onChange(int from, int to) {
		// The list is moved first and then the adapter redraws, so the grid shows the new order.
		owner.moveItem(owner.getPlates(), from, to);
		owner.getPlateAdapter().notifyDataSetChanged();
	}
}
