/*
 * Sends raw bytes to a TF card through a background service and reports replies to a listener.
 */
package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

public interface TFCardManager {
    /**
     * 发送数据给后台服务给TFCard
     */
    void sendDatatoTFCard(byte[] userData) throws SDKException;

    void registerListener(TFCardListener listener) throws SDKException;

    void unregisterListener(TFCardListener listener);
}
