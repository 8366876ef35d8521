/*
 * Hands each message's object to the callback on the thread whose Looper it was built on, cast to
 * SoapObject; null passes through.
 */
package com.lanrirex.cip.http;

import android.os.Handler;
import android.os.Message;

import org.ksoap2.serialization.SoapObject;

class ResultHandler extends Handler {
    private final ParkingLotCallback callback;

    ResultHandler(ParkingLotCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        callback.onResult((SoapObject) msg.obj);
    }
}
