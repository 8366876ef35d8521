/*
 * Stand-in for the Baidu map SDK's listener for taps on a map popup.
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
