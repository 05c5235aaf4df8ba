/*
 * Sends LED and vibration control requests to the common manager and passes each reply, which
 * arrives as a broadcast, to the caller's listener. Each control method registers its own
 * broadcast receiver on first use and keeps it registered across later calls. Only the matching
 * unregister method removes that receiver. A reply's "result" extra is passed on unchanged, or as
 * -1 when the extra is absent. Only the latest listener of each kind is kept, so a reply that
 * arrives after a second call goes to the second caller.
 */
package com.evdenor.api.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class LedVibrationManagerImpl extends BaseManagerImpl implements LedVibrationManager {


    /**
     * Non-null exactly while the LED reply receiver is registered with mContext;
     * unregisterControlLed sets it back to null so the next controlLed registers a fresh receiver.
     */
    private LedReceiver mLedReceiver = null;
    private VibrationReceiver mVibrationReceiver = null;
    /**
     * Replaced on every controlLed call and not cleared by unregisterControlLed.
     */
    private LedVibrationListener.ControlLedListener mControlLedListener = null;
    private LedVibrationListener.ControlVibrationListener mControlVibrationListener = null;


    public LedVibrationManagerImpl(Context context) throws SDKException {
        super(context);
    }


    @Override
    public void initManager() {
        initCommonManager();
    }

    private class LedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reply that arrives while no listener is set is dropped without notice.
            if (null != mControlLedListener) {
                int result = intent.getIntExtra("result", -1);
                mControlLedListener.onCallback(result);
            }
        }
    }

    private class VibrationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != mControlVibrationListener) {
                int result = intent.getIntExtra("result", -1);
                mControlVibrationListener.onCallback(result);
            }
        }
    }

    @Override
    public void controlLed(int deviceIndex, int operation, int ledColor,
                           int ledCycle, int onTime, int offTime,
                           LedVibrationListener.ControlLedListener listener) throws SDKException {

        // The receiver is registered before the request is sent, so a reply that comes back
        // quickly is not missed; later calls reuse the receiver.
        if (null == mLedReceiver) {
            mLedReceiver = new LedReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.evdenor.action.common_led_reply");
            mContext.registerReceiver(mLedReceiver, intentFilter);
        }
        mControlLedListener = listener;
        mCommonManager.sendControlLed(deviceIndex, operation, ledColor, ledCycle,
                onTime, offTime);
    }

    @Override
    public void unregisterControlLed() throws SDKException {

        // Calling this when no receiver is registered does nothing.
        if (null != mLedReceiver) {
            mContext.unregisterReceiver(mLedReceiver);
            mLedReceiver = null;
        }
    }

    @Override
    public void controlVibration(int operation, int vibrationCycle, int onTime,
                                 int offTime, int level,
                                 LedVibrationListener.ControlVibrationListener listener) throws SDKException {
        // Same lazy registration as controlLed, but for the vibration reply action and its own
        // listener field.
        if (null == mVibrationReceiver) {
            mVibrationReceiver = new VibrationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.evdenor.action.common_vibration_reply");
            mContext.registerReceiver(mVibrationReceiver, intentFilter);
        }
        mControlVibrationListener = listener;
        mCommonManager.sendControlVibration(operation, vibrationCycle, onTime,
                offTime, level);
    }

    @Override
    public void unregisterControlVibration() throws SDKException {

        if (null != mVibrationReceiver) {
            mContext.unregisterReceiver(mVibrationReceiver);
            mVibrationReceiver = null;
        }
    }
}
