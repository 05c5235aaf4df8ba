package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

/**
 * 获取或设置通用状态
 */
public interface BasicSettingManager {

    /**
     * 获取电台信息
     *
     * @param operate 请求类型
     * @param getRadioInfoListener 获取电台信息回调
     * @throws SDKException 接口异常
     */
    void getRadioInfomation(int operate, BasicSettingListener.GetRadioInfoListener
            getRadioInfoListener) throws SDKException;

    /**
     *  获取场景模式
     * @throws  SDKException 接口异常
     * @return
     */
    int getSceneMode() throws  SDKException;

    /**
     * 获取电台别名
     * @throws  SDKException 接口异常
     * @return
     */
    String getRadioAlias() throws SDKException;
    /**
     * 获取设备类型
     * @throws  SDKException 接口异常
     * @return
     */
    int getDeviceType() throws  SDKException;
    /**
     * 获取设备imei,需要（Manifest.permission.READ_PHONE_STATE）权限，否则返回null
     * @throws  SDKException 接口异常
     * @return
     */
    String getDeviceImei() throws SDKException;
    /**
     * 获取设备ESN
     * @throws  SDKException 接口异常
     * @return
     */
    byte[] getEsnNumber() throws  SDKException;

    /**
     * 获取NB网络是否可用
     * @return
     */
    boolean getNBNetworkEnable();

    /**
     * 发送通话状态
     *
     */
	void sendWBCallStatus(int callType, int process, int emergency, int e2ee, String contactId, String talkingPartyId);
    /**
     * 获取设备序列号
     * @return
     */
    String getDeviceSN();

}
