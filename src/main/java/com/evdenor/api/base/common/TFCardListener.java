/*
 * Single callback receiving the reply bytes of a TF card send.
 */
package com.evdenor.api.base.common;

/**
 * Replies to TFCardManager.sendDatatoTFCard.
 */
public interface TFCardListener {
    void SendDatatoTFCard_Reply(byte[] userData);
}
