/*
 * Stand-in for the Baidu navigation SDK's sensor data; the stand-in engine sends none.
 */
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
