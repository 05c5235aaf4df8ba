/*
 * Declares the DMR-T messaging API, the DMR-T counterpart of the DMR-C one with an extra message
 * type on sends. Send reports and received messages reach the app as broadcasts under the declared
 * actions after PendingIntent registration, while short data is reported through a registered
 * listener.
 */
package com.evdenor.api.base.dmr;

import android.os.Parcelable;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.bean.DSDmrShortData;
import com.evdenor.api.base.bean.DSDmrTMsgReport;
import com.evdenor.api.base.bean.DSDmrTReceiveMessage;

public interface SmsTManager {

    public final static String ACTION_DMR_T_SEND_REPORT = "com.evdenor.action.dmr_t_send_report_sdk";
    public final static String DMR_T_SEND_REPORT = "report";

    public final static String ACTION_DMR_T_REV_MESSAGE = "com.evdenor.action.dmr_t_rev_message_sdk";
    public final static String DMR_T_REV_MESSAGE = "message";

    /**
     * 发送DMR-T短消息
     *
     * @param requestId 消息序列号，用于区别消息
     * @param callType  呼叫类型
     * @param targetID  目标ID
     * @param msgType   消息类型
     * @param msg       短消息内容
     */
    void sendDmrTMessage(
            int requestId,
            int callType,
            String targetID,
            int msgType,
            String msg,
            final SmsTListener.SendDmrTMessageListener listener
    ) throws SDKException ;

        /**
     * 注册DMR-T短消息发送报告及接收消息的PendingIntent
     */
    void registerDmrTMessagePendingIntent() throws SDKException ;

    /**
     * DMR-T短数据
     */
    void sendDmrTShortData(DSDmrShortData sd) throws SDKException;

    /**
     * Stores one short-data listener; a null argument has no effect.
     */
    void registerDmrTShortDataListener(final SmsTListener.ShortDataListener listener) throws SDKException ;

    /**
     * Clears the stored listener for any non-null argument and stops short-data callbacks.
     */
    void unRegisterDmrTShortDataListener(final SmsTListener.ShortDataListener listener) throws SDKException ;

    /**
     * Unpacks the Parcelable from a send-report broadcast into the SDK report bean.
     */
    DSDmrTMsgReport getDmrTSendReport(Parcelable report);

    /**
     * Unpacks the Parcelable from a received-message broadcast into the SDK message bean.
     */
    DSDmrTReceiveMessage getDmrTReceiveMsg(Parcelable message);
}
