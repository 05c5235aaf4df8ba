/*
 * Gives SDK managers access to the device's DSP service. The DspManager comes from the
 * "dsp_service" system service, and from it each init method fetches one service manager and
 * caches it in a protected field for subclasses. Every init method fills only fields that are
 * still null, fetching DspManager and then the DMR or TETRA parent manager first when needed, so
 * the methods can run in any order and repeated calls fetch nothing new. The constructor stores
 * the context and calls the abstract initManager. Two transferDmrSD overloads convert short data
 * between the service bean and the SDK's own bean.
 */
package com.evdenor.api.base;

import android.content.Context;
import android.dsp.dmr.bean.DSDmrShortData;
import android.dsp.proxy.BlueToothManager;
import android.dsp.proxy.CPSManager;
import android.dsp.proxy.CommonAccManager;
import android.dsp.proxy.CommonAudioManager;
import android.dsp.proxy.CommonManager;
import android.dsp.proxy.DmrCChannelManager;
import android.dsp.proxy.DmrCRoamScanManager;
import android.dsp.proxy.DmrCallManager;
import android.dsp.proxy.DmrContactManager;
import android.dsp.proxy.DmrManager;
import android.dsp.proxy.DmrSMSManager;
import android.dsp.proxy.DmrTRegisterManager;
import android.dsp.proxy.DspManager;
import android.dsp.proxy.GPSManager;
import android.dsp.proxy.PppManager;
import android.dsp.proxy.TetraCallManager;
import android.dsp.proxy.TetraConfigurationManager;
import android.dsp.proxy.TetraManager;
import android.dsp.proxy.TetraRegistrationManager;
import android.dsp.proxy.TetraSDSManager;
import android.dsp.proxy.TetraTalkGroupManager;
import android.util.Log;

import com.evdenor.api.SDKException;

public abstract class BaseManagerImpl implements BaseManager{

    /**
     * Shared log tag for the init methods, also visible to subclasses.
     */
    public static final String TAG = "SDK";

    // DSPManager
    protected DspManager mDspManager = null;
    // CommonManager
    protected CommonManager mCommonManager = null;
    // DmrManager
    protected DmrManager mDmrManager = null;
    // TetraManager
    protected TetraManager mTetraManager = null;
    // AudioManager
    protected CommonAudioManager mCommonAudioManager = null;
    // CPSManager
    protected CPSManager mCPSManager = null;
    // GpsManager
    protected GPSManager mGpsManager = null;
    // ContactManager
    protected DmrContactManager mDmrContactManager = null;
    // mDmrCallManager
    protected DmrCallManager mDmrCallManager = null;
    // mDmrSMSManager
    protected DmrSMSManager mDmrSMSManager = null;
    // mDmrCChannelManager
    protected DmrCChannelManager mDmrCChannelManager = null;
    // mDmrCRoamScanManager
    protected DmrCRoamScanManager mDmrCRoamScanManager = null;
    // mDmrTRegisterManager
    protected DmrTRegisterManager mDmrTRegisterManager = null;
    // mTetraCallManager
    protected TetraCallManager mTetraCallManager = null;
    // mTetraConfigurationManager
    protected TetraConfigurationManager mTetraConfigurationManager = null;
    // mTetraTalkGroupManager
    protected TetraTalkGroupManager mTetraTalkGroupManager = null;
    // mTetraRegistrationManager
    protected TetraRegistrationManager mTetraRegistrationManager = null;
    // mTetraSDSManager
    protected TetraSDSManager mTetraSDSManager = null;
    // mDspPppManager
    protected PppManager mDspPppManager = null;
    // 蓝牙server端
    protected BlueToothManager mDspBlueToothManager = null;
    // 公共实现Client/server端
    protected CommonAccManager mDspCommonAccManager = null;
    //安全server管理类
    protected android.dsp.proxy.SecurityManager mDspSecurityManager = null;


    /**
     * Used only to look up the DSP system service, and set by the constructor before initManager
     * runs.
     */
    protected Context mContext = null;

    /**
     * The context must be set before initManager because every init method reads mContext while
     * mDspManager is still null. initManager runs before any subclass field initializers and
     * constructor body, so a subclass field with an explicit initializer is assigned after this
     * call and replaces whatever initManager stored there.
     */
    public BaseManagerImpl(Context context) throws SDKException {
        mContext = context;
        initManager();
    }

    /**
     * Declared without throws SDKException, which an override may do, so callers holding a
     * BaseManagerImpl need not catch it here.
     */
    @Override
    public void initCommonManager(){
        // This null check opens every init method so that any of them can be the first call. If
        // getSystemService finds no service named dsp_service it returns null, and the next
        // dereference throws NullPointerException rather than SDKException.
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mCommonManager == null) {
            mCommonManager = mDspManager.getCommonManager();
        }
        // Both references are logged, so a null in the output shows which lookup produced nothing.
        Log.i(TAG, "initCommonManager mDspManager:" + mDspManager + ", mCommonManager:" + mCommonManager);
    }

    @Override
    public void initDmrManager() {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        // mDmrManager is shared with the DMR sub-manager init methods, so whichever of them runs
        // first fetches it for the others.
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        Log.i(TAG, "initDmrManager mDspManager:" + mDspManager + ", mDmrManager:" + mDmrManager);
    }

    @Override
    public void initTetraManager() {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mTetraManager == null) {
            // mTetraManager is the parent of every TETRA sub-manager fetched below, so caching it
            // here spares those methods a second lookup.
            mTetraManager = mDspManager.getTetraManager();
        }
        Log.i(TAG, "initTetraManager mDspManager:" + mDspManager + ", mTetraManager:" + mTetraManager);
    }

    @Override
    public void initCommonAudioManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mCommonAudioManager == null) {
            // The audio manager comes straight from DspManager, not from the DMR or TETRA parent.
            mCommonAudioManager = mDspManager.getAudioManager();
        }
        Log.i(TAG, "initCommonAudioManager mDspManager:" + mDspManager + ", mCommonAudioManager:" + mCommonAudioManager);
    }

    @Override
    public void initCPSManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mCPSManager == null) {
            mCPSManager = mDspManager.getCPSManager();
        }
        Log.i(TAG, "initCPSManager mDspManager:" + mDspManager + ", mCPSManager:" + mCPSManager);
    }

    @Override
    public void initGpsManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mGpsManager == null) {
            mGpsManager = mDspManager.getGPSManager();
        }
        Log.i(TAG, "initGpsManager mDspManager:" + mDspManager + ", mGpsManager:" + mGpsManager);
    }

    @Override
    public void initDmrContactManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        // Besides the contact manager, this also fills mDmrManager when it is still null.
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrContactManager == null) {
            mDmrContactManager = mDspManager.getDmrManager().getDmrContactManager();
        }
        Log.i(TAG, "initDmrContactManager mDspManager:" + mDspManager + ", mDmrContactManager:" + mDmrContactManager);
    }

    @Override
    public void initDmrCallManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        // The DMR call, SMS, channel, roam scan and registration managers are all obtained from
        // mDmrManager, so it is filled first when still null. A null result from getDmrManager
        // makes the following call throw NullPointerException.
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrCallManager == null) {
            mDmrCallManager = mDmrManager.getDmrCallManager();
        }
        Log.i(TAG, "initDmrCallManager mDspManager:" + mDspManager + ", mDmrCallManager:" + mDmrCallManager);
    }

    @Override
    public void initDmrSMSManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrSMSManager == null) {
            // Once set, a field is kept for the life of this object, because none of these methods
            // clears or refreshes it.
            mDmrSMSManager = mDmrManager.getDmrSMSManager();
        }
        Log.i(TAG, "initDmrSMSManager mDspManager:" + mDspManager + ", mDmrSMSManager:" + mDmrSMSManager);
    }

    @Override
    public void initDmrCChannelManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrCChannelManager == null) {
            mDmrCChannelManager = mDmrManager.getDmrCChannelManager();
        }
        Log.i(TAG, "initDmrCChannelManager mDspManager:" + mDspManager + ", mDmrCChannelManager:" + mDmrCChannelManager);
    }

    @Override
    public void initDmrCRoamScanManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrCRoamScanManager == null) {
            mDmrCRoamScanManager = mDmrManager.getDmrCRoamScanManager();
        }
        Log.i(TAG, "initDmrCRoamScanManager mDspManager:" + mDspManager + ", mDmrCRoamScanManager:" + mDmrCRoamScanManager);
    }

    @Override
    public void initDmrTRegisterManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDmrManager == null) {
            mDmrManager = mDspManager.getDmrManager();
        }
        if (mDmrTRegisterManager == null) {
            mDmrTRegisterManager = mDmrManager.getDmrTRegisterManager();
        }
        Log.i(TAG, "initDmrTRegisterManager mDspManager:" + mDspManager + ", mDmrTRegisterManager:" + mDmrTRegisterManager);
    }

    @Override
    public void initTetraCallManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        // The TETRA sub-managers likewise come from mTetraManager, which is fetched first when
        // still null.
        if (mTetraManager == null) {
            mTetraManager = mDspManager.getTetraManager();
        }
        if (mTetraCallManager == null) {
            mTetraCallManager = mTetraManager.getTetraCallManager();
        }
        Log.i(TAG, "initTetraCallManager mDspManager:" + mDspManager + ", mTetraCallManager:" + mTetraCallManager);
    }

    @Override
    public void initTetraConfigurationManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mTetraManager == null) {
            mTetraManager = mDspManager.getTetraManager();
        }
        if (mTetraConfigurationManager == null) {
            mTetraConfigurationManager = mTetraManager.getTetraConfigurationManager();
        }
        Log.i(TAG, "initTetraConfigurationManager mDspManager:" + mDspManager + ", mTetraConfigurationManager:" + mTetraConfigurationManager);
    }

    @Override
    public void initTetraTalkGroupManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mTetraManager == null) {
            mTetraManager = mDspManager.getTetraManager();
        }
        if (mTetraTalkGroupManager == null) {
            mTetraTalkGroupManager = mTetraManager.getTetraTalkGroupManager();
        }
        Log.i(TAG, "initTetraTalkGroupManager mDspManager:" + mDspManager + ", mTetraTalkGroupManager:" + mTetraTalkGroupManager);
    }

    @Override
    public void initTetraRegistrationManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mTetraManager == null) {
            mTetraManager = mDspManager.getTetraManager();
        }
        if (mTetraRegistrationManager == null) {
            mTetraRegistrationManager = mTetraManager.getTetraRegistrationManager();
        }
        Log.i(TAG, "initTetraRegistrationManager mDspManager:" + mDspManager + ", mTetraRegistrationManager:" + mTetraRegistrationManager);
    }

    @Override
    public void initTetraSDSManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mTetraManager == null) {
            mTetraManager = mDspManager.getTetraManager();
        }
        if (mTetraSDSManager == null) {
            mTetraSDSManager = mTetraManager.getTetraSDSManager();
        }
        // SDS init also fills mTetraRegistrationManager when it is still null, so a subclass that
        // runs only initTetraSDSManager still has the registration manager.
        if (mTetraRegistrationManager == null) {
            mTetraRegistrationManager = mTetraManager.getTetraRegistrationManager();
        }
        Log.i(TAG, "initTetraSDSManager mDspManager:" + mDspManager + ", mTetraSDSManager:" + mTetraSDSManager);
    }

    @Override
    public void initPppManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDspPppManager == null) {
            // The PPP, BlueTooth, CommonAcc and security managers come directly from DspManager
            // and need no parent manager.
            mDspPppManager = mDspManager.getPppManager();
        }
        // Unlike the earlier methods, these last four log only a fixed message, not the fetched
        // instance.
        Log.i(TAG, "init PppManager");
    }

    @Override
    public void initBlueToothManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDspBlueToothManager == null) {
            mDspBlueToothManager = mDspManager.getBlueToothManager();
        }
        Log.i(TAG, "init BlueToothManager");
    }
    
    @Override
    public void initCommonAccManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDspCommonAccManager == null) {
            mDspCommonAccManager = mDspManager.getCommonAccManager();
        }
        Log.i(TAG, "init CommonAccManager");
    }

    @Override
    public void initSecurityManager() throws SDKException {
        if (mDspManager == null) {
            mDspManager = (DspManager) mContext.getSystemService("dsp_service");
        }
        if (mDspSecurityManager == null) {
            mDspSecurityManager = mDspManager.getSecurityManager();
        }
        Log.i(TAG, "init SecurityManager");
    }

    /**
     * Builds a new service-side DSDmrShortData from the SDK bean by copying its ten fields one by
     * one. A field added to either bean has to be added here and in the reverse overload, or it is
     * dropped. A null argument throws NullPointerException.
     */
    protected DSDmrShortData transferDmrSD(com.evdenor.api.base.bean.DSDmrShortData sd) {
        DSDmrShortData dd = new DSDmrShortData();
        dd.Result = sd.Result;
        dd.CallType = sd.CallType;
        dd.RequestID = sd.RequestID;
        dd.TargetID = sd.TargetID;
        dd.DestID = sd.DestID;
        dd.SrcID = sd.SrcID;
        dd.GroupID = sd.GroupID;
        dd.DataLen = sd.DataLen;
        dd.ShortData = sd.ShortData;
        dd.SourceID = sd.SourceID;
        return dd;
    }

    /**
     * Reverse of the overload above, copying the same ten fields into a new SDK bean. Which
     * overload runs is chosen by the compile-time type of the argument, since both classes are
     * named DSDmrShortData but live in different packages.
     */
    protected com.evdenor.api.base.bean.DSDmrShortData transferDmrSD(DSDmrShortData dd) {
        com.evdenor.api.base.bean.DSDmrShortData sd = new com.evdenor.api.base.bean.DSDmrShortData();
        sd.Result = dd.Result;
        sd.CallType = dd.CallType;
        sd.RequestID = dd.RequestID;
        sd.DestID = dd.DestID;
        sd.SrcID = dd.SrcID;
        sd.GroupID = dd.GroupID;
        sd.DataLen = dd.DataLen;
        sd.ShortData = dd.ShortData;
        sd.TargetID = dd.TargetID;
        sd.SourceID = dd.SourceID;
        return sd;
    }
}
