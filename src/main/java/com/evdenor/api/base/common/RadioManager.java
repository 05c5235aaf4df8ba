/*
 * Declares radio queries for RSSI, the current frequency and whether RF transmission is allowed,
 * plus broadcast action and extra names for disable and encryption status.
 */
package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

import java.util.Map;

public interface RadioManager {

    /**
     * DISABLE_STATUS is also the extra key that RadioManagerImpl reads from the disable-status
     * reply.
     */
    String ACTION_DISABLE_STATUS = "com.evdenor.action.common_disable_status";
    String DISABLE_STATUS = "disable_status";
    String ACTION_ENCRYPTION_STATE = "com.evdenor.action.common_encryption_state";
    String ENCRYPTION_TYPE = "type";
    String ENCRYPTION_STATE = "encrypt_enable";

    /**
     * 获取RSSI值
     */
    int getRssiValue(int  type) throws SDKException;

    /**
     * 获取电台当前的工作频率
     */
    Map getFrequency() throws SDKException;


    /**
     * 查询能否发射射频
     */
    void queryDisableStatus(QueryDisableStatusListener l) throws SDKException;


    void registerRadioManagerListener(RadioCommonListener listener) throws SDKException;

    void unRegisterRadioManagerListener(RadioCommonListener listener) throws SDKException;

}
