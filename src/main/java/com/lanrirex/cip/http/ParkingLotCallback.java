/*
 * Gets each SoapClient.send result once: the reply body, or null on failure.
 */
package com.lanrirex.cip.http;

import org.ksoap2.serialization.SoapObject;

public interface ParkingLotCallback {
    public void onResult(SoapObject result);
}
