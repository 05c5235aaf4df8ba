/*
 * Creates each DMR sub-manager on first request and returns that same instance afterwards, using
 * double-checked locking per field. Every sub-manager receives the Context passed to the
 * constructor. A sub-manager constructor that throws SDKException leaves its field null, so the
 * next call tries the creation again.
 */
package com.evdenor.api.base.dmr;

import android.content.Context;

import com.evdenor.api.SDKException;

public class DmrManagerImpl implements DmrManager{
    private Context mContext = null;
    /**
     * volatile lets the unlocked first null check see a fully constructed manager published by
     * another thread.
     */
    private volatile DmrCommonManager mDmrCommonManager = null;
    private volatile RoamCManager mRoamCManager = null;
    private volatile ContactTManager mContactTManager = null;
    private volatile RegistrationTManager mRegistrationTManager = null;
    private volatile SmsCManager mSmsCManager = null;
    private volatile SmsTManager mSmsTManager = null;
    private volatile ChannelCManager mChannelCManager = null;

    public DmrManagerImpl(Context context){
        // Stored as passed and handed to every sub-manager built below.
        mContext = context;
    }

    @Override
    public DmrCommonManager getDmrCommonManager() throws SDKException {
        if (mDmrCommonManager == null){
            // The lock is the interface's Class object, shared by every DmrManagerImpl, while the
            // fields are per instance, so separate DmrManagerImpl objects still build separate
            // sub-managers.
            synchronized (DmrCommonManager.class){
                // Second check under the lock: a thread that waited here finds the instance made
                // by the thread ahead of it and does not build another.
                if (mDmrCommonManager == null){
                    mDmrCommonManager = new DmrCommonManagerImpl(mContext);
                }
            }
        }
        return mDmrCommonManager;
    }

    @Override
    public ContactTManager getContactTManager() throws SDKException {
        if (mContactTManager == null) {
            synchronized (ContactTManager.class) {
                if (mContactTManager == null) {
                    mContactTManager = new ContactTManagerImpl(mContext);
                }
            }
        }
        return mContactTManager;
    }

    @Override
    public RoamCManager getRoamCManager() throws SDKException{
        if (mRoamCManager == null){
            synchronized (RoamCManager.class){
                if (mRoamCManager == null){
                    mRoamCManager = new RoamCManagerImpl(mContext);
                }
            }
        }
        return mRoamCManager;
    }

    @Override
    public RegistrationTManager getRegistrationTManager() throws SDKException {
        if (mRegistrationTManager == null){
            synchronized (RegistrationTManager.class){
                if (mRegistrationTManager == null){
                    mRegistrationTManager = new RegistrationTManagerImpl(mContext);
                }
            }
        }
        return mRegistrationTManager;
    }

    @Override
    public SmsCManager getSmsCManager() throws SDKException {
        if (mSmsCManager == null){
            synchronized (SmsCManager.class){
                if (mSmsCManager == null){
                    mSmsCManager = new SmsCManagerImpl(mContext);
                }
            }
        }
        return mSmsCManager;
    }

    @Override
    public SmsTManager getSmsTManager() throws SDKException {
        if (mSmsTManager == null){
            synchronized (SmsTManager.class){
                if (mSmsTManager == null){
                    mSmsTManager = new SmsTManagerImpl(mContext);
                }
            }
        }
        return mSmsTManager;
    }

    @Override
    public ChannelCManager getChannelCManager() throws SDKException {
        if (mChannelCManager == null){
            synchronized (ChannelCManager.class){
                if(mChannelCManager == null){
                    mChannelCManager = new ChannelCManagerImpl(mContext);
                }
            }
        }
        return mChannelCManager;
    }
}
