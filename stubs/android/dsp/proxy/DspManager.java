// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.content.Context;
import android.dsp.dmr.DmrConventionalManager;
import android.dsp.dmr.DmrMptManager;

/**
 * Stand-in of the radio's firmware: the system service "dsp_service", a plain in-memory radio.
 * The example or a test fills the managers' public state and raises the radio's events through
 * their kept listeners. Replies are broadcast with the Context given here.
 */
public class DspManager {
    /** 0 DMR, 1 TETRA. */
    public int dspType;
    public CommonManager commonManager;
    public DmrManager dmrManager;
    public TetraManager tetraManager;
    public PppManager pppManager = new PppManager();
    public BlueToothManager blueToothManager = new BlueToothManager();
    /** Null plays a radio without accessory support. */
    public CommonAccManager commonAccManager = new CommonAccManager();
    public SecurityManager securityManager = new SecurityManager();
    public DmrConventionalManager dmrConventionalManager = new DmrConventionalManager();
    public DmrMptManager dmrMptManager = new DmrMptManager();

    public DspManager(Context context) {
        commonManager = new CommonManager(context);
        dmrManager = new DmrManager(context, this);
        tetraManager = new TetraManager(context);
    }

    public int getDspType() {
        return dspType;
    }

    public CommonManager getCommonManager() {
        return commonManager;
    }

    public DmrManager getDmrManager() {
        return dmrManager;
    }

    public TetraManager getTetraManager() {
        return tetraManager;
    }

    public CommonAudioManager getAudioManager() {
        return new CommonAudioManager();
    }

    public CPSManager getCPSManager() {
        return new CPSManager();
    }

    public GPSManager getGPSManager() {
        return new GPSManager();
    }

    public PppManager getPppManager() {
        return pppManager;
    }

    public BlueToothManager getBlueToothManager() {
        return blueToothManager;
    }

    public CommonAccManager getCommonAccManager() {
        return commonAccManager;
    }

    public SecurityManager getSecurityManager() {
        return securityManager;
    }

    public DmrConventionalManager getDmrConventionalManager() {
        return dmrConventionalManager;
    }

    public DmrMptManager getDmrMptManager() {
        return dmrMptManager;
    }
}
