// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.dmr.bean.DSDmrCZoneChannelInfo;

/**
 * Stand-in of the radio's firmware (DSP listener base): DMR-C zone/channel events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class DmrCChannelManagerListener {
    public void onUnsolCurrentZoneChannel(DSDmrCZoneChannelInfo info) {
    }

    public void onsetZoneChannelAck(int result) {
    }
}
