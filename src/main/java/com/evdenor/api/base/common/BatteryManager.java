package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

/**
 * 电池信息
 */
public interface BatteryManager {

    /**
     * 获取电池电量，结果通过回调返回
     *
     * @param getBatteryLevelListener 电量回调
     * @throws SDKException 接口异常
     */
    void getBatteryLife(BatteryListener.GetBatteryLevelListener getBatteryLevelListener) throws SDKException;
}
