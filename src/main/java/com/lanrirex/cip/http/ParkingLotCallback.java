package com.lanrirex.cip.http;

import a.a.a.i;

public interface ParkingLotCallback {
    /**
     * Called once per send on the thread that called send; result is null when the request failed.
     */
    public void onResult(i result);
}
