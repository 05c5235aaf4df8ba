// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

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

/**
 * Stand-in of the radio's firmware (DSP listener base): accessory acks and events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class CommonAccManagerListener {
    public void getCurrentAccTypeAck(int result, CInt4Pracel info) {
    }

    public void getAccAuthResultAck(int authResult, CInt2Pracel info) {
    }

    public void HRCPP_Get_CurrentAccType_Reply(int result, CInt2Pracel[] info) {
    }

    public void unsolAccState(CInt4Pracel info) {
    }

    public void updateAvailableAccArray(int[] accTypeArray) {
    }

    public void getAccVersionAck(CInt3Pracel info) {
    }

    public void getAccAddrAck(CInt3Pracel info) {
    }

    public void getRvmResolutionAck(DSCommonRvmResolution info) {
    }

    public void setRvmResolutionAck(int result) {
    }

    public void getRvmFrameRateAck(DSCommonRvmFrameRate info) {
    }

    public void setRvmFrameRateAck(int result) {
    }

    public void getRvmGopInfoAck(CInt5Pracel info) {
    }

    public void setRvmGopInfoAck(int result) {
    }

    public void switchRvmUsbModeAck(CInt2Pracel info) {
    }

    public void unsolRvmEventTrigger(int i, int isValid) {
    }

    public void accControlWifiSwitchAck(int result) {
    }

    public void accResetWifiAck(int result) {
    }

    public void accGetWifiModeAck(int result, int accMode) {
    }

    public void accSetWifiModeAck(int result) {
    }

    public void accGetWifiInfoAck(DsAccWifiInfo info) {
    }

    public void accSetWifiConnectInfoAck(int result) {
    }

    public void accSetWifiApInfoAck(int result) {
    }

    public void accControlBtBLEModeAck(int result) {
    }

    public void accControlBtBLEScanAck(int result) {
    }

    public void accNotifyBtBLEScanInfo(DsAccBtBLEInfo info) {
    }

    public void accConnectBtBLEAck(int result) {
    }

    public void accReportBtBLEStatus(DsAccBtBLEInfo info) {
    }

    public void accSetBtNameAck(int result) {
    }

    public void accGetPhotoResolutionAck(DsAccPhotoResolution info) {
    }

    public void accSetPhotoResolutionAck(int result) {
    }

    public void accSetPhotoQualityAck(int result) {
    }

    public void HRCPP_ACC_Get_PhotoQuality_Reply(int result, int PhotoQuality) {
    }

    public void accOperateKeyAck(int result) {
    }

    public void accSwitchCameraPreviewAck(int result) {
    }

    public void accSetVideoAttrAck(int result) {
    }

    public void accSetPhotoAttrAck(int result) {
    }

    public void accGetAccMachineInfoAck(DsAccMachineInfo info) {
    }

    public void HRCPP_ACC_TransparentDataWithAP_Reply(int result) {
    }

    public void HRCPP_NB_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] Data) {
    }
}
