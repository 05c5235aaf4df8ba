/*
 * Holds the scan switch callback, which receives only a result code.
 */
package com.evdenor.api.base.dmr;

/**
 * Callback types for RoamCManager.
 */
public class RoamCListener {
    public interface ScanSwitchListener {
        void onCallback(int result);
    }
}
