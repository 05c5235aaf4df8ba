/*
 * Holds the power-level reply callback, which receives a result code and then the power level.
 */
package com.evdenor.api.base.dmr;

/**
 * Callback types for DmrCommonManager.
 */
public class DmrCommonListener {
    public interface SetDmrPowerLevelListener {
        void onCallback(int result, int powerLevel);
    }
}
