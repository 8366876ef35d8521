package com.lanrirex.cip.activity;

import com.lanrirex.cip.view.PlateAdapter;

import java.util.List;

/**
 * A screen with a DragGridView of plate slots (RegistrationActivity, EditUserInfoActivity): the
 * plate list the grid shows, its adapter and the move that a drag asks for.
 */
interface PlateGridOwner {

	List getPlates();

	PlateAdapter getPlateAdapter();

	/**
	 * Moves the element at from to position to in list. Both are adapter positions from
	 * DragGridView.
	 */
	void moveItem(List list, int from, int to);
}
