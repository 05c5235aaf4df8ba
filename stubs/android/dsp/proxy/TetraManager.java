// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.content.Context;

/**
 * Stand-in of the radio's firmware: the TETRA manager, its own settings and its sub-managers.
 */
public class TetraManager {
    public int issi;
    public int mccLength;
    public int mncLength;
    public int e2eeType;
    public int e2eeEncryptService;
    public TetraCallManager callManager = new TetraCallManager();
    public TetraConfigurationManager configurationManager = new TetraConfigurationManager();
    public TetraTalkGroupManager talkGroupManager = new TetraTalkGroupManager();
    public TetraRegistrationManager registrationManager = new TetraRegistrationManager();
    public TetraSDSManager sdsManager;

    public TetraManager(Context context) {
        sdsManager = new TetraSDSManager(context);
    }

    public int getTetraISSI() {
        return issi;
    }

    public int getTetraMccLength() {
        return mccLength;
    }

    public int getTetraMncLength() {
        return mncLength;
    }

    public int getTetraE2EEType() {
        return e2eeType;
    }

    public int getTetraE2EEEncryptService() {
        return e2eeEncryptService;
    }

    public TetraCallManager getTetraCallManager() {
        return callManager;
    }

    public TetraConfigurationManager getTetraConfigurationManager() {
        return configurationManager;
    }

    public TetraTalkGroupManager getTetraTalkGroupManager() {
        return talkGroupManager;
    }

    public TetraRegistrationManager getTetraRegistrationManager() {
        return registrationManager;
    }

    public TetraSDSManager getTetraSDSManager() {
        return sdsManager;
    }
}
