/*
 * Creates the sub-managers on demand and caches them, so every getter except getCallManager
 * returns the same instance for the life of this object. Each cached getter uses double-checked
 * locking on a volatile field. An unlocked null check is followed by a second check inside a
 * synchronized block, so concurrent first calls build only one instance. If a constructor throws
 * SDKException, the field stays null and the next call tries again.
 */
package com.evdenor.api.base.common;

import android.content.Context;
import android.dsp.proxy.BlueToothManager;

import com.evdenor.api.SDKException;

public class CommonManagerImpl implements CommonManager {

    /**
     * This context is passed to every manager constructed here.
     */
    private Context mContext = null;
    /**
     * Each field is volatile, so a thread that sees a non-null value in the unlocked check also
     * sees a fully constructed manager.
     */
    private volatile LedVibrationManager mLedVibrationManager = null;
    private volatile BasicSettingManager mBasicSettingManager = null;
    private volatile BatteryManager mBatteryManager = null;
    private volatile RadioManager mRadioManager = null;
    private volatile SideKeyManager mSideKeyManager = null;
    private volatile BluetoothManagerImpl mBtManagerImpl = null;
    private volatile AccessoryManager mAccManager = null;
    private volatile SecurityManager mSecurityManager = null;
    private volatile TFCardManager mTFCardManager = null;
    private volatile McpttManager mMcpttManager = null;

    public CommonManagerImpl(Context context) {
        mContext = context;
    }

    /**
     * Not cached: each call builds a new CallManager tied to the given listener, so callers must
     * keep their own reference.
     */
    @Override
    public CallManager getCallManager(CallManager.CallManagerConnectStateListener listener) throws SDKException {
        return new CallManager(mContext, listener);
    }

    @Override
    public LedVibrationManager getLedVibrationManager() throws SDKException {
        if (mLedVibrationManager == null) {
            // The lock is a Class object shared by every CommonManagerImpl, so first creation is
            // serialized across instances even though the cached field belongs to each instance.
            // Every getter uses a different class, so creating different managers never blocks one
            // another.
            synchronized (LedVibrationManager.class) {
               // Second check, because another thread may have created the manager while this one
               // waited for the lock.
               if (mLedVibrationManager == null) {
                   mLedVibrationManager = new LedVibrationManagerImpl(mContext);
               }
            }
        }
        return mLedVibrationManager;
    }

    @Override
    public BasicSettingManager getBasicSettingManager() throws SDKException {

        if (mBasicSettingManager == null) {
            synchronized (BasicSettingManager.class) {
                if (mBasicSettingManager == null) {
                    mBasicSettingManager = new BasicSettingManagerImpl(mContext);
                }
            }
        }
        return mBasicSettingManager;
    }

    @Override
    public RadioManager getRadioManager() throws SDKException {
        if (mRadioManager == null) {
            synchronized (RadioManager.class) {
                if (mRadioManager == null) {
                    mRadioManager = new RadioManagerImpl(mContext);
                }
            }
        }
        return mRadioManager;
    }

    @Override
    public BatteryManager getBatteryManager() throws SDKException {
        if (mBatteryManager == null) {
            synchronized (BatteryManager.class) {
                if (mBatteryManager == null) {
                    mBatteryManager = new BatteryManagerImpl(mContext);
                }
            }
        }
        return  mBatteryManager;
    }

    @Override
    public SideKeyManager getProgramKeyManager() throws SDKException {
        if (mSideKeyManager == null) {
            synchronized (SideKeyManager.class) {
                if (mSideKeyManager == null) {
                    mSideKeyManager = new SideKeyManagerImpl(mContext);
                }
            }
        }
        return mSideKeyManager;
    }

    @Override
    public BlueToothManager getBlueToothManager() throws SDKException {
        if (mBtManagerImpl == null) {
            // The cached value is the BluetoothManagerImpl wrapper, but callers receive the
            // platform manager it returns, not the wrapper.
            synchronized (BluetoothManagerImpl.class) {
                if (mBtManagerImpl == null) {
                    mBtManagerImpl = new BluetoothManagerImpl(mContext);
                }
            }
        }
        if (mBtManagerImpl == null) {
            throw new SDKException("BluetoothManagerImpl instantiation failed.");
        }
        return mBtManagerImpl.getManagerInstance();
    }

    @Override
    public AccessoryManager getAccessoryManager() throws SDKException {
        if (mAccManager == null) {
            // From here on the lock is the implementation class rather than the interface, as in
            // the Bluetooth getter, and each getter still has its own monitor.
            synchronized (AccessoryManagerImpl.class) {
                if (mAccManager == null) {
                    mAccManager = new AccessoryManagerImpl(mContext);
                }
            }
        }
        return mAccManager;
    }

    @Override
    public SecurityManager getSecurityManager() throws SDKException {
        if (mSecurityManager == null) {
            synchronized (SecurityManagerImpl.class) {
                if (mSecurityManager == null) {
                    mSecurityManager = new SecurityManagerImpl(mContext);
                }
            }
        }
        return mSecurityManager;
    }

    @Override
    public TFCardManager getTFCardManager() throws SDKException {
        if (mTFCardManager == null) {
            synchronized (TFCardManagerImpl.class) {
                if (mTFCardManager == null) {
                    mTFCardManager = new TFCardManagerImpl(mContext);
                }
            }
        }
        return mTFCardManager;
    }

    @Override
    public McpttManager getMcpttManager() throws SDKException {
        if (mMcpttManager == null) {
            synchronized (McpttManagerImpl.class) {
                if (mMcpttManager == null) {
                    mMcpttManager = new McpttManagerImpl(mContext);
                }
            }
        }
        return mMcpttManager;
    }
}
