package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer (see UmengUpdateAgent): the newest version the
 * update server publishes.
 */
public class UpdateResponse {
	public final boolean hasUpdate;
	public final String version;
	public final String updateLog;

	UpdateResponse(boolean hasUpdate, String version, String updateLog) {
		this.hasUpdate = hasUpdate;
		this.version = version;
		this.updateLog = updateLog;
	}
}
