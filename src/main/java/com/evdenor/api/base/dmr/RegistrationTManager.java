package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;

/**
 * Calls forward to the platform register manager; apart from getDmrTSingleStationStatus, which
 * returns a value directly, answers come back through the registered DmrTRegisterManagerListener.
 */
public interface RegistrationTManager {
   /**
    * DMR 注册状态改变广播
    */
   String ACTION_DMRT_REGISTER_STATUS = "com.evdenor.action.dmr_t_register_status";

   String DATA = "data";

   String ACTION_DMRT_HANDOVER_SWITCH = "com.evdenor.action.dmr_t_handover_switch";

   String HANDOVER_STATE = "handover_switch";

   String ACTION_DMRT_ROAM_STATUS = "com.evdenor.action.dmr_t_roam_status";

   String ROAM_STATE = "roam_state";

   /**
    * 获取DMR注册状态
    *
    * @param index 注册请求序号
    * @throws SDKException
    */
   void sendDmrTRegisterStatusQuery(int index) throws SDKException;

   /**
    * 设置DMR注册实例
    *
    * @param waycode 控制通道制式
    * @param sitecode 站点
    * @throws SDKException
    */
   void setDmrTSwitchControlChannel(int waycode, int sitecode) throws SDKException;

   /**
    * 设置DMR注册设置传统和漫游
    *
    * @throws SDKException
    */
   void setDmrTHandoverSwitch(int handleover) throws SDKException;

   /**
    * 获取DMR单站注册状态
    *
    * @throws SDKException
    */
   int getDmrTSingleStationStatus() throws SDKException;

   /**
    * 获取主动漫游开关状态，结果通过回调返回
    *
    * @throws SDKException
    */
   void getRoamStatus() throws SDKException;

   /**
    * 注册回调
    *
    * @param l          自定义回调
    * @throws SDKException
    */
   void registerListener(DmrTRegisterManagerListener l) throws SDKException;

   /**
    * 反注册回调
    *
    * @param l          自定义回调
    * @throws SDKException
    */
   void unregisterListener(DmrTRegisterManagerListener l) throws SDKException;
}
