/*
 * Single callback acknowledging a default SIM duplex call setting, with an ack flag and the
 * request id.
 */
package com.evdenor.api.base.tetra;

/**
 * Receives the configuration callbacks forwarded by ConfigManagerImpl.
 */
public interface TetraConfigurationManagerListener {
    void setDefSimDuplexCallAck(int ackFlag, int requestId);
}
