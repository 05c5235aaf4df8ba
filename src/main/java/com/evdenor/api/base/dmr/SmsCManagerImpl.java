/*
 * Implements DMR-C messaging on top of mDmrSMSManager. A text send registers a one-shot broadcast
 * receiver for the reply, converts the dial number to an air-interface ID and submits the message;
 * the first reply goes to the most recent listener and removes the receiver. Send reports and
 * incoming messages go out as app-local broadcasts through two registered PendingIntents. Short
 * data flows through one shared adapter that converts platform beans with transferDmrSD and
 * forwards them to a single stored listener.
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

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.CInt5Pracel;
import com.evdenor.api.base.bean.DSDmrCReceiveMessage;

public class SmsCManagerImpl extends BaseManagerImpl implements SmsCManager {
    public SmsCManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrSMSManager();
    }

    /**
     * Non-null only between the first send and the first reply handled; a later send creates and
     * registers a fresh receiver.
     */
    private DmrCSendMessageReceiver mDmrCSendMessageReceiver = null;
    private class DmrCSendMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener stored the reply is dropped and the receiver stays registered.
            if (mSendDmrCMessageListener != null) {
                // A reply without a "result" extra is reported as -1.
                int result = intent.getIntExtra("result", -1);
                mSendDmrCMessageListener.onCallback(result);
                // Unregistering after the first delivered reply makes the receiver one-shot, so
                // the next send must register it again.
                if(mDmrCSendMessageReceiver != null) {
                    mContext.unregisterReceiver(mDmrCSendMessageReceiver);
                    mDmrCSendMessageReceiver = null;
                }
            }
        }
    }

    /**
     * One slot shared by all sends: if two messages are sent before a reply, the single reply goes
     * to the later listener.
     */
    private SmsCListener.DmrCSendMessageListener mSendDmrCMessageListener = null;
    @Override
    public void sendDmrCMessage(int requestID, int callType, String targetID, String msg, final SmsCListener.DmrCSendMessageListener listener) throws SDKException {
        try {
            if (mDmrCSendMessageReceiver == null) {
                mDmrCSendMessageReceiver = new DmrCSendMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdenor.action.dmr_c_send_message_reply");
                mContext.registerReceiver(mDmrCSendMessageReceiver, filter);
            }
            mSendDmrCMessageListener = listener;
            // targetID is a dial number; the radio expects the air-interface ID that the dial
            // rules map it to for this call type.
            int dmrTargetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, targetID, callType);
            mDmrSMSManager.sendDmrCSendMessage(requestID, callType, dmrTargetID, msg);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendDmrCMessage: " + e.getMessage());
        }
    }

    @Override
    public void registerDmrCMessagePendingIntent() throws SDKException {
        // setPackage restricts the broadcast to this app, and the action lets the app's receivers
        // tell reports from received messages.
        Intent intent = new Intent(ACTION_DMR_C_SEND_REPORT).setPackage(mContext.getPackageName());
        // Both PendingIntents use request code 0, but their actions differ, so they stay distinct
        // and each call with FLAG_UPDATE_CURRENT reuses the existing one.
        PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mDmrSMSManager.registerDmrSMSManagerListener(6, pi);//注册短信发送报告接口
        Intent intentRev = new Intent(ACTION_DMR_C_REV_MESSAGE).setPackage(mContext.getPackageName());
        PendingIntent piRev = PendingIntent.getBroadcast(mContext, 0, intentRev, PendingIntent.FLAG_UPDATE_CURRENT);
        mDmrSMSManager.registerDmrSMSManagerListener(1, piRev);//注册短信接受接口
    }

    /**
     * The single short-data listener read by the adapter below; null means events are dropped.
     */
    private SmsCListener.ShortDataListener listener;

    /**
     * One adapter instance, so register and unregister pass the same object to mDmrSMSManager and
     * detach cleanly.
     */
    DmrSMSManagerListener dmrSMSManagerListener = new DmrSMSManagerListener() {
        @Override
        public void solDmrCSendShortDataReply(int result) {
            super.solDmrCSendShortDataReply(result);
            if (listener != null) {
                listener.sendDmrCShortDataReply(result);
            }
        }

        @Override
        public void unsolDmrCSendShortDataResult(android.dsp.dmr.bean.DSDmrShortData result) {
            // The platform bean is converted with transferDmrSD before reaching the SDK listener.
            super.unsolDmrCSendShortDataResult(result);
            if (listener != null) {
                listener.sendDmrCShortDataResult(transferDmrSD(result));
            }
        }

        @Override
        public void unsolDmrCReceivedShortData(android.dsp.dmr.bean.DSDmrShortData result) {
            super.unsolDmrCReceivedShortData(result);
            if (listener != null) {
                listener.receiveDmrCShortData(transferDmrSD(result));
            }
        }
    };

    @Override
    public void sendDmrCShortData(com.evdenor.api.base.bean.DSDmrShortData sd) throws SDKException {
        // The bean is converted with transferDmrSD only; TargetID is passed through without
        // dial-rule conversion.
        mDmrSMSManager.sendDmrCShortData(transferDmrSD(sd));
    }

    @Override
    public void registerDmrCShortDataListener(final SmsCListener.ShortDataListener listener) throws SDKException {
        // Null is ignored; a new listener replaces the old one.
        if (listener != null) {
            this.listener = listener;
            mDmrSMSManager.registerDmrSMSManagerListener(dmrSMSManagerListener);
        }
    }

    @Override
    public void unRegisterDmrCShortDataListener(final SmsCListener.ShortDataListener listener) throws SDKException {
        // Any non-null argument clears the stored listener and detaches the adapter.
        if (listener != null) {
            this.listener = null;
            mDmrSMSManager.unregisterDmrSMSManagerListener(dmrSMSManagerListener);
        }
    }

    @Override
    public CInt5Pracel getDmrCSendReport(Parcelable report) {
        // The Parcelable must be the platform CInt5Pracel from the report broadcast, otherwise the
        // cast throws ClassCastException.
        android.dsp.bean.CInt5Pracel dspReport = (android.dsp.bean.CInt5Pracel)report;
        return new CInt5Pracel(dspReport.mInt1, dspReport.mInt2, dspReport.mInt3, dspReport.mInt4, dspReport.mInt5);
    }

    @Override
    public DSDmrCReceiveMessage getDmrCReceiveMsg(Parcelable message) {
        android.dsp.dmr.bean.DSDmrCReceiveMessage dspMessage=(android.dsp.dmr.bean.DSDmrCReceiveMessage)message;
        // Copies each field into the SDK bean in constructor order, so the SDK type does not
        // depend on the platform class.
        return new DSDmrCReceiveMessage(
                dspMessage.serialNum,
                dspMessage.callType,
                dspMessage.sourceID,
                dspMessage.targetID,
                dspMessage.year,
                dspMessage.month,
                dspMessage.day,
                dspMessage.hour,
                dspMessage.minute,
                dspMessage.second,
                dspMessage.ChannelType,
                dspMessage.msg);
    }
}
