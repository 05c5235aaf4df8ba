/*
 * Wraps the platform Bluetooth manager. initManager asks the base class to prepare it, and
 * getManagerInstance returns the mDspBlueToothManager field. CommonManagerImpl passes that field
 * on to callers as is.
 */
package com.evdenor.api.base.common;

import android.content.Context;
import android.dsp.proxy.BlueToothManager;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

/**
 *
 * 此接口是初始化BlueToothManager,通过getManagerInstance()获取BlueToothManager句柄
 * @See android.dsp.proxy.BlueToothManager
 */
public class BluetoothManagerImpl extends BaseManagerImpl {

    public BluetoothManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initBlueToothManager();
    }

    public BlueToothManager getManagerInstance() {
        return mDspBlueToothManager;
    }

}
