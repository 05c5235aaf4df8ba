/*
 * Declares the DMR-C messaging API. Text messages are sent with a per-call result listener, while
 * send reports and received messages arrive as broadcasts under the declared actions once the
 * PendingIntents are registered. Short data uses a registered listener instead.
 */
package com.evdenor.api.base.dmr;

import android.os.Parcelable;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.bean.CInt5Pracel;
import com.evdenor.api.base.bean.DSDmrCReceiveMessage;
import com.evdenor.api.base.bean.DSDmrShortData;

public interface SmsCManager {

    public final static String ACTION_DMR_C_SEND_REPORT = "com.evdenor.action.dmr_c_send_report_sdk";
    public final static String DMR_C_SEND_REPORT = "report";

    public final static String ACTION_DMR_C_REV_MESSAGE = "com.evdenor.action.dmr_c_rev_message_sdk";
    public final static String DMR_C_REV_MESSAGE = "message";

    void sendDmrCMessage(int requestID, int callType, String targetID, String msg, final SmsCListener.DmrCSendMessageListener listener) throws SDKException;

    void registerDmrCMessagePendingIntent() throws SDKException ;

    void sendDmrCShortData(DSDmrShortData sd) throws SDKException;

    void registerDmrCShortDataListener(final SmsCListener.ShortDataListener listener) throws SDKException ;

    void unRegisterDmrCShortDataListener(final SmsCListener.ShortDataListener listener) throws SDKException ;

    /**
     * Converts the Parcelable carried by a send-report broadcast into the SDK bean.
     */
    public CInt5Pracel getDmrCSendReport(Parcelable report);

    /**
     * Converts the Parcelable carried by a received-message broadcast into the SDK bean.
     */
    public DSDmrCReceiveMessage getDmrCReceiveMsg(Parcelable message);

}
