/*
 * Reports the battery level once per request by listening for the system ACTION_BATTERY_CHANGED
 * broadcast. getBatteryLife stores the listener and registers a receiver if none is pending. The
 * receiver passes the level extra to the stored listener and then unregisters itself, so each new
 * reading needs a new request. Because the battery broadcast is sticky, registering usually brings
 * the current value straight away.
 */
package com.evdenor.api.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class BatteryManagerImpl extends BaseManagerImpl implements BatteryManager {

    private static final String ACTION_COMMON_BATTERY_LOW_LEVEL = "com.evdenor.action.common_battery_low_level";

    public BatteryManagerImpl(Context context) throws SDKException {
        super(context);
    }

    /**
     * No platform manager is needed here, because the level comes from a system broadcast, so
     * initialisation does nothing.
     */
    @Override
    public void initManager() throws SDKException {
    }

    private class BatteryLevelReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // A missing level extra is reported to the listener as 0.
            int  level = intent.getIntExtra("level", 0);
            mGetBatteryLevelListener.onCallBack(level);
            // Unregistering after the first delivery makes each request one-shot, and the next
            // getBatteryLife registers a new receiver.
            if(mBatteryLevelReceiver != null){
                mContext.unregisterReceiver(mBatteryLevelReceiver);
                mBatteryLevelReceiver = null;
            }
        }
    }

    private  BatteryLevelReceiver mBatteryLevelReceiver = null;
    private  BatteryListener.GetBatteryLevelListener mGetBatteryLevelListener = null;

    @Override
    public void getBatteryLife(BatteryListener.GetBatteryLevelListener getBatteryLevelListener) throws SDKException {
        // A repeat call while a receiver is registered only swaps the listener. It is set first,
        // because the sticky broadcast can arrive while the receiver is being registered.
        mGetBatteryLevelListener = getBatteryLevelListener;
        if(mBatteryLevelReceiver == null){
            mBatteryLevelReceiver = new BatteryLevelReceiver();
            IntentFilter batteryChangedFilter = new IntentFilter();
            batteryChangedFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            mContext.registerReceiver(mBatteryLevelReceiver, batteryChangedFilter);
        }
    }

}
