// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.dmr.bean.DSDmrTControlChannelInformation;
import android.os.Bundle;

/**
 * Stand-in of the radio's firmware (DSP listener base): DMR-T registration acks and events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class DmrTRegisterManagerListener {
    public void sendDmrTRegisterStatusQueryAck(int result, int state) {
    }

    public void setSwitchControlChannelInfomationAck(Bundle bundle, int result) {
    }

    public void setHandoverSwitchAck(Bundle bundle, int result) {
    }

    public void getSingleStationStatusAck(int result, int state) {
    }

    public void getRoamStatusAck(int result, int state) {
    }

    public void unsolHandoverSwitch(int t_handover) {
    }

    public void unsolRegisterStatus(int state, int channelNumber) {
    }

    public void unsolRoamStatus(int state) {
    }

    public void unsolSingleStationStatus(int state) {
    }

    public void unsolControlChannelInfomation(DSDmrTControlChannelInformation info) {
    }
}
