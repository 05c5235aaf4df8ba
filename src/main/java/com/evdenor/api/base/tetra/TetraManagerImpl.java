/*
 * Lazily builds and caches one each of the registration, group, short-data, config and packet-data
 * managers, handing every one the context given to the constructor. Each getter uses
 * double-checked locking: the volatile field is read without a lock, and only when it is null does
 * the getter lock and check again before constructing, so concurrent first calls on one
 * TetraManagerImpl create a single object.
 */
package com.evdenor.api.base.tetra;

import android.content.Context;

import com.evdenor.api.SDKException;

public class TetraManagerImpl implements TetraManager{

    private Context mContext = null;
    /**
     * volatile makes the unlocked first read see a fully constructed object once another thread
     * has published it.
     */
    private volatile RegistrationManager mRegisterManager = null;
    private volatile GroupManager mGroupManager = null;
    private volatile SDSManager mSmsManager = null;
    private volatile ConfigManager mConfigManager = null;
    private volatile PppOfTetraManager mPppOfTetraManager = null;

    public TetraManagerImpl(Context context){
        mContext = context;
    }

    @Override
    public RegistrationManager getRegistrationManager() throws SDKException {
        if (mRegisterManager == null) {
            // The lock is the interface's Class object, shared by every TetraManagerImpl, so
            // first-time creation is serialized across instances, yet each instance still caches
            // its own manager.
            synchronized (RegistrationManager.class) {
                if (mRegisterManager == null) {
                    mRegisterManager = new RegistrationManagerImpl(mContext);
                }
            }
        }
        return mRegisterManager;
    }

    @Override
    public GroupManager getGroupManager() throws SDKException {
        if (mGroupManager == null) {
            synchronized (GroupManager.class) {
                if (mGroupManager == null) {
                    mGroupManager = new GroupManagerImpl(mContext);
                }
            }
        }
        return mGroupManager;
    }

    @Override
    public SDSManager getSDSManager() throws SDKException {
        if (mSmsManager == null) {
            synchronized (SDSManager.class) {
                if (mSmsManager == null) {
                    mSmsManager = new SDSManagerImpl(mContext);
                }
            }
        }
        return mSmsManager;
    }

    @Override
    public ConfigManager getConfigManager() throws SDKException {
        if (mConfigManager == null) {
            synchronized (ConfigManager.class) {
                if (mConfigManager == null) {
                    mConfigManager = new ConfigManagerImpl(mContext);
                }
            }
        }
        return mConfigManager;
    }

    @Override
    public PppOfTetraManager getPppOfTetraManager() throws SDKException {
        if (mPppOfTetraManager == null) {
            synchronized (PppOfTetraManager.class) {
                if (mPppOfTetraManager == null) {
                    mPppOfTetraManager = new PppOfTetraManagerImpl(mContext);
                }
            }
        }
        return mPppOfTetraManager;
    }
}
