package com.evdenor.api.base.tetra;

import com.evdenor.api.base.bean.DsTetraTReceivedShortData;
import com.evdenor.api.base.bean.TetraDReceiveShortMessage;

/**
 * Holder for the callback interfaces of SDSManager, with no members of its own. Each interface
 * belongs to the SDSManager method named in its doc.
 */
public class SDSListener {

    /**
     * 属性设置短数据的格式,对应 {@link SDSManager#setTetraPSDSFormat(int, TetraPSetSDSFormatListener)}
     */
    public interface TetraPSetSDSFormatListener {

        /**
         *
         * @param result
         *            0:succsess; -1:fail   ;other:error numbers
         */
        void onCallback(int result);
    }

    /**
     * 属性查询短数据的格式,对应 {@link SDSManager#getTetraPSDSFormat(TetraPGetSDSFormatListener)}
     */
    public interface TetraPGetSDSFormatListener {

        /**
         *
         * @param status

         *            <ul>
         *            <li>0:response status</li>
         *            <li>other: other response status</li>
         *            <ul>
         * @param format

         *            <ul>
         *            <li>0：TEXT</li>
         *            <li>1:HEX</li>
         *            <ul>
         */
        void onCallback(int status, int format);
    }

    /**
     * 发送集群文本消息实现侦听,对应 {@link SDSManager#sendTetraDMessage(int, int, int, int, int, String, String,
     * TetraDSendMessageListener)}
     */
    public interface TetraDSendMessageListener {

        /**
         *
         * @param result
         *            0:success;-1:fail; other:other nums
         */
        void onCallback(int result);
    }

    /**
     * 发送集中文本消息实现侦听,对应 {@link SDSManager#sendTetraTMessage(int, int, int, int, int, String, String,
     * TetraTSendMessageListener)}
     */
    public interface TetraTSendMessageListener {

        /**
         *
         * @param result
         *            0:success ;-1:fail;other, other nums
         */
        void onCallback(int result);
    }

    /**
     * Tetra 集中短数据(sti)侦听，对应 {@link SDSManager#registerTetraTShortDataListener(TetraTShortDataListener, int)}
     */
    public interface TetraTShortDataListener {

        /**
         *
         * @param result
         *            发送结果回复
         */
        void sendShortDataResult(int result);

        /**
         *
         * @param message
         *            集中接收到的sti短数据
         *            <ul>
         *            <li>see {@link DsTetraTReceivedShortData}</li>
         *            </ul>
         *
         */
        void receivedShortData(DsTetraTReceivedShortData message);

        /**
         *
         * @param scr
         *            0:收到结果回复
         *            <p>
         *            其他非零：其他状态
         *            </p>
         */
        void sendShortDataReply(int scr);
    }

    /**
     * D counterpart of TetraTShortDataListener, added and removed through
     * registerTetraDShortDataListener and unRegisterTetraDShortDataListener. Received data arrives
     * as TetraDReceiveShortMessage. For both status callbacks, 0 is the success or acknowledgement
     * case and any other value must be inspected.
     */
    public interface TetraDShortDataListener {

        /**
         *
         * @param status
         *            0:发送结果回复
         *            <p>
         *            other: 未知状态或错误码，需要具体返回查看
         *            </p>
         */
        void sendShortDataResult(int status);

        /**
         *
         * @param result
         *            0:收到发送短信确认回复
         *            <p>
         *            其他非零：其他状态
         *            </p>
         */
        void sendShortDataReply(int result);

        /**
         *
         * @param message
         *            收到的短信数据
         *            <ul>
         *            <li>see {@link TetraDReceiveShortMessage}</li>
         *            </ul>
         */
        void receivedShortData(TetraDReceiveShortMessage message);
    }
}
