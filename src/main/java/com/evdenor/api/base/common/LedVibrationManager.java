package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

/**
 * 灯和震动的管理类
 */
public interface LedVibrationManager {

    /**
     * 灯控制请求
     *
     * @param ledType             灯种类
     * @param colorType           灯颜色
     * @param onTime              亮灯持续时长
     * @param offTime             灭灯持续时长
     * @param repeatCount         亮灭闪烁的次数
     * @param interval            闪烁的间隔
     * @param controlLedListener  灯状态回调接口
     * @throws SDKException 接口异常
     */
    void controlLed(int ledType, int colorType, int onTime, int offTime, int repeatCount, int interval,
                    LedVibrationListener.ControlLedListener controlLedListener) throws SDKException;

    /**
     * 取消灯反馈控制
     *
     * @throws SDKException 接口异常
     */
    void unregisterControlLed() throws SDKException;

    /**
     * 震动控制请求
     *
     * @param vibrationType                 震动方式
     * @param onTime                        震动持续时长
     * @param offTime                       不震动持续时长
     * @param repeatCount                   震动总次数
     * @param interval                      震动的间隔
     * @param controlVibrationListener      震动状态回调接口
     * @throws SDKException 接口异常
     */
    void controlVibration(int vibrationType, int onTime, int offTime, int repeatCount, int interval,
                          LedVibrationListener.ControlVibrationListener controlVibrationListener) throws SDKException;

    /**
     * 取消震动反馈控制
     *
     * @throws SDKException 接口异常
     */
    void unregisterControlVibration() throws SDKException;
}
