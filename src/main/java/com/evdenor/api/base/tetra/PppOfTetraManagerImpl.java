/*
 * Passes PPP dial, TCP server and client setup, data writes and undial straight to the DSP PPP
 * manager. A single proxy listener, created in the constructor, relays dial results and received
 * data to the one stored PppOfTetraListener. Registering stores the SDK listener, then registers
 * the proxy, optionally with a Looper for the callback thread. Unregistering only clears the
 * stored listener, so the proxy stays registered but its callbacks are no longer forwarded.
 * initManager calls initPppManager before the request methods are used.
 */
package com.evdenor.api.base.tetra;

import android.content.Context;
import android.dsp.proxy.PppManager;
import android.os.Looper;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class PppOfTetraManagerImpl extends BaseManagerImpl implements PppOfTetraManager {
    /**
     * Proxy shared by both register overloads, so registering twice hands the same object to the
     * DSP manager.
     */
    PppManager.PppManagerListener mPppListener;
    private PppOfTetraListener mListener;


    public PppOfTetraManagerImpl(Context context) throws SDKException {
        super(context);
        // Qualified inner-class creation throws NullPointerException if mDspPppManager is still
        // null at this point, so it must already be set once super(context) returns.
        mPppListener = mDspPppManager.new PppManagerListener() {
            @Override
            public void UNSOL_HRCPP_PPP_Dial_Result(int errCode, byte[] IP4Addr,
                                                    byte[] Mask, byte[] Dns1Addr, byte[] Dns2Addr) {
                // super runs first, then the callback is forwarded only while an SDK listener is
                // stored.
                super.UNSOL_HRCPP_PPP_Dial_Result(errCode, IP4Addr, Mask, Dns1Addr, Dns2Addr);
                if (null != mListener) {
                    // Dial error code and the IPv4, mask and DNS byte arrays are passed through as
                    // received.
                    mListener.pppDailResult(errCode, IP4Addr, Mask, Dns1Addr, Dns2Addr);
                }
            }

            @Override
            public void UNSOL_HRCPP_PPP_READ_DATA(int dataLen, byte[] data) {
                super.UNSOL_HRCPP_PPP_READ_DATA(dataLen, data);
                if (null != mListener) {
                    mListener.pppReadData(dataLen, data);
                }
            }
        };
    }

    @Override
    public void initManager() throws SDKException {
        initPppManager();
    }

    @Override
    public void requestPppDial(int ApnFlag, int ApnIndex, int authFlag, int nameLen,
                               byte[] name, int PasswLength, byte[] password, int ChallNum, int MRU, int Slots,
                               int IpTypeFlag, byte[] StaticIpAddr) throws SDKException {
        // All arguments go through unchanged. The length parameters are not checked against the
        // arrays here.
        mDspPppManager.REQUEST_PPP_DIAL(ApnFlag, ApnIndex, authFlag, nameLen,
                name, PasswLength, password, ChallNum, MRU, Slots, IpTypeFlag,
                StaticIpAddr);
    }

    @Override
    public void requestPppTcpServerInit(int port) throws SDKException {
        mDspPppManager.REQUEST_PPP_TCP_SERVER_INIT(port);
    }

    @Override
    public void requestPppTcpClientInit(byte[] ipAddr, int port) throws SDKException {
        mDspPppManager.REQUEST_PPP_TCP_CLIENT_INIT(ipAddr, port);
    }

    @Override
    public void requestPppWriteData(int dataLen, byte[] data) throws SDKException {
        mDspPppManager.REQUEST_PPP_WRITE_DATA(dataLen, data);
    }

    @Override
    public void requestPppUndial() throws SDKException {
        mDspPppManager.REQUEST_PPP_UNDIAL();
    }

    @Override
    public void registerPppListener(PppOfTetraListener listener) throws SDKException {
        // Replaces any earlier listener. The listener is stored before the proxy is registered, so
        // callbacks arriving right after registration already have a target.
        mListener = listener;
        mDspPppManager.registerPppManagerListener(mPppListener);
    }

    @Override
    public void registerPppListener(PppOfTetraListener listener, Looper looper) throws SDKException {
        mListener = listener;
        // Same as the one-argument overload, except the proxy is registered with the given Looper.
        mDspPppManager.registerPppManagerListener(mPppListener, looper);
    }

    @Override
    public void unRegisterPppListener(PppOfTetraListener listener) throws SDKException {
        // The argument is ignored, and the proxy is not unregistered from mDspPppManager.
        mListener = null;
    }
}
