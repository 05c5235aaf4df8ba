// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware (DSP listener base): DMR-C scan and roam switch events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class DmrCRoamScanListener {
    public void unsolDmrCScanSwitch(int para) {
    }

    public void unsolDmrCRoamSwitch(int para) {
    }
}
