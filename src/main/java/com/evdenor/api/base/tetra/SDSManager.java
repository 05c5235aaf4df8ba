package com.evdenor.api.base.tetra;

import android.os.Parcelable;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.bean.CInt4PracelBean;
import com.evdenor.api.base.bean.DuTetraDReceiveSDS;
import com.evdenor.api.base.bean.DuTetraTReceiveSDS;
import com.evdenor.api.base.bean.DuTetraTSendReport;
import com.evdenor.api.base.bean.TetraTShortData;

/**
 * Tetra对外接口类,用于发送或接收短数据消息
 *
 */
public interface SDSManager {

    /**
     * Fields of an interface are compile-time constants that are inlined into callers. Changing
     * one of these strings therefore needs callers to be recompiled and stops matching receivers
     * that use the old value.
     */
    String ACTION_TETRA_D_REV_SDS = "com.evdenor.action.tetra_d_rev_sds_sdk";

    /**
     * Broadcast action for D send reports. It is the broadcast the getTetraDSendReport docs expect
     * to be handling.
     */
    String ACTION_TETRA_D_SEND_REPORT = "com.evdenor.action.tetra_d_send_report_sdk";

    /**
     * T counterpart of ACTION_TETRA_D_REV_SDS. It is the broadcast the getTetraTReceiveMsg docs
     * expect to be handling.
     */
    String ACTION_TETRA_T_REV_SDS = "com.evdenor.action.tetra_t_rev_sds_sdk";

    /**
     * T counterpart of ACTION_TETRA_D_SEND_REPORT. It is the broadcast the getTetraTSendReport
     * docs expect to be handling.
     */
    String ACTION_TETRA_T_SEND_REPORT = "com.evdenor.action.tetra_t_send_report_sdk";

    /**
     * This is the "message" that the getTetraDReceiveMsg and getTetraTReceiveMsg docs refer to.
     * The D and T variants share one value.
     */
    String TETRA_REV_SDS = "message";

    /**
     * This is the "report" that the getTetraDSendReport and getTetraTSendReport docs refer to. The
     * D and T variants share one value.
     */
    String TETRA_SEND_REPORT = "report";

    /**
     * 属性设置短数据的格式,需实现侦听 {@link SDSListener.TetraPSetSDSFormatListener}
     *
     * @param format
     *            <ul>
     *            <li>0：TEXT</li>
     *            <li>1:HEX</li>
     *            <ul>
     * @throws SDKException
     *             SDK内部异常
     */
    void setTetraPSDSFormat(int format, SDSListener.TetraPSetSDSFormatListener listener) throws SDKException;

    /**
     * 属性查询短数据的格式,需实现侦听 {@link SDSListener.TetraPGetSDSFormatListener}
     *
     * @throws SDKException
     *             SDK内部异常
     */
    void getTetraPSDSFormat(SDSListener.TetraPGetSDSFormatListener listener) throws SDKException;

    /**
     * Unlike the other unregister methods, this takes no listener, so it cannot single out one
     * listener passed to getTetraPSDSFormat.
     */
    void unregisterGetSDSFormat() throws SDKException;

    /**
     * 立即发送集群文本消息单呼或组呼，设置消息头，同时设置应用层编码、优先级、发送方式。<br>
     *
     * @param encodingScheme
     *            见文档， 0:SMS-DEFAULT(7bit ASCII),1:SMS-8BIT(8bit ASCII),2 :SMS-16BIT(UNICODE)
     *
     * @param priority
     *            消息发送的优先级：0: Low-privilege; 1: Normal-privilege; 2: High-privilege; 3: Emergency；
     *
     * @param doTalkback
     *            消息发送方式 0：非对讲模式（不影响原有对讲） ; 1：对讲模式（立即开始对讲） ;
     * @param msgHeadLen
     *            消息头长度
     *            <ul>
     *            <li>0:设置消息头，消息头内容为空</li>
     *            <li>非0:消息头长度由 SDK 决定</li>
     *            <ul>
     *
     * @param msgHead
     *            消息头内容
     *            <ul>
     *            <li>设置消息头，消息头内容为空</li>
     *            <li>msgHeadLen必须和msgHead长度一致</li>
     *            <ul>
     * @param msgContext
     *            消息内容
     * @param messagelistener
     *            发送回调
     * @throws SDKException
     *             SDK内部异常
     */
    void sendTetraDMessage(int encodingScheme, int priority, int doTalkback, int msgHeadLen, int msgType,
            String msgHead, String msgContext, SDSListener.TetraDSendMessageListener messagelistener)
            throws SDKException;

    /**
     * 立即发送集中文本消息单呼或组呼，设置消息头，同时设置应用层编码、优先级、发送方式<br>
     *
     * @param encodingScheme
     *            见文档， 0:SMS-DEFAULT(7bit ASCII),1:SMS-8BIT(8bit ASCII),2 :SMS-16BIT(UNICODE)
     *
     * @param priority
     *            消息发送的优先级：<li>0: Low-privilege; 1: Normal-privilege; 2: High-privilege; 3: Whitelist only; <li>4:
     *            Emergency；0 和1为普通发送；3和4 为紧急发送
     *
     * @param doTalkback
     *            消息发送方式 0：非对讲模式（不影响原有对讲） ; 1：对讲模式（立即开始对讲） ; 2：普通发送模式
     * @param msgHeadLen
     *            消息头长度 0:消息头长度，由 SDK 决定 SDK 将用户输入 消息内容的长度作为消息头
     * @param msgHead
     *            消息头内容 0： SMS 号码 ；1： 固定消息头 ； 2： 默认方式。 SDK 按前缀字串方式判断。
     * @param msgType
     *            消息内容 20 字节字符，最后一个字符以0 结尾， 其余字节用0 填充
     * @param msgContent
     *            消息文本， 最大字符数建议 128；
     * @param messagelistener
     *            发送回调
     * @throws SDKException
     *             SDK内部异常
     */
    void sendTetraTMessage(int encodingScheme, int priority, int doTalkback, int msgHeadLen, int msgType,
            String msgHead, String msgContent, SDSListener.TetraTSendMessageListener messagelistener)
            throws SDKException;

    /**
     * 注册广播接收，接收上报的发送短信状态消息和接收到的短信消息。
     *
     * @throws SDKException
     *             SDK内部异常
     */
    void registerTetraMessagePendingIntent() throws SDKException;

    /**
     * 打包短数据并调用发送数据接口，发送短数据；接收端调用发送应答报文接口，发送应答报文
     *
     * @param message
     *            see {@link TetraTShortData}
     * @throws SDKException
     *             SDK内部异常
     */
    void sendTetraTShortData(TetraTShortData message) throws SDKException;

    /**
     * 注册STI短数据消息侦听,需实现侦听{@link SDSListener.TetraTShortDataListener}
     *
     * @param iPid
     *            自定义协议的pid ，范围0-254 ，发送和接收必须一致
     * @param listener
     *            sti短数据侦听
     * @throws SDKException
     *             SDK内部异常
     *
     */
    void registerTetraTShortDataListener(SDSListener.TetraTShortDataListener listener, int iPid) throws SDKException;

    /**
     * 取消注册STI短数据消息侦听,需实现侦听{@link SDSListener.TetraTShortDataListener}
     *
     * @throws SDKException
     *             SDK内部异常
     */
    void unRegisterTetraTShortDataListener(SDSListener.TetraTShortDataListener listener) throws SDKException;

    /**
     * 获取PID
     *
     * @return 返回集中短数据的PID
     * @throws SDKException
     *             SDK内部异常
     */
    int getTetraTShortDataPID() throws SDKException;

    /**
     * 打包短数据并调用发送数据接口，发送短数据；接收端调用发送应答报文接口，发送应答报文
     *
     * @param encodingScheme
     *            0:SMS-DEFAULT(7bit AS2:bit UNICODE)
     * @param priority
     *            消息发送的优先级：0: Low-privilege; 1: Normal-privilege; 2: High-privilege; 3: Whitelist only; 4:
     *            Emergency ；0 和1 为普通发送，3和4 为紧急发送
     * @param doTalkback
     *            消息发送方式，0：普通发送模式（不影响原有对讲） ;1：对讲模式（立即开始对讲） ； 2：发送并对讲模式
     * @param pid
     *            自定义的协议的pid（短数据格式有pid合cid 以区分不同格式短数据） ，范围0~254，发送和接收到的pid 必须一致
     * @param message
     *            发送的数据
     * @throws SDKException
     *             SDK内部异常
     */
    void sendTetraDShortData(int encodingScheme, int priority, int doTalkback, int pid, int length, byte[] message)
            throws SDKException;

    /**
     * 注册短消息侦听,需实现侦听{@link SDSListener.TetraDShortDataListener}
     *
     * @param listener
     *            短数据侦听
     * @throws SDKException
     *             SDK内部异常
     */
    void registerTetraDShortDataListener(SDSListener.TetraDShortDataListener listener) throws SDKException;

    /**
     * 取消注册短消息侦听,需实现侦听{@link SDSListener.TetraDShortDataListener}
     *
     * @throws SDKException
     *             SDK内部异常
     */
    void unRegisterTetraDShortDataListener(SDSListener.TetraDShortDataListener listener) throws SDKException;

    /**
     * 获取Tetra D消息发送报告
     *
     * @param intent
     *            获取短消息发送的intent,改方法一般在接收“report”广播时调用
     * @return 返回的参数，如果报告失败返回空
     *         <ul>
     *         <li>see {@link CInt4PracelBean}</li>
     *         </ul>
     */
    CInt4PracelBean getTetraDSendReport(Parcelable intent);

    /**
     * 获取Tetra T消息发送报告
     *
     * @param intent
     *            获取短消息发送的intent,改方法一般在接收“report”广播时调用
     * @return 返回的参数，如果报告失败返回空
     *         <ul>
     *         <li>see {@link DuTetraTSendReport}</li>
     *         <ul>
     */
    DuTetraTSendReport getTetraTSendReport(Parcelable intent);

    /**
     * 获取接收到Tetra D的短消息结构体
     *
     * @param intent
     *            获取短消息的intent, 该方法一般在接收“message”广播时调用
     * @return 返回的参数，如果报告失败返回空
     *         <ul>
     *         <li>see {@link DuTetraDReceiveSDS}</li>
     *         <ul>
     */
    DuTetraDReceiveSDS getTetraDReceiveMsg(Parcelable intent);

    /**
     * 获取接收到Tetra T的短消息结构体
     *
     * @param intent
     *            获取短消息的intent,该方法一般在接收“message”广播时调用
     * @return 返回的参数，如果报告失败返回空
     *         <ul>
     *         <li>see {@link DuTetraTReceiveSDS}</li>
     *         <ul>
     */
    DuTetraTReceiveSDS getTetraTReceiveMsg(Parcelable intent);
}
