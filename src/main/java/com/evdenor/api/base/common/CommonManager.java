/*
 * Entry point for the common modules: one getter per sub-manager, each declared to throw
 * SDKException. CommonManagerImpl builds a new CallManager on each call and caches every other
 * manager, so repeated calls return the same object.
 */
package com.evdenor.api.base.common;

import android.dsp.proxy.BlueToothManager;

import com.evdenor.api.SDKException;

/**
 * 公共模块接口
 */

public interface CommonManager {

    /**
     * 获取CallManager实例
     *
     * @param listener 云端服务连接状态监听
     * @return 新建的CallManager实例
     * @throws SDKException 接口异常
     */
    CallManager getCallManager(CallManager.CallManagerConnectStateListener listener) throws SDKException;

    /**
     * 获取灯和震动的管理类单例
     *
     * @return 管理类
     * @throws SDKException 接口异常
     */
    LedVibrationManager getLedVibrationManager() throws SDKException;

    /**
     * 获取或设置通用状态
     *
     * @return 基础信息单例
     * @throws SDKException 接口异常
     */
    BasicSettingManager getBasicSettingManager() throws SDKException;

    RadioManager getRadioManager() throws SDKException;

    BatteryManager getBatteryManager() throws SDKException;

    SideKeyManager getProgramKeyManager() throws SDKException;

    /**
     * Returns the platform BlueToothManager itself, not an SDK interface, so callers depend
     * directly on the platform type.
     */
    BlueToothManager getBlueToothManager() throws SDKException;

    AccessoryManager getAccessoryManager() throws SDKException;

    SecurityManager getSecurityManager() throws SDKException;

    TFCardManager getTFCardManager() throws SDKException;

    McpttManager getMcpttManager() throws SDKException;
}
