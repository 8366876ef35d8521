/*
 * Makes one blocking SOAP call on a pool thread and posts exactly one message to the handler, the
 * reply body on success or null on any failure, so the callback always hears back.
 */
package com.lanrirex.cip.http;

import android.os.Handler;

import java.io.IOException;
import java.net.SocketException;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class RequestTask implements Runnable {
    private final Handler handler;
    private final HttpTransportSE client;
    private final SoapSerializationEnvelope envelope;
    private final String methodName;
    RequestTask(Handler handler, HttpTransportSE client, String methodName, SoapSerializationEnvelope envelope) {
        this.handler = handler;
        this.client = client;
        this.methodName = methodName;
        this.envelope = envelope;
    }

    @Override
    public void run() {
        SoapObject result;
        try {
            // 建立连接，执行请求
            client.call("http://www.lanrirex.com.cn/" + methodName, envelope);

            // 提取返回结果
            result = (envelope.getResponse() != null) ? (SoapObject) envelope.bodyIn : null;
        } catch (HttpResponseException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(0, null));
            return;
        } catch (SocketException e) {
            handler.sendMessage(handler.obtainMessage(0, null));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(0, null));
            return;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(0, null));
            return;
        } catch (Throwable e) {
            // 出现其他异常时也通知界面，再继续抛出
            handler.sendMessage(handler.obtainMessage(0, null));
            // Because SoapClient.send uses submit, the rethrown error is kept in the Future that
            // submit returns rather than printed on this thread.
            throw e;
        }

        // 返回到界面
        handler.sendMessage(handler.obtainMessage(0, result));
    }

}
