/*
 * Reads the DMR power level and mode from the platform DMR manager, and sets the power level with
 * its reply delivered by broadcast rather than by a return value. The reply receiver is registered
 * before the request is sent and is removed once it has handed one reply to a listener.
 */
package com.evdenor.api.base.dmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

/**
 * DMR公共功能实现
 */
public class DmrCommonManagerImpl extends BaseManagerImpl implements DmrCommonManager {

    private SetDmrPowerLevelReceiver mSetDmrPowerLevelReceiver = null;
    private DmrCommonListener.SetDmrPowerLevelListener mSetDmrPowerLevelListener = null;

    public DmrCommonManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrManager();
    }

    @Override
    public int getDmrPowerLevel() throws SDKException {
        int ret = 0;
        try {
            ret = mDmrManager.getDmrPowerLevel();
        } catch (Exception e) {
            e.printStackTrace();
            // Any platform exception, checked or unchecked, is rethrown as SDKException carrying
            // its message.
            throw new SDKException("getDmrPowerLevel exception, " + e.getMessage());
        }
        return ret;
    }

    @Override
    public int getCurrentMode() {
        return mDmrManager.getCurrentMode();
    }


    @Override
    public void setDmrPowerLevel(int powerLevel, DmrCommonListener.SetDmrPowerLevelListener listener) throws SDKException {
        //注册接收方
        if (mSetDmrPowerLevelReceiver == null) {
            mSetDmrPowerLevelReceiver = new SetDmrPowerLevelReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_SET_DMR_POWER_LEVEL_REPLY);
            mContext.registerReceiver(mSetDmrPowerLevelReceiver, intentFilter);
        }
        mSetDmrPowerLevelListener = listener;

        // Runs after the receiver is registered so that a quick reply broadcast is not missed.
        mDmrManager.setDmrPowerLevel(powerLevel);
    }

    private class SetDmrPowerLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mSetDmrPowerLevelListener != null) {
                // The result key is a literal string, not a constant of the interface; absent
                // extras read as -1.
                int result = intent.getIntExtra("result", -1);
                int powerLevel = intent.getIntExtra(POWER_LEVEL, -1);

                mSetDmrPowerLevelListener.onCallback(result, powerLevel);

                // One-shot: after a reply reaches a listener the receiver is removed, so the next
                // setDmrPowerLevel registers a fresh one; a reply with no listener keeps it
                // registered.
                if (mSetDmrPowerLevelReceiver != null) {
                    mContext.unregisterReceiver(mSetDmrPowerLevelReceiver);
                    mSetDmrPowerLevelReceiver = null;
                }
            }
        }
    }

}
