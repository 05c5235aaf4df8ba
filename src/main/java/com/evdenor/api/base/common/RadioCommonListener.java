/*
 * Single callback taking the RSSI type first and its value second, for example type 2 with value
 * -70.
 */
package com.evdenor.api.base.common;

/**
 * RSSI reports forwarded by RadioManager.
 */
public interface RadioCommonListener {
    void onRssiValue(int type, int value);
}
