/*
 * Wraps the TETRA short data service for an SDK caller. It sends text messages and short data in
 * TMO or DMO, reads and sets the SDS format, decides end-to-end encryption, and turns platform
 * parcels into SDK beans. Each of the four send methods first reads the net mode from the
 * configuration manager, and T-mode sends fail in DMO while D-mode sends fail in TMO. Replies come
 * back in two ways: one-shot broadcast receivers, each paired with a listener field, and the
 * single mSDSListener object, which the SDS manager calls and which forwards to whichever T or D
 * listener is set. Destination numbers are split into mcc, mnc and SSI by handleMccMnc according
 * to their length, and most public methods rethrow failures as SDKException with the method name
 * prefixed.
 */
package com.evdenor.api.base.tetra;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.bean.CInt4Pracel;
import android.dsp.proxy.TetraSDSManagerListener;
import android.dsp.tetra.bean.DsTetraMNI;
import android.dsp.tetra.bean.DsTetraTReceivedShortData;
import android.dsp.tetra.bean.DsTetraTSendShortData;
import android.os.Parcelable;
import android.util.Log;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.CInt4PracelBean;
import com.evdenor.api.base.bean.DuTetraDReceiveSDS;
import com.evdenor.api.base.bean.DuTetraTReceiveSDS;
import com.evdenor.api.base.bean.DuTetraTSendReport;
import com.evdenor.api.base.bean.TetraDReceiveShortMessage;
import com.evdenor.api.base.bean.TetraTShortData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each new request overwrites the listener field of its kind, so only the latest listener of a
 * kind gets the next reply. Broadcast replies are delivered on the main thread, because
 * registerReceiver is called without a handler.
 */
public class SDSManagerImpl extends BaseManagerImpl implements SDSManager{

    /**
     * Registered by getTetraPSDSFormat and kept until unregisterGetSDSFormat. Null means none is
     * registered, and the get method uses that to decide whether to register one.
     */
    private TetraPGetSDSFormatReceiver mTetraPGetSDSFormatReceiver = null;
    /**
     * Registered by setTetraPSDSFormat and cleared by the receiver itself after the first reply it
     * handles.
     */
    private TetraPSetSDSFormatReceiver mTetraPSetSDSFormatReceiver = null;
    /**
     * Replaced on every get call and read by the get receiver for each reply that carries the
     * format.
     */
    private SDSListener.TetraPGetSDSFormatListener mTetraPGetSDSFormatListener = null;
    private SDSListener.TetraPSetSDSFormatListener mTetraPSetSDSFormatListener = null;

    /**
     * One-shot receiver for D-mode message send replies. Null means the next sendTetraDMessage
     * registers a new one.
     */
    private TetraDSendMessageReceiver mTetraDSendMessageReceiver = null;
    /**
     * Assigned only after the destination number has been parsed, so a send that throws during
     * parsing leaves the previous listener in place.
     */
    private SDSListener.TetraDSendMessageListener mTetraDSendMessageListener = null;

    /**
     * One-shot receiver for T-mode message send replies. Null means the next sendTetraTMessage
     * registers a new one.
     */
    private TetraTSendMessageReceiver mTetraTSendMessageReceiver = null;
    /**
     * Like the D listener, this is assigned only after handleMccMnc and the SSI parse succeed.
     */
    private SDSListener.TetraTSendMessageListener mTetraTSendMessageListener = null;

    //小数据相关
    private SDSListener.TetraTShortDataListener mShortDataTListener = null;
    /**
     * The D listener and the T listener are both served by the one mSDSListener. Whether the other
     * one is null decides whether unregistering also detaches mSDSListener from the SDS manager.
     */
    private SDSListener.TetraDShortDataListener mShortDataDListener = null;
    /**
     * Received T-mode short data is forwarded only when its SubID equals this value.
     * registerTetraTShortDataListener overwrites it, and the starting value of 4 stays until then.
     */
    private int mSubID = 4;

    /**
     * Any SDKException from the base constructor propagates unchanged.
     */
    public SDSManagerImpl(Context context) throws SDKException {
        super(context);
    }

    /**
     * Runs four base-class initializers in turn. An SDKException from any of them stops the ones
     * after it.
     */
    @Override
    public void initManager() throws SDKException {
        initTetraConfigurationManager();
        initTetraSDSManager();
        initCommonManager();
        initSecurityManager();
    }

    /**
     * Takes get replies for the SDS format. The reply action is shared with the set receiver, and
     * only intents that carry result_sol_data count as get replies.
     */
    private class TetraPGetSDSFormatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver stays registered across replies until unregisterGetSDSFormat is
            // called. With no listener set, a reply is dropped, and so is a set reply, which
            // carries no format.
            if(mTetraPGetSDSFormatListener != null && intent.hasExtra("result_sol_data")) {
                int result = intent.getIntExtra("result",-1);
                int operate_format_sds = intent.getIntExtra("result_sol_data",-1);
                // The format extra is known to be present here, so only result can fall back to -1
                // when absent.
                mTetraPGetSDSFormatListener.onCallback(result,operate_format_sds);
            }
        }
    }

    /**
     * Counterpart of the get receiver on the same reply action. The result reads as -1 when the
     * extra is missing.
     */
    private class TetraPSetSDSFormatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the reply is dropped and the receiver stays registered. A get
            // reply, which carries the format, is left to the get receiver.
            if(mTetraPSetSDSFormatListener != null && !intent.hasExtra("result_sol_data")) {
                int result = intent.getIntExtra("result",-1);
                mTetraPSetSDSFormatListener.onCallback(result);
                // The set and get receivers listen for the same reply action and tell the replies
                // apart by the format extra. This receiver removes itself after its reply, and the
                // next set call registers a new one.
                if(mTetraPSetSDSFormatReceiver != null) {
                    mContext.unregisterReceiver(mTetraPSetSDSFormatReceiver);
                    mTetraPSetSDSFormatReceiver = null;
                }
            }
        }
    }

    /**
     * One-shot receiver: it passes the result (-1 when missing) to the listener, then unregisters
     * itself and clears the field. With no listener set, replies are ignored and the receiver
     * stays registered.
     */
    private class TetraDSendMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mTetraDSendMessageListener != null) {
                int result = intent.getIntExtra("result",-1);
                mTetraDSendMessageListener.onCallback(result);
                // Nulling the field lets the next sendTetraDMessage register a fresh receiver.
                // Android throws IllegalArgumentException when unregisterReceiver is given a
                // receiver that is no longer registered.
                if(mTetraDSendMessageReceiver != null) {
                    mContext.unregisterReceiver(mTetraDSendMessageReceiver);
                    mTetraDSendMessageReceiver = null;
                }
            }
        }
    }

    /**
     * Same one-shot pattern as the D receiver, on the T send reply action.
     */
    private class TetraTSendMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mTetraTSendMessageListener != null) {
                int result = intent.getIntExtra("result",-1);
                mTetraTSendMessageListener.onCallback(result);
                if(mTetraTSendMessageReceiver != null) {
                    mContext.unregisterReceiver(mTetraTSendMessageReceiver);
                    mTetraTSendMessageReceiver = null;
                }
            }
        }
    }

    /**
     * Registers the get receiver only when none exists, so repeated calls share one receiver and
     * only the newest listener is called. The format arrives later through the broadcast.
     * Exceptions from the SDS manager propagate without the method-name prefix used by the send
     * methods.
     */
    @Override
    public void getTetraPSDSFormat(SDSListener.TetraPGetSDSFormatListener listener) throws SDKException{
        if(mTetraPGetSDSFormatReceiver == null) {
            mTetraPGetSDSFormatReceiver = new TetraPGetSDSFormatReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.evdenor.action.tetra_operate_format_sds_reply");
            mContext.registerReceiver(mTetraPGetSDSFormatReceiver,filter);
        }
        mTetraPGetSDSFormatListener = listener;
        mTetraSDSManager.getTetraOperateFormatSDS();
    }

    @Override
    public void unregisterGetSDSFormat() throws SDKException{
        // Does nothing when no receiver is registered. Resetting the field to null lets a later
        // getTetraPSDSFormat register again.
        if(mTetraPGetSDSFormatReceiver != null) {
            mContext.unregisterReceiver(mTetraPGetSDSFormatReceiver);
            mTetraPGetSDSFormatReceiver = null;
        }
    }

    @Override
    public void setTetraPSDSFormat(int iSDSFormat, SDSListener.TetraPSetSDSFormatListener listener) throws SDKException{
        // Any failure, including receiver registration, is rethrown as SDKException, with the
        // method name prefixed to the cause's message.
        try {
            if(mTetraPSetSDSFormatReceiver == null) {
                mTetraPSetSDSFormatReceiver = new TetraPSetSDSFormatReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdenor.action.tetra_operate_format_sds_reply");
                mContext.registerReceiver(mTetraPSetSDSFormatReceiver,filter);
            }
            mTetraPSetSDSFormatListener = listener;
            mTetraSDSManager.setTetraOperateFormatSDS(iSDSFormat);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("setTetraPSDSFormat: " + e.getMessage());
        }
    }



    /**
     * Sends a text SDS in DMO and refuses net mode 0 (TMO). handleMccMnc splits destSsi, and the
     * parsed mcc, mnc and SSI go to the SDS manager with fixed values in the other argument
     * positions. The called identity type that handleMccMnc works out is not part of this call.
     * The result reaches the listener through the one-shot D reply receiver.
     */
    @Override
    public void sendTetraDMessage(int requestId, int modeType, int e2eeMode, int callType, int priorityLevel,
                                  String destSsi, String msg, SDSListener.TetraDSendMessageListener listener) throws SDKException{
        try {
            int iNetMode = mTetraConfigurationManager.getTetraNetMode();
            if(iNetMode == 0) { //TMO
                // This is thrown inside the try, so the caller sees it rewrapped as
                // "sendTetraDMessage: Current net mode is TMO.".
                throw new SDKException("Current net mode is TMO.");
            }
            if(mTetraDSendMessageReceiver == null) {
                mTetraDSendMessageReceiver = new TetraDSendMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdenor.action.tetra_d_send_sds_reply");
                mContext.registerReceiver(mTetraDSendMessageReceiver,filter);
            }
            // The map holds strings, so each part is parsed back to int. The SSI part has at most
            // 8 characters and so always fits in an int, but a non-numeric part throws
            // NumberFormatException here.
            Map<String, String> destMap = handleMccMnc(destSsi);
            int Mcc = Integer.parseInt(destMap.get("mcc"));
            int Mnc = Integer.parseInt(destMap.get("mnc"));
            int Ssi = Integer.parseInt(destMap.get("dest"));
            Log.d(TAG, "DMO, mcc:" + Mcc + ", mnc:" + Mnc + ", dest:" + Ssi);
            mTetraDSendMessageListener = listener;
            mTetraSDSManager.setTetraDSDSMessage(requestId, 0, modeType, 0, 3, e2eeMode, callType, priorityLevel, 0,
                    0, 0, Mcc, Mnc, Ssi, "", 0, msg);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendTetraDMessage: " + e.getMessage());
        }
    }

    /**
     * 拆分目的号码为mcc/mnc/dest，号码中缺少的mcc/mnc取当前注册的mcc/mnc
     */
    private Map<String, String> handleMccMnc(String destMni) throws SDKException {
        String dest = null;
        // calledIdType stays 1 unless the number is an SSI alone. mcc and mnc stay 0 when no
        // current MNI is available.
        int mcc = 0, mnc = 0, calledIdType = 1;
        int destLength = destMni.length();
        int tetraMccLength = mTetraManager.getTetraMccLength();
        int tetraMncLength = mTetraManager.getTetraMncLength();
        // Negative lengths would make the length bounds below meaningless, so they are rejected
        // before any splitting.
        if(tetraMccLength < 0 || tetraMncLength < 0) {
            throw new SDKException("cpsMccLength or cpsMncLength invalid.");
        }
        if(destLength > (8 + tetraMccLength + tetraMncLength)){
            throw new SDKException("tetraDestLen invalid.");
        }else if(destLength <= 8) {//只有ssi
            // The empty string also lands here and is returned as the SSI. Callers then fail on
            // Integer.parseInt of an empty string.
            calledIdType = 0;
            dest = destMni;
            DsTetraMNI tetraMNI = mTetraRegistrationManager.getTetraCurrentMNI();
            if(null != tetraMNI) {
                mcc = tetraMNI.MCC;
                mnc = tetraMNI.MNC;
            }
        }else if(destLength <= (8 + tetraMncLength)) {//8 + mnc
            DsTetraMNI tetraMNI = mTetraRegistrationManager.getTetraCurrentMNI();
            if(null != tetraMNI) {
                mcc = tetraMNI.MCC;
            }
            // Only the mnc comes from the prefix here. Any exception from parsing, not just
            // NumberFormatException, is turned into an SDKException.
            try{
                mnc = Integer.parseInt(destMni.substring(0, destLength - 8));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "tetraMnc exception, " + e.getMessage());
                throw new SDKException("NumberFormatException, tetraMnc Integer exception.");
            }
            dest = destMni.substring(destLength - 8);
        }else {
            // The mnc is the mncLength characters just before the SSI, and everything earlier is
            // the mcc. With the lengths above, 11 or 12 characters therefore give a 1- or 2-digit
            // mcc.
            try{
                mcc = Integer.parseInt(destMni.substring(0, destLength - 8 - tetraMncLength));
                mnc = Integer.parseInt(destMni.substring(destLength - 8 - tetraMncLength, destLength - 8));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Log.d(TAG, "tetraMcc or tetraMnc exception, " + e.getMessage());
                throw new SDKException("NumberFormatException, tetraMcc or tetraMnc Integer exception.");
            }
            dest = destMni.substring(destLength - 8);
        }
        // Values are stored as strings, and each caller parses them back with Integer.parseInt.
        Map<String, String> destMap = new HashMap<>();
        destMap.put("mcc",Integer.toString(mcc));
        destMap.put("mnc", Integer.toString(mnc));
        destMap.put("dest",dest);
        destMap.put("calledIdType",Integer.toString(calledIdType));

        return destMap;
    }


    /**
     * Sends a text SDS in TMO and refuses net mode 1 (DMO). The called identity type sent to the
     * SDS manager is the one handleMccMnc derives from the number's length: 0 for a bare SSI,
     * otherwise 1. The reply reaches the listener through the one-shot T reply receiver.
     */
    @Override
    public void sendTetraTMessage(int requestId, int aiservice, int calltype, int calledIdtype, int e2ee, String ssi,
                                  String msg, SDSListener.TetraTSendMessageListener listener) throws SDKException{
        try {
            int iNetMode = mTetraConfigurationManager.getTetraNetMode();
            if(iNetMode == 1) { //DMO
                throw new SDKException("Current net mode is DMO.");
            }
            if(mTetraTSendMessageReceiver == null) {
                mTetraTSendMessageReceiver = new TetraTSendMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdenor.action.tetra_t_send_sds_reply");
                mContext.registerReceiver(mTetraTSendMessageReceiver,filter);
            }
            Map<String, String> destMap = handleMccMnc(ssi);
            int Mcc = Integer.parseInt(destMap.get("mcc"));
            int Mnc = Integer.parseInt(destMap.get("mnc"));
            int Ssi = Integer.parseInt(destMap.get("dest"));
            int calledIdType = Integer.parseInt(destMap.get("calledIdType"));
            Log.d(TAG, "TMO, mcc:" + Mcc + ", mnc:" + Mnc  + ", dest:" + Ssi);

            mTetraTSendMessageListener = listener;
            mTetraSDSManager.setTetraTSDSMessage(requestId, aiservice, calltype, calledIdType, 0, 0, e2ee, Mcc, Mnc, Ssi, "", msg);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendTetraTMessage: " + e.getMessage());
        }
    }


    @Override
    public void registerTetraMessagePendingIntent() throws SDKException{
        // Registers four broadcast PendingIntents with the SDS manager, each tied to the listener
        // type number passed with it. Each intent is limited to this app's package and uses its
        // own action. Because of that, the four stay distinct PendingIntents even though all use
        // request code 0. FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and updates
        // its extras.
        Intent dReportIntent = new Intent(ACTION_TETRA_D_SEND_REPORT).setPackage(mContext.getPackageName());
        PendingIntent dReportPi = PendingIntent.getBroadcast(mContext,0,dReportIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mTetraSDSManager.registerTetraSDSManagerListener(6,dReportPi);
        Intent dRevIntent = new Intent(ACTION_TETRA_D_REV_SDS).setPackage(mContext.getPackageName());
        PendingIntent dRevPi = PendingIntent.getBroadcast(mContext,0,dRevIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mTetraSDSManager.registerTetraSDSManagerListener(1,dRevPi);
        Intent tReportIntent = new Intent(ACTION_TETRA_T_SEND_REPORT).setPackage(mContext.getPackageName());
        PendingIntent tReportPi = PendingIntent.getBroadcast(mContext,0,tReportIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mTetraSDSManager.registerTetraSDSManagerListener(8,tReportPi);
        Intent tRevIntent = new Intent(ACTION_TETRA_T_REV_SDS).setPackage(mContext.getPackageName());
        PendingIntent tRevPi = PendingIntent.getBroadcast(mContext,0,tRevIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mTetraSDSManager.registerTetraSDSManagerListener(2,tRevPi);
    }

    /**
     * Validates TMO short data before conversion. The net mode must not be 1 and the payload must
     * be at most 138 bytes. A called ESN of up to 24 digits is required when the called identity
     * type is 3 or 4, and a forward ESN likewise when the forward address type is 3. transferData
     * then builds the platform structure, and a null result, from a rejected SSI or an unparsable
     * number part, is raised as an error.
     */
    @Override
    public void sendTetraTShortData(TetraTShortData data) throws SDKException {
        try {
            int iNetMode = mTetraConfigurationManager.getTetraNetMode();
            if(iNetMode == 1) { //DMO
                throw new SDKException("Current net mode is DMO.");
            }
            if(data.getData().length > 138 ) {
                throw new SDKException("Data must be less than or equal to 138 bytes.");
            }
            if( (data.getCalledIdType() == 3 || data.getCalledIdType() == 4) && !isFormatRight(data.getEsn())) {
                throw new SDKException("Esn must less than 24 decimal digits");
            }
            if((data.getForwardAddressType() == 3) && !isFormatRight(data.getForwardESN())) {
                throw new SDKException("ForwardESN must less than 24 decimal digits");
            }
            DsTetraTSendShortData dsData = transferData(data);
            if(dsData != null) {
                Log.d(TAG, "dsData: " + dsData.toString());
            }else {
                throw new SDKException("dsData is null.");
            }
            // No listener is passed here. The reply and the delivery result arrive through
            // mSDSListener's T callbacks, and only when registerTetraTShortDataListener has set a
            // listener.
            mTetraSDSManager.HRCPP_TETRA_T_SendShortData(dsData);

        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendTetraTShortData: " + e.getMessage());
        }
    }

    /**
     * Sends DMO short data after range checks. The net mode must not be 0, CallType and
     * CalledIdType must each be 0 or 1, the payload must be at most 140 bytes, and the SSI must be
     * from 0 to 16777215, the largest 24-bit value. Mcc and Mnc are passed through as given.
     * Results come back through mSDSListener's D callbacks.
     */
    @Override
    public void sendTetraDShortData(int CallType, int CalledIdType, int Mcc, int Mnc, int Ssi, byte[] Data) throws SDKException {
        try {
            int iNetMode = mTetraConfigurationManager.getTetraNetMode();
            if(iNetMode == 0) { //TMO
                throw new SDKException("Current net mode is TMO.");
            }
            if(CallType != 0 && CallType != 1) {
                throw new SDKException("CallType must input 0 or 1.");
            }
            if(CalledIdType != 0 && CalledIdType != 1) {
                throw new SDKException("CalledIdType must input 0 or 1.");
            }
            if(Data.length > 140 ) {
                throw new SDKException("Data must be less than or equal to 140 bytes.");
            }
            if( Ssi < 0) {
                throw new SDKException("ssi must be more than 0. ");
            }

            if( Ssi > 16777215) {
                throw new SDKException("ssi must be less than or equal to 16777215 ");
            }
            // isTetraDmoE2ee returns 0 on any error, so a failed lookup sends the data unencrypted
            // and does not fail the call.
            int e2ee = isTetraDmoE2ee();
            mTetraSDSManager.HRCPP_TETRA_D_SendShortData(CallType, e2ee, CalledIdType, Mcc, Mnc, Ssi, Data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("sendTetraDShortData: " + e.getMessage());
        }

    }

    /**
     * Sets the D listener and registers the shared mSDSListener with the SDS manager. The T
     * registration registers the same object.
     */
    @Override
    public void registerTetraDShortDataListener(SDSListener.TetraDShortDataListener listener) throws SDKException {
        try {
            mShortDataDListener = listener;
            mTetraSDSManager.registerTetraSDSManagerListener(mSDSListener);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("registerTetraDShortDataListener, " + e.getMessage());
        }
    }

    @Override
    public void unRegisterTetraDShortDataListener(SDSListener.TetraDShortDataListener listener) throws SDKException {
        try {
            // The shared mSDSListener, which the T-mode registration also passes to the manager,
            // is unregistered only when no T-mode listener is left.
            mShortDataDListener = null;
            if (mShortDataTListener == null) {
                mTetraSDSManager.unregisterTetraSDSManagerListener(mSDSListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("unRegisterTetraDShortDataListener, " + e.getMessage());
        }
    }

    /**
     * Reads the PID of the TMO short data application from the SDS manager. Unlike the send
     * methods, this does not rewrap errors, so exceptions from the managers reach the caller
     * unchanged.
     */
    @Override
    public int getTetraTShortDataPID() throws SDKException {
        int iNetMode = mTetraConfigurationManager.getTetraNetMode();
        if(iNetMode == 1) { //DMO
            throw new SDKException("Current net mode is DMO.");
        }
        return mTetraSDSManager.tetra_t_SDSApplication_t().ShortDataApplicationPID;
    }

    /**
     * Accepts strings of at most 24 characters made only of digits, and the empty string passes.
     * For example, "12345" is true, "12a" is false, and 25 digits is false. Character.isDigit also
     * accepts digits from other scripts, not only 0 to 9.
     */
    public boolean isFormatRight(String esn){
        if(esn.length() > 24){
            return false;
        }else{
            for(int index = 0;index < esn.length();index++){
                if(Character.isDigit(esn.charAt(index))){
                    continue;
                }else{
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts the bytes of the UTF-16BE encoding, which writes no byte-order mark. "ab" gives 4
     * bytes, and a single character outside the Basic Multilingual Plane also gives 4.
     */
    private int getLength_UTF_16BE(String str) {
        byte[] bf = null;
        try {
            bf = str.getBytes("UTF-16BE");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bf.length;
    }

    /**
     * 获取TMO小数据发送是否开启端到端<br>
     * 根据MDM配置、号码类型和TETRA Service类型决定是否开启端到端<br>
     * <br>
     * @param cIdCallType 号码类型<br>
     * <br>
     * @return 1开启端到端，0不开启
     */
    public int isTetraE2eeEnable(int cIdCallType) {
        // Starts at 0. The final return is reached only when mTetraManager is null, so that case
        // also gives 0.
        int isEnableE2EE = 0;
        final int ENCRYPT_DATA = 1;
        final int ENCRYPT_VOICE_DATA = 2;
        final int PROTOCOL_PABX = 3;
        final int PROTOCOL_PSTN = 4;

        try {
            if (mTetraManager != null) {

                int iNetMode = mTetraConfigurationManager.getTetraNetMode();//0 is TMO,1 is DMO
                // iE2EEType and eTFCardType are read only for the log line below.
                int iE2EEType =  mTetraManager.getTetraE2EEType();
                int iE2eeTypeFromMdm = mTetraConfigurationManager.Tetra_Get_E2EEType(iNetMode);
                boolean isMdmE2eeEnable =(mTetraConfigurationManager.getTetraE2EEMode(iNetMode) == 1);
                boolean isE2EEEnabled = (mTetraSDSManager.tetra_t_SDSApplication_t().SDSApplicationE2EE == 1);
                int eServiceE2EEType = mTetraManager.getTetraE2EEEncryptService();
                int eTFCardType = mCommonManager.getNBEncryptCardStatus();

                Log.i(TAG, "e2eeService:" + eServiceE2EEType +
                        ",e2EEType: " + iE2EEType +
                        " ,e2eeTypeFromMdm: " + iE2eeTypeFromMdm +
                        " ,callIdType: " + cIdCallType +
                        " ,isTMOE2eeEnable:" + isMdmE2eeEnable +
                        " ,isPidE2eeEnable: " + isE2EEEnabled +
                        " ,nbTFCardsStatus: " + eTFCardType);

                // Encryption requires the MDM E2EE mode for the current net mode to be 1 and the
                // SDS application's E2EE flag to be 1. The encryption service must then be data,
                // or voice and data. Failing any of these returns 0.
                if (isMdmE2eeEnable && isE2EEEnabled) {
                    if ((eServiceE2EEType == ENCRYPT_DATA) || (eServiceE2EEType == ENCRYPT_VOICE_DATA)) {
                        // PABX and PSTN destinations also need their own encryption setting to be
                        // 1. Other identity types skip this step.
                        if (cIdCallType == PROTOCOL_PABX) {
                            isEnableE2EE = mTetraManager.getTetraConfigurationManager().TETRA_T_Get_PABXEncryption();
                            if (isEnableE2EE == 1) {
                                isEnableE2EE = 1;
                            }else {
                                return 0;
                            }
                        } else if (cIdCallType == PROTOCOL_PSTN) {
                            isEnableE2EE = mTetraManager.getTetraConfigurationManager().TETRA_T_Get_PSTNEncryption();
                            if (isEnableE2EE == 1) {
                                isEnableE2EE = 1;
                            }else {
                                return 0;
                            }
                        }

                        // The MDM E2EE type decides next: type 0 needs license index 200, type 2
                        // needs index 403, and type 1 needs none. For example, type 2 without
                        // license 403 falls through to the last branch and returns 0.
                        if (iE2eeTypeFromMdm == 0 && mDspSecurityManager.getLicenseByIndex(200)){
                            return 1;
                        }else if (iE2eeTypeFromMdm == 2 && mDspSecurityManager.getLicenseByIndex(403)){
                            return 1;
                        }else if (iE2eeTypeFromMdm == 1){
                            return 1;
                        }else {
                            //增强版端到端的校验结果不影响返回值
                            mDspSecurityManager.isEnhancedE2eeEnable();
                            return 0;
                        }

                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            // An exception from any manager yields 0 and does not propagate.
            Log.i(TAG, "isTetraE2eeEnable exception: " + e.getMessage());
            e.printStackTrace();
            return 0;
        }
        return isEnableE2EE;
    }

    /**
     * Returns 1 only when the encryption service is data, or voice and data, the MDM E2EE mode for
     * the current net mode is 1, and the DMO SDS application's E2EE flag is 1. A null
     * mTetraManager or any exception gives 0.
     */
    public int isTetraDmoE2ee(){
        int isEnableDmoE2EE = 0;
        final int ENCRYPT_DATA = 1;
        final int ENCRYPT_VOICE_DATA = 2;

        try {
            if (mTetraManager != null) {

                int iNetMode = mTetraConfigurationManager.getTetraNetMode();//0 is TMO,1 is DMO
                mTetraConfigurationManager.Tetra_Get_E2EEType(iNetMode);
                boolean isMdmE2eeEnable =(mTetraConfigurationManager.getTetraE2EEMode(iNetMode) == 1);
                boolean isDmoE2EEEnable = (mTetraSDSManager.getDmoSDSApplication_t().SDSApplicationE2EE == 1);
                int eServiceE2EEType = mTetraManager.getTetraE2EEEncryptService();

                // Unlike isTetraE2eeEnable, this check uses no PABX or PSTN setting and no
                // license.
                if ((eServiceE2EEType == ENCRYPT_DATA) || (eServiceE2EEType == ENCRYPT_VOICE_DATA)){
                    if (isMdmE2eeEnable && isDmoE2EEEnable) {
                        isEnableDmoE2EE = 1;
                    }
                }
            }
        }catch (Exception e){
            Log.i(TAG, "isTetraE2eeEnable exception: " + e.getMessage());
            e.printStackTrace();
            return isEnableDmoE2EE;
        }
        return isEnableDmoE2EE;
    }

    /**
     * Copies TetraTShortData into the platform DsTetraTSendShortData and adds the E2EE flag from
     * isTetraE2eeEnable. Returns null when the SSI fails handleMccMnc's checks or a parse fails.
     * Other runtime exceptions propagate to sendTetraTShortData, which rewraps them.
     */
    private DsTetraTSendShortData transferData(TetraTShortData data) {
        // Computed before the try, so it runs even for data that later turns out invalid. It
        // cannot throw, because isTetraE2eeEnable catches its own exceptions and returns 0.
        int e2ee = isTetraE2eeEnable(data.getCalledIdType());
        Log.d(TAG, "[x00000] transferData e2ee:" + e2ee);
        DsTetraTSendShortData dsData = null;
        try{
            dsData = new DsTetraTSendShortData();
            dsData.CallType = data.getCallType();
            dsData.CalledIdType = data.getCalledIdType();
            dsData.E2EE = e2ee;
            dsData.SSI = data.getSsi();
            dsData.SNA = data.getSna();
            dsData.TLUsed = data.getTlUsed();
            dsData.Data = data.getData();
            // Length is the byte count of the payload, at most 138 after sendTetraTShortData's
            // check.
            dsData.Length = data.getData().length;

            //esn
            if(data.getEsn() != null) {
                try {
                    // The count comes from the encoded bytes, one per ASCII character. US-ASCII is
                    // a charset every Java platform must support, so the catch is not expected to
                    // run.
                    dsData.ESN = data.getEsn().getBytes("US-ASCII");
                    dsData.NumOfCalledESN = dsData.ESN.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                dsData.ESN = null;
                dsData.NumOfCalledESN = 0;
            }
            // The subId of the data is sent as the PID field.
            dsData.PID = data.getSubId();
            dsData.DeliveryReportRequest = data.getDeliveryReportRequest();
            dsData.ServiceSelection = data.getServiceSelection();
            dsData.StorageForwardControl = data.getStorageForwardControl();
            dsData.ValidityPeriod = data.getValidityPeriod();
            //只校验号码，mcc/mnc仍取传入值
            Map<String, String> destMap = handleMccMnc(data.getSsi() + "");
            // The parsed values are discarded. A non-numeric part throws NumberFormatException,
            // and the catch below then returns null.
            Integer.parseInt(destMap.get("mcc"));
            Integer.parseInt(destMap.get("mnc"));
            Integer.parseInt(destMap.get("dest"));
            Integer.parseInt(destMap.get("calledIdType"));
            // The caller's Mcc and Mnc are sent as given, even when the SSI check took mcc and mnc
            // from the registration.
            dsData.Mcc = data.getMcc();
            dsData.Mnc = data.getMnc();
            dsData.ForwardAddressType = data.getForwardAddressType();
            dsData.ForwardSNA = data.getForwardSNA();
            dsData.ForwardMcc = data.getForwardMcc();
            dsData.ForwardMnc = data.getForwardMnc();
            dsData.ForwardSsi = data.getForwardSsi();
            //ForwardEsn
            if(data.getForwardESN() != null) {
                try {
                    // Same ASCII encoding and byte count as the called ESN. sendTetraTShortData
                    // checks it only when the forward address type is 3.
                    dsData.ForwardESN =  data.getForwardESN().getBytes("US-ASCII");
                    dsData.NumOfForwardESN = dsData.ForwardESN.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                dsData.ForwardESN = null;
                dsData.NumOfForwardESN = 0;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.d(TAG, "transferData: " + e.getMessage());
            dsData = null;
        }catch (SDKException e) {
            e.printStackTrace();
            Log.d(TAG, "transferData: " + e.getMessage());
            dsData = null;
        }

        return dsData;
    }


    /**
     * Stores subId in mSubID, which filters incoming T short data, and registers the shared
     * mSDSListener. With a subId that is neither 4 nor above 200, no received data is ever
     * forwarded, though send replies and results still are.
     */
    @Override
    public void registerTetraTShortDataListener(SDSListener.TetraTShortDataListener listener, int subId) throws SDKException {
        try {
            mSubID = subId;
            mShortDataTListener = listener;
            mTetraSDSManager.registerTetraSDSManagerListener(mSDSListener);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("registerTetraTShortDataListener, " + e.getMessage());
        }
    }

    @Override
    public void unRegisterTetraTShortDataListener(SDSListener.TetraTShortDataListener listener) throws SDKException {
        try {
            // The shared mSDSListener, which the D-mode registration also passes to the manager,
            // is unregistered only when no D-mode listener is left.
            mShortDataTListener = null;
            if (mShortDataDListener == null) {
                mTetraSDSManager.unregisterTetraSDSManagerListener(mSDSListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("unRegisterTetraTShortDataListener, " + e.getMessage());
        }
    }

    /**
     * One platform listener serves both modes. Each callback first calls the base implementation,
     * then forwards to the matching T or D listener if it is set. Clearing one listener therefore
     * silences its mode while the object stays registered for the other.
     */
    TetraSDSManagerListener mSDSListener = new TetraSDSManagerListener() {

        /**
         * TETRA T模式小数据发送回复回调
         *
         */
        @Override
        public void HRCPP_TETRA_T_SendShortData_Reply(int Result) {
            super.HRCPP_TETRA_T_SendShortData_Reply(Result);
            if(mShortDataTListener != null) {
                mShortDataTListener.sendShortDataReply(Result);
            }
        }
        /**
         * TETRA T模式小数据发送是否成功回调
         */
        @Override
        public void HRCPP_TETRA_T_Broadcast_SendShortDataResult(int SDSReport) {
            super.HRCPP_TETRA_T_Broadcast_SendShortDataResult(SDSReport);
            if(mShortDataTListener != null) {
                mShortDataTListener.sendShortDataResult(SDSReport);
            }
        }
        /**
         * TETRA T模式小数据接收回调
         * subID=4 或者 subId>200
         */
        @Override
        public void HRCPP_TETRA_T_Broadcast_ReceivedShortData(DsTetraTReceivedShortData receivedData) {
            super.HRCPP_TETRA_T_Broadcast_ReceivedShortData(receivedData);
            //subid==4 或 >200，且和订阅的一致，则回调给上层
            if(mShortDataTListener != null) {

                // Example: with mSubID 201, data with SubID 201 is forwarded, and SubID 4 is
                // dropped unless mSubID is 4. With mSubID 100 nothing passes, since 100 is neither
                // 4 nor above 200.
                if((receivedData.SubID == 0x04 || receivedData.SubID > 200) && receivedData.SubID == mSubID) {
                    // The SDK bean shares its simple name with the imported platform type, so it
                    // is written fully qualified. Its fields are then copied one by one.
                    com.evdenor.api.base.bean.DsTetraTReceivedShortData duTReceivedShortData = new com.evdenor.api.base.bean.DsTetraTReceivedShortData();
                    duTReceivedShortData.E2EEncryption = receivedData.E2EEncryption;
                    duTReceivedShortData.CallingIdType = receivedData.CallingIdType;
                    duTReceivedShortData.CallingSsi = receivedData.CallingSsi;
                    duTReceivedShortData.CallingMcc = receivedData.CallingMcc;
                    duTReceivedShortData.CallingMnc = receivedData.CallingMnc;
                    duTReceivedShortData.NumOfCallingESN = receivedData.NumOfCallingESN;
                    duTReceivedShortData.CallingESN = receivedData.CallingESN;
                    duTReceivedShortData.CalledIdType = receivedData.CalledIdType;
                    duTReceivedShortData.CalledSsi = receivedData.CalledSsi;
                    duTReceivedShortData.CalledMcc = receivedData.CalledMcc;
                    duTReceivedShortData.CalledMnc = receivedData.CalledMnc;
                    duTReceivedShortData.CalledSNA = receivedData.CalledSNA;
                    duTReceivedShortData.NumOfCalledESN = receivedData.NumOfCalledESN;
                    duTReceivedShortData.CalledESN = receivedData.CalledESN;
                    duTReceivedShortData.Length = receivedData.Length;
                    duTReceivedShortData.SubID = receivedData.SubID;
                    duTReceivedShortData.Data = receivedData.Data;

                    mShortDataTListener.receivedShortData(duTReceivedShortData);
                }
            }
        }
        /**
         * TETRA D模式小数据发送回复回调
         */
        @Override
        public void HRCPP_TETRA_D_SendShortData_Reply(int Result) {
            super.HRCPP_TETRA_D_SendShortData_Reply(Result);
            if(mShortDataDListener != null) {
                mShortDataDListener.sendShortDataReply(Result);
            }
        }
        /**
         * TETRA D模式小数据发送是否成功回调
         */
        @Override
        public void HRCPP_TETRA_D_Broadcast_SendShortDataResult(int SDSReport) {
            super.HRCPP_TETRA_D_Broadcast_SendShortDataResult(SDSReport);
            if(mShortDataDListener != null) {
                mShortDataDListener.sendShortDataResult(SDSReport);
            }
        }
        /**
         * TETRA D模式小数据接收回调
         */
        @Override
        public void HRCPP_TETRA_D_Broadcast_ReceivedShortData(int E2EEncryption, int CallingIdType, int CallingMcc, int CallingMnc,
                                                              int CallingSsi, int CalledIdType,int CalledMcc, int CalledMnc, int CalledSsi, byte[] Data){
            super.HRCPP_TETRA_D_Broadcast_ReceivedShortData(E2EEncryption, CallingIdType, CallingMcc, CallingMnc,CallingSsi,
                    CalledIdType,CalledMcc,CalledMnc, CalledSsi, Data);

            if(mShortDataDListener != null) {
                // D-mode data arrives as separate arguments and is wrapped in one
                // TetraDReceiveShortMessage. Unlike the T path, no SubID filter applies.
                mShortDataDListener.receivedShortData(new TetraDReceiveShortMessage(E2EEncryption, CallingIdType, CallingMcc, CallingMnc, CallingSsi,
                        CalledIdType, CalledMcc, CalledMnc,  CalledSsi, Data));
            }
        }
    };

    @Override
    public CInt4PracelBean getTetraDSendReport(Parcelable bean) {
        // Maps the four ints of the platform parcel in order. Any other Parcelable type makes the
        // cast throw ClassCastException.
        CInt4Pracel report = (CInt4Pracel) bean;
        return new CInt4PracelBean(report.mInt1, report.mInt2, report.mInt3, report.mInt4);
    }

    @Override
    public DuTetraDReceiveSDS getTetraDReceiveMsg(Parcelable bean) {
        DuTetraDReceiveSDS receiveSDS = new DuTetraDReceiveSDS();
        // The cast throws ClassCastException for any other Parcelable type. Every field, including
        // the timestamp parts and the payload, is copied into the SDK bean of the same simple
        // name.
        android.dsp.tetra.bean.DuTetraDReceiveSDS sds = (android.dsp.tetra.bean.DuTetraDReceiveSDS) bean;

        receiveSDS.serialNum = sds.serialNum;
        receiveSDS.year = sds.year;
        receiveSDS.month = sds.month;
        receiveSDS.day = sds.day;
        receiveSDS.hour = sds.hour;
        receiveSDS.minute = sds.minute;
        receiveSDS.second = sds.second;
        receiveSDS.reserve = sds.reserve;
        receiveSDS.E2EEncryption = sds.E2EEncryption;
        receiveSDS.modeType = sds.modeType;
        receiveSDS.mccCalled = sds.mccCalled;
        receiveSDS.mncCalled = sds.mncCalled;
        receiveSDS.issi_gssiCalled = sds.issi_gssiCalled;
        receiveSDS.callingTSIType = sds.callingTSIType;
        receiveSDS.mccCalling = sds.mccCalling;
        receiveSDS.mncCalling = sds.mncCalling;
        receiveSDS.issi_gssiCalling = sds.issi_gssiCalling;
        receiveSDS.numCallingEsn = sds.numCallingEsn;
        receiveSDS.callingESN = sds.callingESN;
        receiveSDS.ack = sds.ack;
        receiveSDS.priorityLevel = sds.priorityLevel;
        receiveSDS.AIEncryption = sds.AIEncryption;
        receiveSDS.communicationType = sds.communicationType;
        receiveSDS.getwayMacc = sds.getwayMacc;
        receiveSDS.getwayMnc = sds.getwayMnc;
        receiveSDS.getwayAdd = sds.getwayAdd;
        receiveSDS.dataLength = sds.dataLength;
        receiveSDS.data = sds.data;

        return receiveSDS;
    }

    @Override
    public DuTetraTSendReport getTetraTSendReport(Parcelable bean) {
        // Passes the report value, instance and local delivery status to the SDK bean in
        // constructor order. The cast fails with ClassCastException for other parcel types.
        android.dsp.tetra.bean.DuTetraTSendReport report = (android.dsp.tetra.bean.DuTetraTSendReport) bean;
        return new DuTetraTSendReport(report.sdsReport, report.sdsInstance, report.localDeliverStatus);
    }

    @Override
    public DuTetraTReceiveSDS getTetraTReceiveMsg(Parcelable bean) {
        DuTetraTReceiveSDS receiveSDS = new DuTetraTReceiveSDS();
        // Field-by-field copy, like getTetraDReceiveMsg. The TMO bean has no reserve, ack or
        // gateway fields, but it adds a sequence number, a message count, SNAs and external
        // subscriber numbers.
        android.dsp.tetra.bean.DuTetraTReceiveSDS sds = (android.dsp.tetra.bean.DuTetraTReceiveSDS) bean;

        receiveSDS.serialNum = sds.serialNum;
        receiveSDS.year = sds.year;
        receiveSDS.month = sds.month;
        receiveSDS.day = sds.day;
        receiveSDS.hour = sds.hour;
        receiveSDS.minute = sds.minute;
        receiveSDS.second = sds.second;
        receiveSDS.E2EEncryption = sds.E2EEncryption;
        receiveSDS.sequenceNum = sds.sequenceNum;
        receiveSDS.maxNumOfMessage = sds.maxNumOfMessage;
        receiveSDS.aiService = sds.aiService;
        receiveSDS.callingPartIdentity = sds.callingPartIdentity;
        receiveSDS.ssiCalling = sds.ssiCalling;
        receiveSDS.mccCalling = sds.mccCalling;
        receiveSDS.mncCalling = sds.mncCalling;
        receiveSDS.snaCalling = sds.snaCalling;
        receiveSDS.externalSubscriberNumberCalling = sds.externalSubscriberNumberCalling;
        receiveSDS.calledPartIdentity = sds.calledPartIdentity;
        receiveSDS.ssiCalled = sds.ssiCalled;
        receiveSDS.mccCalled = sds.mccCalled;
        receiveSDS.mncCalled = sds.mncCalled;
        receiveSDS.snaCalled = sds.snaCalled;
        receiveSDS.externalSubscriberNumberCalled = sds.externalSubscriberNumberCalled;
        receiveSDS.dataLength = sds.dataLength;
        receiveSDS.data = sds.data;

        return receiveSDS;
    }

}
