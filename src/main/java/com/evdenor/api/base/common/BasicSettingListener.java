/*
 * Namespace for the one callback through which a radio information request returns its result
 * code, the operation asked for and the version text.
 */
package com.evdenor.api.base.common;

/**
 * Callback types for BasicSettingManager.
 */
public class BasicSettingListener {
    public interface GetRadioInfoListener {
        void onCallback(int result, int operate, String version);
    }
}
