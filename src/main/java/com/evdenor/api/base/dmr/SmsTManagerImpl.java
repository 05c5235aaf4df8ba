/*
 * Implements DMR-T messaging over mDmrSMSManager. A text send registers a one-shot receiver for
 * the reply action, maps the target dial number to an air-interface ID and submits the message;
 * the first reply goes to the latest listener and unregisters the receiver. Report and
 * incoming-message broadcasts are wired through two app-local PendingIntents. Short data passes
 * through one shared adapter that converts beans and, for received data, maps the source ID back
 * to a dial number before calling the stored listener.
 */
package com.evdenor.api.base.dmr;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.dmr.bean.DSDmrShortData;
import android.dsp.proxy.DmrSMSManagerListener;
import android.os.Parcelable;
import android.util.DspDialRulesUtils;
import android.util.Log;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.DSDmrTMsgReport;
import com.evdenor.api.base.bean.DSDmrTReceiveMessage;

public class SmsTManagerImpl extends BaseManagerImpl implements SmsTManager {
    public SmsTManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrSMSManager();
    }

    /**
     * Set on the first send and reset after the first reply handled, so each reply needs a send to
     * re-register it.
     */
    private DmrTSendMessageReceiver mDmrTSendMessageReceiver = null;
    private class DmrTSendMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the reply is ignored and the receiver remains registered.
            if (mSendDmrTMessageListener != null) {
                // A missing "result" extra is passed on as -1.
                int result = intent.getIntExtra("result", -1);
                mSendDmrTMessageListener.onCallback(result);
                Log.d(TAG, "DmrTSendMessageReceiver-onReceive-callback listener");
                if(mDmrTSendMessageReceiver != null) {
                    mContext.unregisterReceiver(mDmrTSendMessageReceiver);
                    mDmrTSendMessageReceiver = null;
                }
            }
        }
    }

    /**
     * Shared by all sends: sending twice before a reply routes the single reply to the second
     * listener.
     */
    private SmsTListener.SendDmrTMessageListener mSendDmrTMessageListener = null;
    @Override
    public void sendDmrTMessage(int requestId, int callType, String targetID, int msgType, String msg, final SmsTListener.SendDmrTMessageListener listener) throws SDKException {
        try {
            if (mDmrTSendMessageReceiver == null) {
                mDmrTSendMessageReceiver = new DmrTSendMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdenor.action.dmr_t_send_message_reply");
                mContext.registerReceiver(mDmrTSendMessageReceiver, filter);
                // Logged only when a new receiver is registered, not on every send.
                Log.d(TAG, "sendDmrTMessage");
            }
            mSendDmrTMessageListener = listener;
            // The dial number is mapped to the air-interface ID for this call type before it
            // reaches the radio.
            int dmrTargetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, targetID, callType);
            mDmrSMSManager.sendDmrTSendMessage(requestId, callType, dmrTargetID, msgType, msg);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendDmrTMessage: " + e.getMessage());
        }
    }

    @Override
    public void registerDmrTMessagePendingIntent() throws SDKException {

        // send report, delivered as DSDmrTMsgReport
        Intent intent = new Intent(ACTION_DMR_T_SEND_REPORT).setPackage(mContext.getPackageName());
        // Request code 0 is shared with the second PendingIntent, but the different actions keep
        // them separate; FLAG_UPDATE_CURRENT lets repeated registration reuse them.
        PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mDmrSMSManager.registerDmrSMSManagerListener(8, pi);//注册短信发送报告接口
        // received message, delivered as DSDmrTReceiveMessage
        Intent intentRev = new Intent(ACTION_DMR_T_REV_MESSAGE).setPackage(mContext.getPackageName());
        PendingIntent piRev = PendingIntent.getBroadcast(mContext, 0, intentRev, PendingIntent.FLAG_UPDATE_CURRENT);
        mDmrSMSManager.registerDmrSMSManagerListener(2, piRev);//注册短信接受接口

    }

    private SmsTListener.ShortDataListener listener;

    /**
     * A single instance is passed to both register and unregister, so the same object is detached.
     */
    DmrSMSManagerListener dmrSMSManagerListener = new DmrSMSManagerListener() {
        @Override
        public void solDmrTSendShortDataReply(int result) {
            super.solDmrTSendShortDataReply(result);
            if (listener != null) {
                listener.sendDmrTShortDataReply(result);
            }
        }

        @Override
        public void unsolDmrTSendShortDataResult(DSDmrShortData result) {
            super.unsolDmrTSendShortDataResult(result);
            if (listener != null) {
                listener.sendDmrTShortDataResult(transferDmrSD(result));
            }
        }

        @Override
        public void unsolDmrTReceivedShortData(DSDmrShortData result) {
            // Conversion happens only when a listener is stored, so unlistened events leave the
            // bean untouched.
            super.unsolDmrTReceivedShortData(result);
            if (listener != null) {
                // Overwrites SrcID on the platform bean in place: the air-interface ID becomes a
                // dial number, and Integer.parseInt throws if the mapped number is not a plain
                // integer.
                result.SrcID = Integer.parseInt(DspDialRulesUtils.airInterfaceID2PhoneNumber(mContext, result.SrcID + "", result.CallType));
                listener.receiveDmrTShortData(transferDmrSD(result));
            }
        }
    };

    @Override
    public void sendDmrTShortData(com.evdenor.api.base.bean.DSDmrShortData sd) throws SDKException {
        // TargetID is a dial number. Only the copy sent to the radio gets the air-interface ID, so
        // the caller's bean can be sent again.
        DSDmrShortData data = transferDmrSD(sd);
        data.TargetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, sd.TargetID + "", sd.CallType);
        mDmrSMSManager.sendDmrTShortData(data);
    }

    @Override
    public void registerDmrTShortDataListener(final SmsTListener.ShortDataListener listener) throws SDKException {
        // Null is ignored; a later call replaces the stored listener.
        if (listener != null) {
            this.listener = listener;
            mDmrSMSManager.registerDmrSMSManagerListener(dmrSMSManagerListener);
        }
    }

    @Override
    public void unRegisterDmrTShortDataListener(final SmsTListener.ShortDataListener listener) throws SDKException {
        // Clears the stored listener for any non-null argument and detaches the adapter.
        if (listener != null) {
            this.listener = null;
            mDmrSMSManager.unregisterDmrSMSManagerListener(dmrSMSManagerListener);
        }
    }

    @Override
    public DSDmrTMsgReport getDmrTSendReport(Parcelable report) {
        // Throws ClassCastException unless the report broadcast carried the platform
        // DSDmrTMsgReport.
        android.dsp.dmr.bean.DSDmrTMsgReport dspReport = (android.dsp.dmr.bean.DSDmrTMsgReport)report;
        return new DSDmrTMsgReport(dspReport.Result, dspReport.CallType, dspReport.SourceID, dspReport.TargetID, dspReport.MsgType, dspReport.Reserved);
    }

    @Override
    public DSDmrTReceiveMessage getDmrTReceiveMsg(Parcelable message) {
        // The platform received-message type lives in the dmrT bean package, unlike the report
        // type.
        android.dsp.dmrT.bean.DSDmrTReceiveMessage dspMessage = (android.dsp.dmrT.bean.DSDmrTReceiveMessage)message;
        // Fields are copied one by one into a new SDK bean, including dataLen and message as
        // given.
        DSDmrTReceiveMessage receiveMessage = new DSDmrTReceiveMessage();
        receiveMessage.serialNum = dspMessage.serialNum;
        receiveMessage.callType = dspMessage.callType;
        receiveMessage.sourceID = dspMessage.sourceID;
        receiveMessage.targetID = dspMessage.targetID;
        receiveMessage.msgType = dspMessage.msgType;
        receiveMessage.year = dspMessage.year;
        receiveMessage.month = dspMessage.month;
        receiveMessage.day = dspMessage.day;
        receiveMessage.hour = dspMessage.hour;
        receiveMessage.minute = dspMessage.minute;
        receiveMessage.second = dspMessage.second;
        receiveMessage.reserved = dspMessage.reserved;
        receiveMessage.dataLen = dspMessage.dataLen;
        receiveMessage.message = dspMessage.message;

        return receiveMessage;
    }
}
