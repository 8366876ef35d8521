/*
 * Builds a SOAP request from a method name and parameters and runs it on a shared pool of three
 * threads. The reply returns through a ResultHandler made on the calling thread, so send needs a
 * thread with a Looper; the static settings, a 10 s timeout, no transport debugging and .NET
 * encoding, apply to every call.
 */
package com.lanrirex.cip.http;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapClient {
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static int timeoutMs = 10000;
    private static Boolean verbose = false;
    private static Boolean dotNet = true;

    /**
     * 发送SOAP请求到 WebService
     *
     * @param wsName     webservice地址
     * @param methodName 方法名称
     * @param params     请求参数块
     * @param callback   响应处理
     */
    public static void send(String wsName, String methodName, Map params, final ParkingLotCallback callback) {
        // If the cip.server property is set, it replaces the scheme and host part of wsName, up to
        // the first /, ? or # after ://, and keeps the path.
        if (System.getProperty("cip.server") != null) wsName = wsName.replaceFirst("^[A-Za-z]+://[^/?#]*", System.getProperty("cip.server"));
        final HttpTransportSE client = new HttpTransportSE(wsName, timeoutMs);
        SoapObject soapRequest = new SoapObject("http://www.lanrirex.com.cn/", methodName);
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                soapRequest.addProperty((String) entry.getKey(), entry.getValue());
            }
        }

        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.setOutputSoapObject(soapRequest);
        envelope.dotNet = dotNet;

        client.debug = verbose;

        final Handler handler = new ResultHandler(callback);

        executor.submit(new RequestTask(handler, client, methodName, envelope));
    }

}
