/*
 * Single callback that receives the TMO frequency as a string rather than as a number.
 */
package com.evdenor.api.base.tetra;

/**
 * TMO frequency changes, as the decimal string ConfigManager computes from the site info.
 */
public interface ConfigListener {
    void onTetraTFrequencyChanged(String frequency);
}
