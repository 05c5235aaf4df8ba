// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.dsp.dmr.bean.DSDmrShortData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: DMR messages and short data. A message is answered with its
 * send reply broadcast, short data with the send ack on the kept listeners. The PendingIntents
 * registered by type are kept for the radio's reports and received messages.
 */
public class DmrSMSManager {
    private final Context mContext;
    public final List<DmrSMSManagerListener> listeners = new ArrayList<>();
    public final Map<Integer, PendingIntent> pendingIntents = new HashMap<>();
    /** The last message and short data sent. */
    public int lastTargetID;
    public String lastMessage;
    public DSDmrShortData lastShortData;

    public DmrSMSManager(Context context) {
        mContext = context;
    }

    public void sendDmrCSendMessage(int requestID, int callType, int targetID, String msg) {
        lastTargetID = targetID;
        lastMessage = msg;
        mContext.sendBroadcast(new Intent("com.evdenor.action.dmr_c_send_message_reply").putExtra("result", 0));
    }

    public void sendDmrTSendMessage(int requestId, int callType, int targetID, int msgType, String msg) {
        lastTargetID = targetID;
        lastMessage = msg;
        mContext.sendBroadcast(new Intent("com.evdenor.action.dmr_t_send_message_reply").putExtra("result", 0));
    }

    public void sendDmrCShortData(DSDmrShortData data) {
        lastShortData = data;
        for (DmrSMSManagerListener listener : new ArrayList<>(listeners)) {
            listener.solDmrCSendShortDataReply(0);
        }
    }

    public void sendDmrTShortData(DSDmrShortData data) {
        lastShortData = data;
        for (DmrSMSManagerListener listener : new ArrayList<>(listeners)) {
            listener.solDmrTSendShortDataReply(0);
        }
    }

    public void registerDmrSMSManagerListener(int type, PendingIntent pendingIntent) {
        pendingIntents.put(type, pendingIntent);
    }

    public void registerDmrSMSManagerListener(DmrSMSManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterDmrSMSManagerListener(DmrSMSManagerListener listener) {
        listeners.remove(listener);
    }
}
