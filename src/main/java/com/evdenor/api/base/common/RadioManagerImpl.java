/*
 * Reads radio information from the DSP layer. RSSI comes from a direct call, and RSSI events come
 * through one shared common-manager listener. RF disable status arrives as a broadcast reply, and
 * its receiver unregisters itself after the first reply it delivers. getFrequency branches on DSP
 * type and mode: it returns a map for conventional DMR digital or analog channels and for TETRA
 * DMO. Every other path returns null, and DMR modes 1 and 2 and TETRA TMO also register an event
 * listener the first time they are reached.
 */
package com.evdenor.api.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.dmr.DmrMptManager;
import android.dsp.dmr.bean.DSDmrTControlChannelInformation;
import android.dsp.proxy.CommonManagerListener;
import android.dsp.proxy.DmrTRegisterManagerListener;
import android.dsp.proxy.TetraConfigurationManager;
import android.dsp.proxy.TetraRegistrationManager;
import android.dsp.proxy.TetraRegistrationManagerListener;
import android.dsp.proxy.TetraTalkGroupManager;
import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DuTetraTSiteC1;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RadioManagerImpl extends BaseManagerImpl implements RadioManager {

    /**
     * Non-null from queryDisableStatus until the first reply is delivered to a listener.
     */
    private QueryDisableStatusReceiver mQueryDisableStatusReceiver = null;
    private QueryDisableStatusListener mQueryDisableStatusListener = null;

    public RadioManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() {
        initCommonManager();
    }

    private class QueryDisableStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the reply is ignored and the receiver stays registered.
            if (null != mQueryDisableStatusListener) {
                // A missing extra comes back as -1, for both the result and the status.
                int result = intent.getIntExtra("result", -1);
                int disableStatus = intent.getIntExtra(DISABLE_STATUS, -1);
                mQueryDisableStatusListener.onCallBack(result, disableStatus);
                // Unregistering here makes the query one-shot, so the next queryDisableStatus
                // registers a fresh receiver.
                if (null != mQueryDisableStatusReceiver) {
                    mContext.unregisterReceiver(mQueryDisableStatusReceiver);
                    mQueryDisableStatusReceiver = null;
                }
            }
        }
    }

    /**
     * Set by registerRadioManagerListener and cleared by unRegisterRadioManagerListener;
     * commonManagerListener forwards RSSI events to it while it is non-null.
     */
    private RadioCommonListener radioCommonListener;

    /**
     * One instance is used for both registering and unregistering, so the common manager is handed
     * the same object to remove.
     */
    CommonManagerListener commonManagerListener = new CommonManagerListener() {
        @Override
        public void onRssiValue(int type, int value) {
            super.onRssiValue(type, value);
            if (radioCommonListener != null) {
                radioCommonListener.onRssiValue(type, value);
            }
        }
    };

    @Override
    public int getRssiValue(int  type) throws SDKException {
        return mCommonManager.getRssiValue(type);
    }

    /** Control channel and site listeners of getFrequency, each registered once and kept. */
    private DmrTRegisterManagerListener registerManagerListener;
    private DmrMptManager.DmrMptManagerListener mptManagerListener;
    private TetraRegistrationManagerListener registrationManagerListener;

    @Override
    public Map getFrequency() throws SDKException {
        // The inline comment marks 0 as DMR, and 1 takes the TETRA branch; any other value falls
        // through to return null.
        int dspType = mDspManager.getDspType();
        // Capacity 2 fits the two keys of the conventional DMR case.
        Map frequencyMap = new HashMap(2);
        if (dspType == 0) {//DMR
            int dmrMode = mDspManager.getDmrManager().getCurrentMode();
            if (dmrMode == 0) {
                int channelType = mDspManager.getDmrManager().getDmrCChannelManager().getCurrentZoneChannelInfo().channelType;
                int channelIndex = mDspManager.getDmrManager().getDmrCChannelManager().getCurrentZoneChannelInfo().channelIndex;
                if (channelType == 0) {//数字信道
                    // Digital channel frequencies are int and go into the map as Integer, while
                    // the analog branch boxes long as Long, so callers reading the map must handle
                    // both types.
                    RcdbDigitalChParam rcdbDigitalChParam = mDspManager.getDmrConventionalManager().DMR_C_Get_DigitalChParam(channelIndex);
                    int txFrequency = rcdbDigitalChParam.TXFrequency;
                    int rxFrequency = rcdbDigitalChParam.RXFrequency;
                    frequencyMap.put("tXFrequency", txFrequency);
                    frequencyMap.put("rXFrequency", rxFrequency);
                    return frequencyMap;
                } else if (channelType == 1) {//模拟信道
                    RcdbAnalogChParam rcdbAnalogChParam = mDspManager.getDmrConventionalManager().DMR_C_Get_AnalogChParam(channelIndex);
                    long txFrequency = rcdbAnalogChParam.TXFrequency;
                    long rxFrequency = rcdbAnalogChParam.RXFrequency;
                    frequencyMap.put("tXFrequency", txFrequency);
                    frequencyMap.put("rXFrequency", rxFrequency);
                    return frequencyMap;
                }
            } else if (dmrMode == 1 && registerManagerListener == null) {
                registerManagerListener = new DmrTRegisterManagerListener() {
                    @Override
                    public void unsolControlChannelInfomation(DSDmrTControlChannelInformation dsDmrTControlChannelInformation) {
                        int controlChannelRxFreq = dsDmrTControlChannelInformation.rxFrequency;
                        int controlChannelTxFreq = dsDmrTControlChannelInformation.txFrequency;
                    }
                };
                mDspManager.getDmrManager().getDmrTRegisterManager().registerListener(registerManagerListener);
            } else if (dmrMode == 2 && mptManagerListener == null) {
                mptManagerListener = new DmrMptManager.DmrMptManagerListener() {
                    @Override
                    public void HRCPP_MPT_Broadcast_ControlChannelInformation(int ChannelNumber, int RSSI, int RxFrequency, int TxFrequency) {
                        int controlChannelRxFreq = RxFrequency;
                        int controlChannelTxFreq = TxFrequency;
                    }
                };
                mDspManager.getDmrMptManager().registerListener(mptManagerListener);
            }
        } else if (dspType == 1) {
            TetraConfigurationManager tetraConfigurationManager = mDspManager.getTetraManager().getTetraConfigurationManager();
            TetraTalkGroupManager tetraTalkGroupManager = mDspManager.getTetraManager().getTetraTalkGroupManager();
            int netMode = tetraConfigurationManager.getTetraNetMode();//0:TMO模式    1:DMO模式
            // In DMO the frequency is read from the D-group whose id matches the default P-group.
            if (netMode == 1) {
                DsPDefaultGroupInfo pDefaultGroupInfo = tetraTalkGroupManager.getTetraPDefaultGroup();
                DsDGroupInfo dGroupInfo = tetraTalkGroupManager.getTetraDGroup(pDefaultGroupInfo.groupId);
                int frequency = dGroupInfo.Frequency;
                frequencyMap.put("frequency", frequency);
                return frequencyMap;
            } else if (netMode == 0 && registrationManagerListener == null) {
                registrationManagerListener = new TetraRegistrationManagerListener() {
                    @Override
                    public void unsolTetraTSiteC1(DuTetraTSiteC1 tetraTSiteC1) {
                        int tChannel = tetraTSiteC1.servingCellChannel;
                        // servingCellChannel packs carrier in bits 10-21, frq in bits 6-9 and
                        // offset in bits 4-5. Example: 409872 = (400<<10)|(4<<6)|(1<<4) gives
                        // carrier 400, frq 4, offset 1.
                        int frq = (tChannel >> 6) & 0x000F;
                        int carrier = (tChannel >> 10) & 0x0FFF;
                        int offset = (tChannel >> 4) & 0x0003;
                        calculateFrequency(frq, carrier, offset);
                    }
                };
                TetraRegistrationManager tetraRegistrationManager = mDspManager.getTetraManager().getTetraRegistrationManager();
                tetraRegistrationManager.registerListener(registrationManagerListener);
            }
        }
        return null;
    }

    /**
     * Result is frq*100 + carrier*0.025 + offSet[offset] as a decimal string. Example: frq 4,
     * carrier 400, offset 1 gives 400.0 + 10.000 + 0.00625 = "410.00625". An offset above 3 returns
     * an empty string.
     */
    private String calculateFrequency(int frq, int carrier, int offset) {
        // The offset value selects an entry from this table, for example 2 subtracts 0.00625.
        float offSet[] = {0, 0.00625f, -0.00625f, 0.0125f};
        String freq = "";
        // Float.toString gives the decimal text, for example "400.0" for frq 4, so the BigDecimal
        // values do not carry binary float error; new BigDecimal(0.025f) would not be exactly
        // 0.025.
        BigDecimal bigDecimal_frq = new BigDecimal(Float.toString(frq * 100.0f));
        BigDecimal bigDecimal_carrier = new BigDecimal(Integer.toString(carrier));
        BigDecimal bigDecimal_25kHz = new BigDecimal(Float.toString(0.025f));
        BigDecimal bigDecimal_carrier_25kHz = new BigDecimal((bigDecimal_carrier.multiply(bigDecimal_25kHz)).toString());
        try {
            // Offsets from the listener are masked to 2 bits, so they fall in 0 to 3; a negative
            // value throws an index exception, which the catch below handles, and the method
            // returns an empty string.
            if (offset <= 3) {
                BigDecimal bigDecimal_offset = new BigDecimal(Float.toString(offSet[offset]));
                freq = bigDecimal_frq.add(bigDecimal_carrier_25kHz).add(bigDecimal_offset).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freq;
    }

    @Override
    public void queryDisableStatus(QueryDisableStatusListener listener) throws SDKException {
        // Registered before the request is sent; a second call before the reply arrives reuses the
        // receiver and replaces the listener.
        if (null == mQueryDisableStatusReceiver) {
            mQueryDisableStatusReceiver = new QueryDisableStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.evdenor.action.common_disable_status_reply");
            mContext.registerReceiver(mQueryDisableStatusReceiver, intentFilter);
        }
        mQueryDisableStatusListener = listener;
        mCommonManager.setQueryDisableStatus();
    }

    @Override
    public void registerRadioManagerListener(RadioCommonListener listener) throws SDKException {

        // A null listener is ignored and any existing registration is left as it is.
        if (listener != null) {
            this.radioCommonListener = listener;
            mCommonManager.registerCommonManagerListener(commonManagerListener);
        }
    }

    @Override
    public void unRegisterRadioManagerListener(RadioCommonListener listener) throws SDKException {
        // The argument is only checked for null, not compared with the stored listener, so any
        // non-null value clears it.
        if (listener != null) {
            this.radioCommonListener = null;
            mCommonManager.unregisterCommonManagerListener(commonManagerListener);
        }
    }
}
