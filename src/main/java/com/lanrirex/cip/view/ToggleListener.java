package com.lanrirex.cip.view;

/**
 * Told when a switch on the main screen is turned on or off.
 */
public interface ToggleListener {
	/**
	 * on is the switch's new state: true when it is turned on.
	 */
	void onToggle(boolean on);
}
