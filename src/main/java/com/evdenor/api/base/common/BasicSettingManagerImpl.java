/*
 * Answers device-setting queries mostly by delegating to the platform common manager and DSP
 * manager from the base class, and reads the IMEI and serial number directly from Android. Radio
 * information is asynchronous. getRadioInfomation registers a broadcast receiver, stores the
 * caller's listener and sends the request. The reply broadcast goes to that listener, and the
 * receiver then unregisters itself. Requests made before a reply share one receiver, and only the
 * most recently stored listener is called.
 */
package com.evdenor.api.base.common;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class BasicSettingManagerImpl extends BaseManagerImpl implements BasicSettingManager {

    public BasicSettingManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() {
        initCommonManager();
    }

    /**
     * Reads result and operate (each -1 when the extra is missing) and version from the reply.
     * Broadcasts arriving while no listener is set are ignored, and the receiver then stays
     * registered.
     */
    private class RadioInfomationReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if(mGetRadioInfoListener != null){
                int result = intent.getIntExtra("result", -1);
                int operate = intent.getIntExtra("radio_info_reply_operate", -1);
                String version = intent.getStringExtra("radio_info_reply_version");
                mGetRadioInfoListener.onCallback(result, operate, version);
                // Unregistering after the first delivered reply makes the receiver one-shot. The
                // next getRadioInfomation creates and registers a fresh one.
                if(mRadioInfomationReceiver != null){
                    mContext.unregisterReceiver(mRadioInfomationReceiver);
                    mRadioInfomationReceiver = null;
                }
            }
        }
    }

    private RadioInfomationReceiver mRadioInfomationReceiver = null;
    private BasicSettingListener.GetRadioInfoListener mGetRadioInfoListener = null;

    @Override
    public void getRadioInfomation(int operate,BasicSettingListener.GetRadioInfoListener getRadioInfoListener) throws SDKException {
        // Only operate values 0 to 12 are sent. Any other value throws SDKException before a
        // receiver or listener is set.
        if(operate < 0 || operate > 12) {
            throw new SDKException("getRadioInfomation operate invalid parameter!");
        }
        // A pending receiver is reused, so two requests before a reply produce one callback, to
        // the later listener.
        if(mRadioInfomationReceiver == null){
            mRadioInfomationReceiver = new RadioInfomationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.evdenor.action.common_get_radio_info_reply");
            mContext.registerReceiver(mRadioInfomationReceiver, filter);
        }
        mGetRadioInfoListener = getRadioInfoListener;
        mCommonManager.getRadioInfomation(operate);
    }

    @Override
    public int getSceneMode() throws SDKException {
        return mCommonManager.getSceneMode();
    }

    @Override
    public String getRadioAlias() throws SDKException {
        return mCommonManager.getRadioAlias();
    }

    @Override
    public int getDeviceType() throws SDKException {
        // The device type comes from the DSP manager's type, not from the common manager.
        return mDspManager.getDspType();
    }

    @Override
    @SuppressLint("NewApi")
    public String getDeviceImei() throws SDKException {
        // The IMEI is read only when READ_PHONE_STATE is granted at runtime. Otherwise null is
        // returned rather than an exception being thrown.
        TelephonyManager manager = mContext.getSystemService(TelephonyManager.class);
       if (mContext.checkSelfPermission(READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
           return manager.getImei();
        }
        return null;
    }

    @Override
    public byte[] getEsnNumber() throws SDKException {
        return mCommonManager.getESNNumber();
    }

    @Override
    public boolean getNBNetworkEnable() {
        // The platform reports availability as an int, and only 1 maps to true. For example, 0 or
        // 2 both return false.
        return mCommonManager.getNBNetworkEnable() == 1;
    }

    @Override
    public void sendWBCallStatus(int callType, int process, int emergency, int e2ee,String contactId,String  talkingPartyId) {
        mCommonManager.sendWBCallStatus(callType, process, emergency,e2ee, contactId, talkingPartyId);
    }

    @Override
    public String getDeviceSN(){
        // Read from the persist.evdenor.serialno system property, not through the platform
        // manager.
        return SystemProperties.get("persist.evdenor.serialno");
    }

}
