/*
 * Adapts the platform's common accessory manager, held by the base class as mDspCommonAccManager,
 * to the SDK's AccessoryListener. Outgoing calls (transparent data, the current-type query and
 * listener registration) are forwarded to that manager when it exists. Registration hands the
 * platform one fixed inner callback, commonAccListener, not the caller's listener, and stores the
 * caller's listener in accListener. The callback relays three events to accListener: the
 * current-type reply, unsolicited state reports and notified transparent data. The two parcel
 * events are converted from CInt4Pracel into CInt4PracelBean, and every other platform callback
 * only runs the default super implementation.
 */
package com.evdenor.api.base.common;

import android.content.Context;
import android.dsp.bean.CInt2Pracel;
import android.dsp.bean.CInt3Pracel;
import android.dsp.bean.CInt4Pracel;
import android.dsp.bean.CInt5Pracel;
import android.dsp.common.bean.DSCommonRvmFrameRate;
import android.dsp.common.bean.DSCommonRvmResolution;
import android.dsp.common.bean.DsAccBtBLEInfo;
import android.dsp.common.bean.DsAccMachineInfo;
import android.dsp.common.bean.DsAccPhotoResolution;
import android.dsp.common.bean.DsAccWifiInfo;
import android.dsp.proxy.CommonAccManagerListener;
import android.os.Looper;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.CInt4PracelBean;

/**
 * 外设配件管理
 */
public class AccessoryManagerImpl extends BaseManagerImpl implements AccessoryManager {

    /**
     * The context goes straight to BaseManagerImpl, and any SDKException it raises reaches the
     * caller.
     */
    public AccessoryManagerImpl(Context context) throws SDKException {
        super(context);
    }

    /**
     * Prepares only the common accessory manager through the base class, since every call in this
     * class goes through mDspCommonAccManager.
     */
    @Override
    public void initManager() throws SDKException {
        initCommonAccManager();
    }

    /**
     * The single SDK listener that receives relayed events. A later registerListener replaces it,
     * and unregisterListener sets it to null whichever listener is passed.
     */
    private AccessoryListener accListener = null;

    /**
     * Sends the payload to the platform unchanged. When the platform manager is null this call
     * throws SDKException, unlike the registration and query methods, which silently do nothing.
     */
    @Override
    public void accTransparentDataWithAP(int AccType, int DataLen, byte[] Data) throws SDKException {
        if (mDspCommonAccManager != null) {
            mDspCommonAccManager.HRCPP_ACC_TransparentDataWithAP(AccType,DataLen,Data);
        } else {
            throw new SDKException("CommonAccManager instance is null.");
        }
    }

    /**
     * The listener is stored only when the platform manager exists. If it is null, nothing is
     * stored or registered and no events will ever reach the listener.
     */
    @Override
    public void registerListener(AccessoryListener listener) throws SDKException{
        if (mDspCommonAccManager != null) {
            accListener = listener;
            mDspCommonAccManager.registerListener(commonAccListener);
        }
    }

    /**
     * Same as the one-argument form, except that the looper is also passed on to the platform
     * registration.
     */
    @Override
    public void registerListener(AccessoryListener listener, Looper looper) throws SDKException {
        if (mDspCommonAccManager != null) {
            accListener = listener;
            mDspCommonAccManager.registerListener(commonAccListener,looper);
        }
    }

    /**
     * The stored listener is cleared before commonAccListener is detached, so a relayed event that
     * arrives in between sees null and is dropped.
     */
    @Override
    public void unregisterListener(AccessoryListener listener) {
        if (mDspCommonAccManager != null) {
            accListener = null;
            mDspCommonAccManager.unregisterListener(commonAccListener);
        }
    }

    /**
     * The query is sent only when a listener exists, because the answer comes back only through
     * getCurrentAccTypeAck. Without a listener, or without the platform manager, the call does
     * nothing and reports nothing.
     */
    @Override
    public void getCurrentAccType() {
        if (mDspCommonAccManager != null && accListener != null) {
            mDspCommonAccManager.getCurrentAccType();
        }
    }

    /**
     * One platform callback is shared by both registerListener overloads. Each override calls
     * super first. The three relaying overrides check accListener for null when the event arrives,
     * because it can be cleared at any time after registration.
     */
    CommonAccManagerListener commonAccListener = new CommonAccManagerListener() {
         @Override
         public void getCurrentAccTypeAck(int result, CInt4Pracel info) {
            super.getCurrentAccTypeAck(result, info);
             if (accListener != null) {
                 // The four ints are copied field by field into a new CInt4PracelBean, so SDK
                 // listeners never see the platform parcel type.
                 accListener.getCurrentAccTypeAck(result, new CInt4PracelBean(info.mInt1,info.mInt2,info.mInt3,info.mInt4));
             }
         }

         // This callback, and every callback from here down to the transparent-data reply, only
         // calls super and is not passed to accListener. That covers authentication, RVM video
         // settings, Wi-Fi, BLE, photo, key and machine info.
         @Override
         public void getAccAuthResultAck(int authResult, CInt2Pracel info) {
             super.getAccAuthResultAck(authResult, info);
         }

         @Override
         public void HRCPP_Get_CurrentAccType_Reply(int result, CInt2Pracel[] info) {
             super.HRCPP_Get_CurrentAccType_Reply(result, info);
         }

         // Unsolicited state reports arrive without any request and are converted the same way as
         // the current-type reply.
         @Override
         public void unsolAccState(CInt4Pracel info) {
             super.unsolAccState(info);
             if (accListener != null) {
                 accListener.unsolAccState(new CInt4PracelBean(info.mInt1,info.mInt2,info.mInt3,info.mInt4));
             }
         }

         @Override
         public void updateAvailableAccArray(int[] accTypeArray) {
             super.updateAvailableAccArray(accTypeArray);
         }

         @Override
         public void getAccVersionAck(CInt3Pracel info) {
             super.getAccVersionAck(info);
         }

         @Override
         public void getAccAddrAck(CInt3Pracel info) {
             super.getAccAddrAck(info);
         }

         @Override
         public void getRvmResolutionAck(DSCommonRvmResolution info) {
             super.getRvmResolutionAck(info);
         }

         @Override
         public void setRvmResolutionAck(int result) {
             super.setRvmResolutionAck(result);
         }

         @Override
         public void getRvmFrameRateAck(DSCommonRvmFrameRate info) {
             super.getRvmFrameRateAck(info);
         }

         @Override
         public void setRvmFrameRateAck(int result) {
             super.setRvmFrameRateAck(result);
         }

         @Override
         public void getRvmGopInfoAck(CInt5Pracel info) {
             super.getRvmGopInfoAck(info);
         }

         @Override
         public void setRvmGopInfoAck(int result) {
             super.setRvmGopInfoAck(result);
         }

         @Override
         public void switchRvmUsbModeAck(CInt2Pracel info) {
             super.switchRvmUsbModeAck(info);
         }

         @Override
         public void unsolRvmEventTrigger(int i, int isValid) {
             super.unsolRvmEventTrigger(i, isValid);
         }

         @Override
         public void accControlWifiSwitchAck(int result) {
             super.accControlWifiSwitchAck(result);
         }

         @Override
         public void accResetWifiAck(int result) {
             super.accResetWifiAck(result);
         }

         @Override
         public void accGetWifiModeAck(int result, int accMode) {
             super.accGetWifiModeAck(result, accMode);
         }

         @Override
         public void accSetWifiModeAck(int result) {
             super.accSetWifiModeAck(result);
         }

         @Override
         public void accGetWifiInfoAck(DsAccWifiInfo info) {
             super.accGetWifiInfoAck(info);
         }

         @Override
         public void accSetWifiConnectInfoAck(int result) {
             super.accSetWifiConnectInfoAck(result);
         }

         @Override
         public void accSetWifiApInfoAck(int result) {
             super.accSetWifiApInfoAck(result);
         }

         @Override
         public void accControlBtBLEModeAck(int result) {
             super.accControlBtBLEModeAck(result);
         }

         @Override
         public void accControlBtBLEScanAck(int result) {
             super.accControlBtBLEScanAck(result);
         }

         @Override
         public void accNotifyBtBLEScanInfo(DsAccBtBLEInfo info) {
             super.accNotifyBtBLEScanInfo(info);
         }

         @Override
         public void accConnectBtBLEAck(int result) {
             super.accConnectBtBLEAck(result);
         }

         @Override
         public void accReportBtBLEStatus(DsAccBtBLEInfo info) {
             super.accReportBtBLEStatus(info);
         }

         @Override
         public void accSetBtNameAck(int result) {
             super.accSetBtNameAck(result);
         }

         @Override
         public void accGetPhotoResolutionAck(DsAccPhotoResolution info) {
             super.accGetPhotoResolutionAck(info);
         }

         @Override
         public void accSetPhotoResolutionAck(int result) {
             super.accSetPhotoResolutionAck(result);
         }

         @Override
         public void accSetPhotoQualityAck(int result) {
             super.accSetPhotoQualityAck(result);
         }

         @Override
         public void HRCPP_ACC_Get_PhotoQuality_Reply(int result, int PhotoQuality) {
             super.HRCPP_ACC_Get_PhotoQuality_Reply(result, PhotoQuality);
         }

         @Override
         public void accOperateKeyAck(int result) {
             super.accOperateKeyAck(result);
         }

         @Override
         public void accSwitchCameraPreviewAck(int result) {
             super.accSwitchCameraPreviewAck(result);
         }

         @Override
         public void accSetVideoAttrAck(int result) {
             super.accSetVideoAttrAck(result);
         }

         @Override
         public void accSetPhotoAttrAck(int result) {
             super.accSetPhotoAttrAck(result);
         }

         @Override
         public void accGetAccMachineInfoAck(DsAccMachineInfo info) {
             super.accGetAccMachineInfoAck(info);
         }

         // The platform's reply to accTransparentDataWithAP is not relayed, so callers of that
         // method get no result code through the listener.
         @Override
         public void HRCPP_ACC_TransparentDataWithAP_Reply(int result) {
             super.HRCPP_ACC_TransparentDataWithAP_Reply(result);
         }

         // Inbound transparent data is passed on with the same accType and dataLen, and with the
         // same array reference the platform supplied.
         @Override
         public void HRCPP_NB_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] Data) {
             super.HRCPP_NB_ACC_TransparentDataWithAP(accType,dataLen, Data);
             if (accListener != null) {
                 accListener.HRCPP_NB_ACC_TransparentDataWithAP(accType,dataLen, Data);
             }
         }
    };

}
