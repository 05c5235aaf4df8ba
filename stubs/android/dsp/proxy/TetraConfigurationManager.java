// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's firmware: TETRA configuration. The MDM end-to-end settings are kept per
 * net mode (0 TMO, 1 DMO).
 */
public class TetraConfigurationManager {
    public final List<TetraConfigurationManagerListener> listeners = new ArrayList<>();
    public int netMode;
    public int duplexMode;
    public final int[] mdmE2eeType = new int[2];
    public final int[] mdmE2eeMode = new int[2];
    public int pabxEncryption;
    public int pstnEncryption;

    public int getTetraNetMode() {
        return netMode;
    }

    public void setTetraTDuplexMode(int type) {
        duplexMode = type;
    }

    public int getTetraTDuplexMode() {
        return duplexMode;
    }

    public int Tetra_Get_E2EEType(int netMode) {
        return mdmE2eeType[netMode];
    }

    public int getTetraE2EEMode(int netMode) {
        return mdmE2eeMode[netMode];
    }

    public int TETRA_T_Get_PABXEncryption() {
        return pabxEncryption;
    }

    public int TETRA_T_Get_PSTNEncryption() {
        return pstnEncryption;
    }

    public void registerListener(TetraConfigurationManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(TetraConfigurationManagerListener listener) {
        listeners.remove(listener);
    }
}
