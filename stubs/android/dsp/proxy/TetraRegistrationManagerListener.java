// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.tetra.bean.DsTetraPTsiType;
import android.dsp.tetra.bean.DuTetraTSiteC1;
import android.os.Bundle;

/**
 * Stand-in of the radio's firmware (DSP listener base): TETRA registration acks and events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class TetraRegistrationManagerListener {
    public void getTetraQueryTSIAck(int result, DsTetraPTsiType[] data) {
    }

    public void getTetraTRegistrationStateAck(int result, int regState) {
    }

    public void setTetraMNIselectAck(Bundle data, int ack) {
    }

    public void getTetraTQueryTMOModeAck(int ack, int mode) {
    }

    public void unsolTetraTMOMode(int mode) {
    }

    public void unsolTetraTSiteC1(DuTetraTSiteC1 data) {
    }
}
