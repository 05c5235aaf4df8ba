/*
 * Thin pass-through from the public DMR T registration API to the platform registration manager
 * inherited from BaseManagerImpl: each request is forwarded with its arguments unchanged and no
 * range checks. Outcomes that the void methods do not return come back through the managerListener
 * adapter, which relays every platform callback to the one listener stored by registerListener.
 */
package com.evdenor.api.base.dmr;

import android.content.Context;
import android.os.Bundle;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class RegistrationTManagerImpl extends BaseManagerImpl implements RegistrationTManager {

    /**
     * Single forwarding target read by every adapter callback; while it is null, platform events
     * still arrive but are dropped.
     */
    private DmrTRegisterManagerListener listener;
    public RegistrationTManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrTRegisterManager();
    }

    @Override
    public void sendDmrTRegisterStatusQuery(int trycount) throws SDKException {
        // The value is forwarded untouched; its meaning is left to the platform manager.
        mDmrTRegisterManager.sendDmrTRegisterStatusQuery(trycount);
    }

    @Override
    public void setDmrTSwitchControlChannel(int waycode, int sitecode) throws SDKException {
        mDmrTRegisterManager.setDmrTSwitchControlChannel(waycode,sitecode);
    }

    @Override
    public void setDmrTHandoverSwitch(int handleover) throws SDKException {
        mDmrTRegisterManager.setDmrTHandoverSwitch(handleover);
    }

    @Override
    public int getDmrTSingleStationStatus() throws SDKException {
        // Returns the platform's value directly, whereas getRoamStatus returns nothing; the
        // adapter also has a getSingleStationStatusAck callback.
        return  mDmrTRegisterManager.getDmrTSingleStationStatus();
    }

    @Override
    public void getRoamStatus() throws SDKException {
        mDmrTRegisterManager.getRoamStatus();
    }

    @Override
    public void registerListener(DmrTRegisterManagerListener l) throws SDKException {
        // Null is ignored; a non-null listener replaces any earlier one, and the shared adapter is
        // registered again with the platform each time.
        if(l != null){
            listener = l;
            mDmrTRegisterManager.registerListener(managerListener);

        }
    }

    @Override
    public void unregisterListener(DmrTRegisterManagerListener l) throws SDKException {
        if(l != null){
            // Any non-null argument clears the listener and detaches the adapter, even if it
            // differs from the listener that was registered.
            this.listener = null;
            mDmrTRegisterManager.unregisterListener(managerListener);

        }
    }

    /**
     * Adapter created together with this object; each override runs the platform default first and
     * then forwards the same arguments if a listener is set, so the public listener sees exactly
     * what the platform reported.
     */
    android.dsp.proxy.DmrTRegisterManagerListener managerListener = new android.dsp.proxy.DmrTRegisterManagerListener() {
        @Override
        public void sendDmrTRegisterStatusQueryAck(int result, int state) {
            super.sendDmrTRegisterStatusQueryAck(result, state);
            if(listener != null){
                listener.sendDmrTRegisterStatusQueryAck(result, state);
            }
        }

        @Override
        public void setSwitchControlChannelInfomationAck(Bundle bundle, int result) {
            super.setSwitchControlChannelInfomationAck(bundle, result);
            if(listener != null){
                listener.setSwitchControlChannelInfomationAck(bundle, result);
            }
        }

        @Override
        public void setHandoverSwitchAck(Bundle bundle, int result) {
            super.setHandoverSwitchAck(bundle, result);
            if(listener != null){
                listener.setHandoverSwitchAck(bundle, result);
            }
        }

        @Override
        public void getSingleStationStatusAck(int result, int state) {
            super.getSingleStationStatusAck(result, state);
            if(listener != null){
                listener.getSingleStationStatusAck(result, state);
            }
        }

        @Override
        public void getRoamStatusAck(int result, int state) {
            super.getRoamStatusAck(result, state);

            if(listener != null){
                listener.getRoamStatusAck(result, state);
            }
        }

        @Override
        public void unsolHandoverSwitch(int t_handover) {
            super.unsolHandoverSwitch(t_handover);
            if(listener != null){
                listener.unsolHandoverSwitch(t_handover);
            }
        }

        @Override
        public void unsolRegisterStatus(int state,int channelNumber) {
            super.unsolRegisterStatus(state,channelNumber);
            if(listener != null){
                listener.unsolRegisterStatus(state,channelNumber);
            }
        }

        @Override
        public void unsolRoamStatus(int state) {
            super.unsolRoamStatus(state);
            if(listener != null){
                listener.unsolRoamStatus(state);
            }
        }

        @Override
        public void unsolSingleStationStatus(int state) {
            super.unsolSingleStationStatus(state);
            if(listener != null){
                listener.unsolSingleStationStatus(state);
            }
        }
    };
}
