// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's firmware: DMR MPT; its control channel reports are raised through the
 * kept listeners.
 */
public class DmrMptManager {
    public final List<DmrMptManagerListener> listeners = new ArrayList<>();

    public static class DmrMptManagerListener {
        public void HRCPP_MPT_Broadcast_ControlChannelInformation(int ChannelNumber, int RSSI, int RxFrequency, int TxFrequency) {
        }
    }

    public void registerListener(DmrMptManagerListener listener) {
        listeners.add(listener);
    }
}
