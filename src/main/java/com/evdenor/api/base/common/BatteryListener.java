/*
 * Only holds the battery callback, which receives the level as a bare int.
 */
package com.evdenor.api.base.common;

/**
 * Callback types for BatteryManager.
 */
public class BatteryListener {
    public interface GetBatteryLevelListener {
        void onCallBack(int level);
    }
}
