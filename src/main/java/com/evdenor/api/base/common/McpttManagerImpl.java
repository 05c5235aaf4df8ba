/*
 * Implements McpttManager by forwarding each query to the platform TelephonyManager. Interface
 * addresses and the interface name come from static calls, and every other value comes from the
 * instance obtained in initManager. Until initManager runs, mTelephonyManager is null, so instance
 * getters called before it fail. initManager also subscribes to SubscriptionManager changes and
 * relays each change to whichever McpttListener is set at that moment.
 */
package com.evdenor.api.base.common;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class McpttManagerImpl extends BaseManagerImpl implements McpttManager {

    private TelephonyManager mTelephonyManager;
    private SubscriptionManager mSubscriptionManager;
    /**
     * Written by registerListener and read each time the subscription callback fires, so a
     * listener set after initManager still receives later changes.
     */
    private McpttListener mMcpttListener;

    public McpttManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mSubscriptionManager = SubscriptionManager.from(mContext);
        // Added once per initManager call and not removed by this class; the callback forwards
        // only when a listener is set.
        mSubscriptionManager.addOnSubscriptionsChangedListener(new SubscriptionManager.OnSubscriptionsChangedListener() {
            @Override
            public void onSubscriptionsChanged() {
                if (mMcpttListener != null) {
                    mMcpttListener.onSubscriptionsChanged();
                }
            }
        });
    }

    @Override
    public String getIpAddress(String netInterface) {
        // A static call, so it works even before initManager has run.
        return TelephonyManager.getIpAddress(netInterface);
    }

    @Override
    public String getIp6Address(String netInterface) {
        return TelephonyManager.getIp6Address(netInterface);
    }

    @Override
    public String getIsimImpi() {
        return mTelephonyManager.getIsimImpiThirdParty();
    }

    @Override
    public String getIsimDomain() {
        return mTelephonyManager.getIsimDomainThirdParty();
    }

    @Override
    public int getLteRssi() {
        return mTelephonyManager.getLteRssi();
    }

    @Override
    public int getLteRsrp() {
        return mTelephonyManager.getLteRsrp();
    }

    @Override
    public int getLteRsrq() {
        return mTelephonyManager.getLteRsrq();
    }

    @Override
    public String getMcc() {
        return mTelephonyManager.getMcc();
    }

    @Override
    public String getMnc() {
        return mTelephonyManager.getMnc();
    }

    @Override
    public int getSnr() {
        // The interface's getSnr maps to the platform's getLteSnr.
        return mTelephonyManager.getLteSnr();
    }

    @Override
    public int getLteState() {
        return mTelephonyManager.getLteState();
    }

    @Override
    public int getVoLteState() {
        return mTelephonyManager.getVoLteState();
    }

    @Override
    public int getBand() {
        return mTelephonyManager.getBand();
    }

    @Override
    public int getEarfcn() {
        return mTelephonyManager.getEarfcn();
    }

    @Override
    public int getPhysicalCellId() {
        return mTelephonyManager.getPhysicalCellId();
    }

    @Override
    public int getCellId() {
        return mTelephonyManager.getCellId();
    }

    @Override
    public int getTa() {
        return mTelephonyManager.getTa();
    }

    @Override
    public int getRrcState() {
        return mTelephonyManager.getRrcState();
    }

    @Override
    public int getEmmState() {
        return mTelephonyManager.getEmmState();
    }

    @Override
    public int[] getNeighbourCellEarfcnList() {
        return mTelephonyManager.getNeighbourCellEarfcnList();
    }

    @Override
    public String[] getIsimImpu() {
        // Returns all ISIM public identities as an array, unlike getIsimImpi, which returns a
        // single string.
        return mTelephonyManager.getIsimImpuThirdParty();
    }

    @Override
    public String getPrimaryPcscfAddr() {
        return mTelephonyManager.getPrimaryPcscfAddr();
    }

    @Override
    public String getSecondaryPcscfAddr() {
        return mTelephonyManager.getSecondaryPcscfAddr();
    }

    @Override
    public void registerListener(McpttListener listener) {
        // Replaces any earlier listener; null stops relaying.
        mMcpttListener = listener;
    }

    @Override
    public String getNetInterface() {
        // Static like the address lookups, so it can be used before initManager.
        return TelephonyManager.getNetInterface();
    }
}
