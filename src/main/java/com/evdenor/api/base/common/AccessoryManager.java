package com.evdenor.api.base.common;

import android.os.Looper;

import com.evdenor.api.SDKException;

/**
 * 外设配件管理
 */
public interface AccessoryManager {

    /**
     * 透传数据给AP
     * @param accType 配件类型
     * @param dataLen 数据长度
     * @param data 数据内容
     */
    void accTransparentDataWithAP(int accType, int dataLen, byte[] data) throws SDKException;

    /**
     * Only one listener is held, and registering again replaces it. Without a listener,
     * getCurrentAccType sends no request.
     */
    void registerListener(AccessoryListener listener) throws SDKException;

    void registerListener(AccessoryListener listener, Looper looper) throws SDKException;

    void unregisterListener(AccessoryListener listener);

    /**
     * 获取当前配件类型
     * 前提条件:
     *    已经通过registerListener注册监听，结果通过getCurrentAccTypeAck回调。
     */
    void getCurrentAccType();

}
