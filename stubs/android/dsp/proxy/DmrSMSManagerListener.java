// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.dmr.bean.DSDmrShortData;

/**
 * Stand-in of the radio's firmware (DSP listener base): DMR short data events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class DmrSMSManagerListener {
    public void solDmrCSendShortDataReply(int result) {
    }

    public void unsolDmrCSendShortDataResult(DSDmrShortData result) {
    }

    public void unsolDmrCReceivedShortData(DSDmrShortData result) {
    }

    public void solDmrTSendShortDataReply(int result) {
    }

    public void unsolDmrTSendShortDataResult(DSDmrShortData result) {
    }

    public void unsolDmrTReceivedShortData(DSDmrShortData result) {
    }
}
