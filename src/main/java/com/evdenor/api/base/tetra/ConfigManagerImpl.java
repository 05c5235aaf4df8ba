/*
 * Bridges the SDK's Tetra configuration calls to the DSP proxy managers held by BaseManagerImpl:
 * net mode, ISSI and duplex mode are plain pass-throughs, and the DMO and TMO frequency queries
 * are checked against the current DSP type and net mode first. initManager sets up the
 * configuration, talk group and registration managers, which the other methods then call. One SDK
 * listener at a time is wrapped by a fixed proxy for duplex acks. A separate proxy, built on each
 * TMO registration, decodes serving-cell reports into a frequency string for the ConfigListener.
 */
package com.evdenor.api.base.tetra;

import android.content.Context;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DuTetraTSiteC1;
import android.util.Log;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

import java.math.BigDecimal;

public class ConfigManagerImpl extends BaseManagerImpl implements ConfigManager {
    /**
     * Holds at most one SDK listener. A new registration replaces it, and unregistering clears it
     * no matter which non-null listener is passed.
     */
    private com.evdenor.api.base.tetra.TetraConfigurationManagerListener listener;
    /**
     * Null until registerTetraConfigurationListener succeeds, and reset to null by
     * unRegisterTetraConfigurationListener.
     */
    android.dsp.proxy.TetraRegistrationManagerListener mTetraRegistrationManagerListener;
    ConfigListener mConfigListener;

    public ConfigManagerImpl(Context context) throws SDKException {
        super(context);
    }

    /**
     * The talk group manager has to be ready here because getTetraDFrequency reads the default
     * group through it, and the registration manager has to be ready for the TMO frequency
     * listener.
     */
    @Override
    public void initManager() throws SDKException {
        initTetraConfigurationManager();
        initTetraTalkGroupManager();
        initTetraRegistrationManager();
    }

    @Override
    public int getTetraNetMode() throws SDKException {
        // Returns 0 for TMO and 1 for DMO, the same values the frequency methods check.
        return mTetraConfigurationManager.getTetraNetMode();
    }

    @Override
    public int getTetraISSI() throws SDKException {
        // ISSI comes from mTetraManager, not from the configuration manager that serves the other
        // getters.
        return mTetraManager.getTetraISSI();
    }

    @Override
    public void setTetraTDuplexMode(int type) throws SDKException {
        mTetraConfigurationManager.setTetraTDuplexMode(type);
    }

    @Override
    public int getTetraTDuplexMode() throws SDKException {
        return mTetraConfigurationManager.getTetraTDuplexMode();
    }

    @Override
    public void registerListener(com.evdenor.api.base.tetra.TetraConfigurationManagerListener listener) throws SDKException {
        // A null listener is ignored. Otherwise the same proxy object is registered on every call.
        if (listener != null) {
            this.listener = listener;
            mTetraConfigurationManager.registerListener(tetraConfigurationManagerListener);
        }
    }

    @Override
    public void unregisterListener(com.evdenor.api.base.tetra.TetraConfigurationManagerListener listener) throws SDKException {
        if (listener != null) {
            // The argument is only checked for null and is never compared with the stored
            // listener.
            this.listener = null;
            mTetraConfigurationManager.unregisterListener(tetraConfigurationManagerListener);
        }
    }

    /**
     * Calls super first, then forwards. Because the listener field is read on each callback,
     * clearing it stops forwarding at once.
     */
    android.dsp.proxy.TetraConfigurationManagerListener tetraConfigurationManagerListener = new android.dsp.proxy.TetraConfigurationManagerListener() {
        @Override
        public void setDefSimDuplexCallAck(int ackFlag, int requestId) {
            super.setDefSimDuplexCallAck(ackFlag, requestId);
            if (listener != null) {
                listener.setDefSimDuplexCallAck(ackFlag, requestId);
            }
        }
    };

    @Override
    public int getTetraDFrequency() throws SDKException {
        // Both values are read fresh on every call, so a mode switch is seen by the next query.
        int dspType = mDspManager.getDspType();
        int tetraNetMode = mTetraConfigurationManager.getTetraNetMode();
        Log.d(TAG, "getTetraDFrequency dspType:" + dspType + " tetraNetMode:" + tetraNetMode);
        // dsp type 1 is Tetra, net mode 1 is DMO
        if (dspType != 1 || tetraNetMode != 1) {
            throw new SDKException("must be Tetra DMO");
        }

        // The DMO frequency is the Frequency field of the DMO group whose id matches the current
        // default group's groupId.
        DsPDefaultGroupInfo defaultGroup = mTetraTalkGroupManager.getTetraPDefaultGroup();
        DsDGroupInfo tetraDGroup = mTetraTalkGroupManager.getTetraDGroup(defaultGroup.groupId);
        return tetraDGroup.Frequency;
    }

    @Override
    public void registerTetraConfigurationListener(ConfigListener configListener) throws SDKException {
        mConfigListener = configListener;
        int dspType = mDspManager.getDspType();
        int tetraNetMode = mTetraConfigurationManager.getTetraNetMode();
        // dsp type 1 is Tetra, net mode 0 is TMO
        if (dspType != 1 || tetraNetMode != 0) {
            throw new SDKException("must be Tetra TMO");
        }
        // A second registration replaces the proxy of the first.
        if (mTetraRegistrationManagerListener != null) {
            mTetraRegistrationManager.unregisterListener(mTetraRegistrationManagerListener);
        }
        // Only unsolTetraTSiteC1 is overridden, so the other registration events keep the proxy's
        // inherited behavior.
        mTetraRegistrationManagerListener = new android.dsp.proxy.TetraRegistrationManagerListener() {
            public void unsolTetraTSiteC1(DuTetraTSiteC1 data) {
                // servingCellChannel bit fields: offset is bits 4-5 (0..3), frq is bits 6-9 (0..15)
                // and carrier is bits 10-21 (0..4095).
                int frq = 15 & (data.servingCellChannel >> 6);
                // Example: servingCellChannel 102672 (100<<10 | 4<<6 | 1<<4) gives frq 4, carrier
                // 100, offset 1.
                int carrier = 4095 & (data.servingCellChannel >> 10);
                int offset = 3 & (data.servingCellChannel >> 4);
                // With the example values the result is "402.50625", which is sent to the listener
                // unchanged.
                String frequency = calculateFrequency(frq, carrier, offset);
                mConfigListener.onTetraTFrequencyChanged(frequency);
            }
        };
        mTetraRegistrationManager.registerListener(mTetraRegistrationManagerListener);
    }

    @Override
    public void unRegisterTetraConfigurationListener() {
        // The current proxy is unregistered before both references are cleared, so a later
        // registration starts with no old proxy.
        mTetraRegistrationManager.unregisterListener(mTetraRegistrationManagerListener);
        mTetraRegistrationManagerListener = null;
        mConfigListener = null;
    }

    /**
     * Downlink frequency is 100*frq plus carrier*0.025 plus one of four fine offsets. Example:
     * frq=4, carrier=100, offset=1 gives 400.0 + 2.500 + 0.00625 = "402.50625". The result stays
     * empty if the offset guard fails or an exception is caught.
     */
    private String calculateFrequency(int frq, int carrier, int offset) {
        // Indexed by the 2-bit offset field. The caller's mask keeps that field within 0..3.
        float[] offsets = {0.0f, 0.00625f, -0.00625f, 0.0125f};
        String frequency = "";
        // Building each BigDecimal from a decimal string keeps values such as 0.025 exact, where
        // new BigDecimal(float) would carry binary rounding error. Float.toString(400) gives
        // "400.0".
        BigDecimal upLinkBD = new BigDecimal(Float.toString(100 * frq));
        BigDecimal carrierBD = new BigDecimal(Integer.toString(carrier));
        BigDecimal divisorBD = new BigDecimal(Float.toString(0.025f));
        BigDecimal deviationBD = new BigDecimal(carrierBD.multiply(divisorBD).toString());
        try {
            if (offset <= 3) {
                BigDecimal offsetBD = new BigDecimal(Float.toString(offsets[offset]));
                BigDecimal downLinkBD = upLinkBD.add(deviationBD).add(offsetBD);
                frequency = downLinkBD.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when no frequency could be computed.
        return frequency;
    }

}
