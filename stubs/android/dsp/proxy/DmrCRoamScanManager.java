// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's firmware: DMR-C scan and roam; its switch events are raised through the
 * kept listeners.
 */
public class DmrCRoamScanManager {
    public final List<DmrCRoamScanListener> listeners = new ArrayList<>();

    public void registerListener(DmrCRoamScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DmrCRoamScanListener listener) {
        listeners.remove(listener);
    }
}
