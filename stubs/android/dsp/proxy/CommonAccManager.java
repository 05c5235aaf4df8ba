// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.bean.CInt4Pracel;
import android.os.Looper;

/**
 * Stand-in of the radio's firmware: accessories. Transparent data is kept and acked; the current
 * accessory type is answered from the radio's state; unsolicited events are raised through
 * listeners.deliver.
 */
public class CommonAccManager {
    public final LooperListeners<CommonAccManagerListener> listeners = new LooperListeners<>();
    public CInt4Pracel currentAccType = new CInt4Pracel();
    /** The last transparent data sent. */
    public int lastAccType;
    public byte[] lastData;

    public void HRCPP_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] data) {
        lastAccType = accType;
        lastData = java.util.Arrays.copyOf(data, dataLen);
        listeners.deliver(l -> l.HRCPP_ACC_TransparentDataWithAP_Reply(0));
    }

    public void getCurrentAccType() {
        listeners.deliver(l -> l.getCurrentAccTypeAck(0, currentAccType));
    }

    public void registerListener(CommonAccManagerListener listener) {
        listeners.add(listener, null);
    }

    public void registerListener(CommonAccManagerListener listener, Looper looper) {
        listeners.add(listener, looper);
    }

    public void unregisterListener(CommonAccManagerListener listener) {
        listeners.remove(listener);
    }
}
