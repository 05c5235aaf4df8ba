// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.tetra.bean.DsTetraMNI;
import android.dsp.tetra.bean.DsTetraPTsiType;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's firmware: TETRA registration. Each query returns 0 and is acked on the
 * kept listeners with the radio's state; selecting an MNI the radio holds makes it current.
 */
public class TetraRegistrationManager {
    public final List<TetraRegistrationManagerListener> listeners = new ArrayList<>();
    public DsTetraPTsiType[] tsi = new DsTetraPTsiType[0];
    public int registrationState;
    public int tmoMode;
    public final List<DsTetraMNI> mnis = new ArrayList<>();
    public int currentMni;

    public int getTetraQueryTSI() {
        for (TetraRegistrationManagerListener listener : new ArrayList<>(listeners)) {
            listener.getTetraQueryTSIAck(0, tsi);
        }
        return 0;
    }

    public int getTetraTRegistrationState() {
        for (TetraRegistrationManagerListener listener : new ArrayList<>(listeners)) {
            listener.getTetraTRegistrationStateAck(0, registrationState);
        }
        return 0;
    }

    public void setTetraMNIselect(int index) {
        boolean held = index >= 0 && index < mnis.size();
        if (held) {
            currentMni = index;
        }
        Bundle request = new Bundle();
        request.putInt("index", index);
        for (TetraRegistrationManagerListener listener : new ArrayList<>(listeners)) {
            listener.setTetraMNIselectAck(request, held ? 0 : -1);
        }
    }

    public int getTetraTQueryTMOMode() {
        for (TetraRegistrationManagerListener listener : new ArrayList<>(listeners)) {
            listener.getTetraTQueryTMOModeAck(0, tmoMode);
        }
        return 0;
    }

    /** Null while the radio holds no MNI. */
    public DsTetraMNI getTetraCurrentMNI() {
        return currentMni < mnis.size() ? mnis.get(currentMni) : null;
    }

    public void registerListener(TetraRegistrationManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(TetraRegistrationManagerListener listener) {
        listeners.remove(listener);
    }
}
