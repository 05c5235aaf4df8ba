// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's firmware: DMR-T registration. Each command is acked 0 on the kept
 * listeners with the command's values or the radio's state.
 */
public class DmrTRegisterManager {
    public final List<DmrTRegisterManagerListener> listeners = new ArrayList<>();
    public int registerStatus;
    public int singleStationStatus;
    public int roamStatus;
    public int handover;
    public int controlChannelWaycode;
    public int controlChannelSitecode;

    public void sendDmrTRegisterStatusQuery(int index) {
        for (DmrTRegisterManagerListener listener : new ArrayList<>(listeners)) {
            listener.sendDmrTRegisterStatusQueryAck(0, registerStatus);
        }
    }

    public void setDmrTSwitchControlChannel(int waycode, int sitecode) {
        controlChannelWaycode = waycode;
        controlChannelSitecode = sitecode;
        Bundle request = new Bundle();
        request.putInt("waycode", waycode);
        request.putInt("sitecode", sitecode);
        for (DmrTRegisterManagerListener listener : new ArrayList<>(listeners)) {
            listener.setSwitchControlChannelInfomationAck(request, 0);
        }
    }

    public void setDmrTHandoverSwitch(int handover) {
        this.handover = handover;
        Bundle request = new Bundle();
        request.putInt("handover", handover);
        for (DmrTRegisterManagerListener listener : new ArrayList<>(listeners)) {
            listener.setHandoverSwitchAck(request, 0);
        }
    }

    public int getDmrTSingleStationStatus() {
        return singleStationStatus;
    }

    public void getRoamStatus() {
        for (DmrTRegisterManagerListener listener : new ArrayList<>(listeners)) {
            listener.getRoamStatusAck(0, roamStatus);
        }
    }

    public void registerListener(DmrTRegisterManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DmrTRegisterManagerListener listener) {
        listeners.remove(listener);
    }
}
