package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;

public interface DmrCommonManager {

    /**
     * Reply to setDmrPowerLevel; carries POWER_LEVEL and an int "result" extra, both read as -1
     * when absent.
     */
    String ACTION_SET_DMR_POWER_LEVEL_REPLY = "com.evdenor.action.dmr.set_power_level_reply";
    String POWER_LEVEL = "power_level";

    /**
     * 获取DMR功率
     *
     * @return int 功率等级
     * @throws SDKException
     */
    public int getDmrPowerLevel() throws SDKException;

    int getCurrentMode();

    /**
     * 设置DMR功率；
     *
     * @param powerLevel     功率等级
     * @param listener       返回监听
     * @throws SDKException
     */
    public void setDmrPowerLevel(int powerLevel, DmrCommonListener.SetDmrPowerLevelListener listener) throws SDKException;
}
