/*
 * Tests of SoapClient.send against the stub server, which @Before starts for each test. The send
 * helper packs alternating key and value arguments into a map, clears called, and waits until the
 * callback has stored the SOAP result. The json helper reads the property named method + "Result"
 * and parses it as JSON. The tests cover keyword filtering of lots, a null callback result for a
 * refused connection or a server error, and Result 0 with a message for a wrong password or an
 * unknown plate.
 */
package com.lanrirex.cip.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lanrirex.cip.StubServer;
import com.lanrirex.cip.entity.ParkingLotItem;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapClientTest {
    private static final String WS = "http://cloud.parking.example:8092/WebServiceToAndroid.asmx";
    private SoapObject answer;
    /**
     * The callback writes answer and sets called, and send waits on called to know the result has
     * been stored.
     */
    private boolean called;

    @Before
    public void startStub() {
        StubServer.start();
    }

    private SoapObject send(String method, String... keysAndValues) {
        Map<String, String> params = new HashMap<String, String>();
        // Arguments come in key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key, for example when k = 2 and the length is
        // 3.
        for (int k = 0; k < keysAndValues.length; k += 2) {
            params.put(keysAndValues[k], keysAndValues[k + 1]);
        }
        // called is cleared before each call so the wait ends on this call's callback and not on
        // the previous one.
        called = false;
        SoapClient.send(WS, method, params, result -> {
            answer = result;
            called = true;
        });
        StubServer.await(() -> called);
        return answer;
    }

    private JSONObject json(String method, String... keysAndValues) throws Exception {
        // For example, the method UserLogin is read from the property UserLoginResult.
        return new JSONObject(send(method, keysAndValues).getProperty(method + "Result").toString());
    }

    @Test
    public void lotSearchAnswersOnlyTheLotsMatchingTheKeyword() throws Exception {
        // Only one lot in the stub matches the keyword, so the answer must be filtered and not the
        // whole list.
        SoapObject result = send("GetParkingLotInfo", "userNo", "13800000001", "province", "福建省", "city", "福州市",
                "gpsCoord", "", "keyWord", "五一", "distance", "", "type", "0");
        ArrayList lots = AppConfig.getInstance().parseLotList(result.getProperty("GetParkingLotInfoResult").toString());
        assertEquals(1, lots.size());
        assertEquals("五一广场地下停车场", ((ParkingLotItem) lots.get(0)).getLotName());
    }

    @Test
    public void refusedConnectionAndServerErrorGiveTheCallbackNull() throws Exception {
        // Binding port 0 takes a free port, and closing the socket leaves that port with nothing
        // listening, so a connection to it is refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("cip.server", "http://127.0.0.1:" + socket.getLocalPort());
        assertNull(send("GetParkingLotInfo", "keyWord", ""));
        // Starting the stub again lets the second call reach a server, and its empty method name
        // must fail there, which also has to give the callback null.
        StubServer.start();
        assertNull(send("", "userNo", "13800000001"));
    }

    @Test
    public void wrongPasswordAndUnknownPlateAnswerResult0WithAMessage() throws Exception {
        // parseKeyInfo gives null for the refused password hash and an array for the accepted one,
        // with the key at index 0.
        assertNull(AppConfig.getInstance().parseKeyInfo(json("UserLogin", "userNo", "13800000001", "userPwd", "0123456789abcdef0123456789abcdef").toString()));
        assertEquals("K7f3a9c21", AppConfig.getInstance().parseKeyInfo(json("UserLogin", "userNo", "13800000001",
                "userPwd", "e10adc3949ba59abbe56e057f20f883e").toString())[0]);
        JSONObject unknown = json("FindCar", "userNo", "13800000001", "lotId", "FZ001", "carPlateNum", "闽Z99999");
        assertEquals(0, unknown.getInt("Result"));
        assertFalse(unknown.getString("Message").isEmpty());
        // Without userNo, a known plate in lot FZ001 must give a list of exactly one car.
        assertEquals(1, AppConfig.getInstance().parseCarList(json("FindCar", "lotId", "FZ001", "carPlateNum", "A12345").toString()).size());
    }
}
