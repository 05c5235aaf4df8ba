// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.dsp.tetra.bean.DsTetraSDSApplication;
import android.dsp.tetra.bean.DsTetraTSendShortData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: TETRA SDS and short data. The SDS format commands and text
 * messages are answered with their reply broadcasts, short data with the send ack on the kept
 * listeners. The PendingIntents registered by type are kept for reports and received messages.
 */
public class TetraSDSManager {
    private final Context mContext;
    public final List<TetraSDSManagerListener> listeners = new ArrayList<>();
    public final Map<Integer, PendingIntent> pendingIntents = new HashMap<>();
    public int sdsFormat;
    public DsTetraSDSApplication tmoApplication = new DsTetraSDSApplication();
    public DsTetraSDSApplication dmoApplication = new DsTetraSDSApplication();
    /** The last text message sent: MCC, MNC, SSI, called id type (TMO only) and text. */
    public int lastMcc;
    public int lastMnc;
    public int lastSsi;
    public int lastCalledIdType;
    public String lastText;
    /** The last short data sent; for DMO its E2EE flag and data. */
    public DsTetraTSendShortData lastTShortData;
    public int lastDE2ee;
    public byte[] lastDData;

    public TetraSDSManager(Context context) {
        mContext = context;
    }

    /** The set reply carries the result alone; the get reply also carries the format. */
    private Intent formatReply() {
        return new Intent("com.evdenor.action.tetra_operate_format_sds_reply").putExtra("result", 0);
    }

    public void getTetraOperateFormatSDS() {
        mContext.sendBroadcast(formatReply().putExtra("result_sol_data", sdsFormat));
    }

    public void setTetraOperateFormatSDS(int format) {
        sdsFormat = format;
        mContext.sendBroadcast(formatReply());
    }

    public void setTetraDSDSMessage(int requestId, int reserved1, int modeType, int reserved2, int reserved3, int e2eeMode,
            int callType, int priorityLevel, int reserved4, int reserved5, int reserved6, int mcc, int mnc, int ssi,
            String gateway, int reserved7, String msg) {
        lastMcc = mcc;
        lastMnc = mnc;
        lastSsi = ssi;
        lastText = msg;
        mContext.sendBroadcast(new Intent("com.evdenor.action.tetra_d_send_sds_reply").putExtra("result", 0));
    }

    public void setTetraTSDSMessage(int requestId, int aiService, int callType, int calledIdType, int reserved1,
            int reserved2, int e2ee, int mcc, int mnc, int ssi, String gateway, String msg) {
        lastMcc = mcc;
        lastMnc = mnc;
        lastSsi = ssi;
        lastCalledIdType = calledIdType;
        lastText = msg;
        mContext.sendBroadcast(new Intent("com.evdenor.action.tetra_t_send_sds_reply").putExtra("result", 0));
    }

    public void HRCPP_TETRA_T_SendShortData(DsTetraTSendShortData data) {
        lastTShortData = data;
        for (TetraSDSManagerListener listener : new ArrayList<>(listeners)) {
            listener.HRCPP_TETRA_T_SendShortData_Reply(0);
        }
    }

    public void HRCPP_TETRA_D_SendShortData(int callType, int e2ee, int calledIdType, int mcc, int mnc, int ssi, byte[] data) {
        lastDE2ee = e2ee;
        lastDData = data;
        for (TetraSDSManagerListener listener : new ArrayList<>(listeners)) {
            listener.HRCPP_TETRA_D_SendShortData_Reply(0);
        }
    }

    public DsTetraSDSApplication tetra_t_SDSApplication_t() {
        return tmoApplication;
    }

    public DsTetraSDSApplication getDmoSDSApplication_t() {
        return dmoApplication;
    }

    public void registerTetraSDSManagerListener(int type, PendingIntent pendingIntent) {
        pendingIntents.put(type, pendingIntent);
    }

    public void registerTetraSDSManagerListener(TetraSDSManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterTetraSDSManagerListener(TetraSDSManagerListener listener) {
        listeners.remove(listener);
    }
}
