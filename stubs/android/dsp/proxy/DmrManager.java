// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in of the radio's firmware: the DMR manager and its sub-managers. Setting the power level
 * changes it and is answered with the power-level reply broadcast.
 */
public class DmrManager {
    private final Context mContext;
    private final DspManager mDspManager;
    /** 0 conventional, 1 trunking, 2 MPT. */
    public int currentMode;
    public int powerLevel;
    public DmrContactManager contactManager = new DmrContactManager();
    public DmrCallManager callManager = new DmrCallManager();
    public DmrSMSManager smsManager;
    public DmrCChannelManager channelManager = new DmrCChannelManager();
    public DmrCRoamScanManager roamScanManager = new DmrCRoamScanManager();
    public DmrTRegisterManager registerManager = new DmrTRegisterManager();

    public DmrManager(Context context, DspManager dspManager) {
        mContext = context;
        mDspManager = dspManager;
        smsManager = new DmrSMSManager(context);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /** A radio whose DSP is not DMR has no DMR power level and fails the read. */
    public int getDmrPowerLevel() {
        if (mDspManager.dspType != 0) {
            throw new IllegalStateException("DSP is not DMR");
        }
        return powerLevel;
    }

    public void setDmrPowerLevel(int level) {
        powerLevel = level;
        mContext.sendBroadcast(new Intent("com.evdenor.action.dmr.set_power_level_reply")
                .putExtra("result", 0).putExtra("power_level", level));
    }

    public DmrContactManager getDmrContactManager() {
        return contactManager;
    }

    public DmrCallManager getDmrCallManager() {
        return callManager;
    }

    public DmrSMSManager getDmrSMSManager() {
        return smsManager;
    }

    public DmrCChannelManager getDmrCChannelManager() {
        return channelManager;
    }

    public DmrCRoamScanManager getDmrCRoamScanManager() {
        return roamScanManager;
    }

    public DmrTRegisterManager getDmrTRegisterManager() {
        return registerManager;
    }
}
