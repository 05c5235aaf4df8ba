/*
 * Two callbacks of the same shape kept as separate types, so LED and vibration replies can be
 * registered and cleared apart.
 */
package com.evdenor.api.base.common;

/**
 * Callback types for LedVibrationManager; each gets the result of the reply broadcast.
 */
public class LedVibrationListener {
    public interface ControlLedListener {
        void onCallback(int result);
    }

    public interface ControlVibrationListener {
        void onCallback(int result);
    }
}
