/*
 * Passes Tetra TMO registration queries and MNI selection to the DSP registration manager, whose
 * return value is only the request result. The replies arrive later as acks on a fixed proxy
 * listener. The proxy forwards each ack and unsolicited TMO mode change to the single stored SDK
 * listener, and converts TSI entries into the SDK's own bean type on the way. initManager must run
 * before any call, since every method uses mTetraRegistrationManager.
 */
package com.evdenor.api.base.tetra;

import android.content.Context;
import android.dsp.tetra.bean.DsTetraPTsiType;
import android.os.Bundle;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class RegistrationManagerImpl extends BaseManagerImpl implements RegistrationManager {
    /**
     * Holds at most one SDK listener. The proxy reads it on every callback, so clearing it stops
     * forwarding even if the proxy stays registered.
     */
    private TetraRegistrationManagerListener listener;

    public RegistrationManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initTetraRegistrationManager();
    }

    @Override
    public int getTetraQueryTSI() throws SDKException{
        // The returned int is the request result. The TSI values themselves come later through
        // getTetraQueryTSIAck.
        return mTetraRegistrationManager.getTetraQueryTSI();
    }

    @Override
    public int getTetraTRegistrationState() throws SDKException {
        return mTetraRegistrationManager.getTetraTRegistrationState();
    }

    @Override
    public void setTetraMNIselect(int index) throws SDKException{
        mTetraRegistrationManager.setTetraMNIselect(index);
    }

    @Override
    public int getTetraTQueryTMOMode() throws SDKException{
        return mTetraRegistrationManager.getTetraTQueryTMOMode();
    }

    @Override
    public void registerListener(com.evdenor.api.base.tetra.TetraRegistrationManagerListener listener) throws SDKException{
        // Null is ignored. Every non-null registration replaces the stored listener and registers
        // the same proxy again.
        if (listener != null) {
            this.listener = listener;
            mTetraRegistrationManager.registerListener(tetraRegistrationManagerListener);
        }
    }

    @Override
    public void unregisterListener(com.evdenor.api.base.tetra.TetraRegistrationManagerListener listener) throws SDKException {
        if (listener != null) {
            // Only null-checked, so any non-null argument clears whichever listener is stored.
            this.listener = null;
            mTetraRegistrationManager.unregisterListener(tetraRegistrationManagerListener);
        }
    }

    /**
     * Each override calls super before forwarding, so the proxy's own handling runs even when no
     * SDK listener is set.
     */
    android.dsp.proxy.TetraRegistrationManagerListener tetraRegistrationManagerListener = new android.dsp.proxy.TetraRegistrationManagerListener() {
        @Override
        public void getTetraQueryTSIAck(int result, DsTetraPTsiType[] data) {
            super.getTetraQueryTSIAck(result, data);
            if (listener != null) {
                // The SDK array has the same length and order as the proxy array, so an empty
                // array gives an empty array.
                com.evdenor.api.base.bean.DsTetraPTsiType[] dsTetraPTsiTypes = new com.evdenor.api.base.bean.DsTetraPTsiType[data.length];
                for (int i = 0; i < data.length; i++) {
                    // Copies type, Mcc, Mnc and Ssi field by field, so callers only see the SDK
                    // bean type.
                    dsTetraPTsiTypes[i] = new com.evdenor.api.base.bean.DsTetraPTsiType(data[i].type, data[i].Mcc, data[i].Mnc, data[i].Ssi);
                }
                listener.getTetraQueryTSIAck(result, dsTetraPTsiTypes);
            }
        }

        @Override
        public void getTetraTRegistrationStateAck(int result, int regState) {
            super.getTetraTRegistrationStateAck(result, regState);
            if (listener != null) {
                listener.getTetraTRegistrationStateAck(result, regState);
            }

        }

        @Override
        public void setTetraMNIselectAck(Bundle data, int ack) {
            // The Bundle is passed on unchanged, with no copy or conversion.
            super.setTetraMNIselectAck(data, ack);
            if (listener != null) {
                listener.setTetraMNIselectAck(data, ack);
            }
        }

        @Override
        public void getTetraTQueryTMOModeAck(int ack, int mode) {
            super.getTetraTQueryTMOModeAck(ack, mode);
            if (listener != null) {
                listener.getTetraTQueryTMOModeAck(ack, mode);
            }
        }

        @Override
        public void unsolTetraTMOMode(int mode) {
            // Unsolicited mode changes are forwarded just like the query acks.
            super.unsolTetraTMOMode(mode);
            if (listener != null) {
                listener.unsolTetraTMOMode(mode);
            }
        }

    };
}
