/*
 * Stand-in for the Baidu navigation SDK's location data; the stand-in engine sends none.
 */
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
