/*
 * Receives PTT key state: isDown is true when pressed, false when released.
 */
package com.evdenor.call.param.dsp;

public interface PhysicalPttListener {
    public void onPhysicalPtt(boolean isDown);
}
