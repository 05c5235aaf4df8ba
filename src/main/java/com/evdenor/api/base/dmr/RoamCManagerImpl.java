/*
 * Adapts the platform DMR-C roam/scan callbacks to the SDK's DmrCRoamScanListener. initManager
 * prepares the underlying managers. registerListener stores one SDK listener and hooks the single
 * internal adapter into mDmrCRoamScanManager. Each platform event is then forwarded to whichever
 * listener is stored at that moment.
 */
package com.evdenor.api.base.dmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class RoamCManagerImpl extends BaseManagerImpl implements RoamCManager {

    public RoamCManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        // Both managers are set up here, and mDmrCRoamScanManager is dereferenced by the register
        // and unregister methods below.
        initDmrManager();
        initDmrCRoamScanManager();
    }

    private class ScanSwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mScanSwitchListener != null) {
                int result = intent.getIntExtra("result_unsol_data", -1);
                mScanSwitchListener.onCallback(result);
            }
        }
    }

    private ScanSwitchReceiver mScanSwitchReceiver = null;
    private RoamCListener.ScanSwitchListener mScanSwitchListener = null;
    /**
     * Holds one listener at a time; the adapter reads it on every event, so replacing or clearing
     * it takes effect immediately.
     */
    private DmrCRoamScanListener listener;

    @Override
    public void registerListener(final DmrCRoamScanListener listener) throws SDKException {
        // A null argument is ignored; a second call replaces the stored listener but registers the
        // same adapter again.
        if (listener != null) {
            this.listener = listener;
            mDmrCRoamScanManager.registerListener(dmrCRoamScanListener);
        }
    }

    @Override
    public void unregisterListener(final DmrCRoamScanListener listener) throws SDKException {
        // Any non-null argument clears the stored listener, whether or not it is the one
        // registered, and detaches the adapter.
        if (listener != null) {
            this.listener = null;
            mDmrCRoamScanManager.unregisterListener(dmrCRoamScanListener);
        }
    }

    /**
     * Calls the platform's own handling first, then forwards the raw int unchanged, dropping the
     * event when no listener is stored.
     */
    android.dsp.proxy.DmrCRoamScanListener dmrCRoamScanListener = new android.dsp.proxy.DmrCRoamScanListener() {
        @Override
        public void unsolDmrCScanSwitch(int para) {
            super.unsolDmrCScanSwitch(para);
            if (listener != null) {
                listener.unsolDmrCScanSwitch(para);
            }
        }

        @Override
        public void unsolDmrCRoamSwitch(int para) {
            super.unsolDmrCRoamSwitch(para);
            if (listener != null) {
                listener.unsolDmrCRoamSwitch(para);
            }
        }
    };

}
