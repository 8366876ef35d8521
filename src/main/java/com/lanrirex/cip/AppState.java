package com.lanrirex.cip;

import com.lanrirex.cip.entity.UserInfo;

import java.util.ArrayList;

/**
 * The session that every screen reads.
 */
public class AppState {

	/** The logged-in user, set by login, auto-register and the sign-ins. */
	public static UserInfo userInfo;

	/** The user the find-car screens act for; it holds the plate picked last. */
	public static UserInfo currentUser = new UserInfo();

	/** The business circles (entity.ParkingLot) that GetBusinessList returned. */
	public static ArrayList parkingLots;

	/** The main screen's city title, set once the city is known. */
	public static String cityTitle;

	/**
	 * Returns "" rather than null before login, so request maps and sign strings always get a
	 * string.
	 */
	public static String getUserNo() {
		return userInfo == null ? "" : userInfo.getUserNo();
	}

	/**
	 * Same value as getUserNo; AmbitusParkingLotCallback calls it by this name.
	 */
	public static String getUserId() {
		return getUserNo();
	}

	/** The key the service returned at login or auto-register. */
	public static String getSignKey() {
		// Returns "" before login, like getUserNo.
		return userInfo == null ? "" : userInfo.getKey();
	}
}
