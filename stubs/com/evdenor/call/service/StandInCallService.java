// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package com.evdenor.call.service;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.dream.callapi.IPocCallSrvApiEx;
import com.dream.callapi.IPocCallSrvListener;
import com.evdenor.callapi.IHytCallSrvApi;
import com.evdenor.callapi.IHytCallSrvListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the radio's call service (package com.evdenor.call, bound with the action
 * com.evdenor.service.3RD_PARTY_CALL_MANAGER_SERVICE): the binder it hands out to apps.
 * It keeps both listener kinds and the app's call state. A call may start or be accepted while no
 * call runs, or with a higher priority than a running non-emergency call; by network priority an
 * emergency call may always be accepted. The event methods at the end raise the radio's events to
 * the newer listeners, and to the older ones by binder where they have a method for it, else by
 * the Settings.System key the SDK watches.
 */
public class StandInCallService extends IHytCallManagerService.Stub {
    private final Context mContext;
    /** Plays a service that refuses the newer listener kind. */
    public boolean olderService;
    public boolean handsOutApi = true;
    public boolean handsOutExtendedApi = true;
    public final List<IHytCallSrvListener> hytListeners = new ArrayList<>();
    public final List<IPocCallSrvListener> pocListeners = new ArrayList<>();
    public boolean callRunning;
    public boolean emergency;
    public int priority;
    public boolean pttIntercepted;
    public boolean registered;
    public String pocContactName;
    public String[] pocCallingContact;
    public int nbRssi = -1;
    private int mChannelKeyCount;

    public StandInCallService(Context context) {
        mContext = context;
    }

    private boolean allowed(int callPriority) {
        return !callRunning || (!emergency && callPriority > priority);
    }

    private final IHytCallSrvApi.Stub mApi = new IHytCallSrvApi.Stub() {
        public boolean isAllowedInitiateCall() {
            return !callRunning;
        }

        public boolean isAllowedInitiateCallWithPriority(int callPriority) {
            return allowed(callPriority);
        }

        public boolean isAllowedAcceptCall() {
            return !callRunning;
        }

        public boolean isAllowedAcceptCallWithPriority(int callPriority) {
            return allowed(callPriority);
        }

        public boolean isAllowedAcceptCallBaseonNetworkPriority(boolean isEmergencyCall) {
            return !callRunning || isEmergencyCall;
        }

        public void addHytCallSrvListener(IHytCallSrvListener listener) {
            hytListeners.add(listener);
        }

        public void removeHytCallSrvListener(IHytCallSrvListener listener) {
            hytListeners.remove(listener);
        }

        public void interceptPtt() {
            pttIntercepted = true;
        }

        public void cancelInterceptPtt() {
            pttIntercepted = false;
        }

        public void setVoipState(boolean running, boolean isEmergency) {
            callRunning = running;
            emergency = running && isEmergency;
            priority = 0;
        }

        public void setVoipStateWithPriority(boolean running, int callPriority) {
            callRunning = running;
            emergency = false;
            priority = callPriority;
        }

        public int getNBRssi() {
            return nbRssi;
        }

        public void setRegisterStatus(boolean status) {
            registered = status;
        }

        public void setPocContactName(String name) {
            pocContactName = name;
        }

        public boolean getVoipState() {
            return callRunning;
        }
    };

    private final IPocCallSrvApiEx.Stub mApiEx = new IPocCallSrvApiEx.Stub() {
        public void setCallLibVersionInfo(int versionCode, String versionDate) {
        }

        public boolean addDreamCallSrvListener(IPocCallSrvListener listener, int binderType, String packageName) {
            return !olderService && pocListeners.add(listener);
        }

        public boolean addHytCallSrvListener(IHytCallSrvListener listener, int binderType, String packageName) {
            return hytListeners.add(listener);
        }

        public void removeHytCallSrvListener(IHytCallSrvListener listener) {
            hytListeners.remove(listener);
        }

        public void removeDreamCallSrvListener(IPocCallSrvListener listener) {
            pocListeners.remove(listener);
        }

        public void setPocCallingContact(String talkingName, String callContactName, int callType) {
            pocCallingContact = new String[]{talkingName, callContactName, String.valueOf(callType)};
        }
    };

    @Override
    public IHytCallSrvApi getEvdenorCallApi() {
        return handsOutApi ? mApi : null;
    }

    @Override
    public IPocCallSrvApiEx getPocCallApiEx() {
        return handsOutExtendedApi ? mApiEx : null;
    }

    private void putSetting(String key, int value) {
        if (!hytListeners.isEmpty()) {
            Settings.System.putInt(mContext.getContentResolver(), key, value);
        }
    }

    public void ptt(boolean down) throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onPtt(down);
        }
        putSetting("ptt_status", down ? 1 : 0);
    }

    /** 0 short click, 1 press, 2 long click, 3 release. */
    public void topKey(int operation) throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onTopButton(operation);
        }
        putSetting("top_status", operation);
    }

    public void channelKey(boolean up) throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onChannelButtonChanged(up);
        }
        putSetting(up ? "channel_key_up" : "channel_key_down", ++mChannelKeyCount);
    }

    public void rssi(int rssi) throws RemoteException {
        nbRssi = rssi;
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onRssiChanged(rssi);
        }
        for (IHytCallSrvListener listener : new ArrayList<>(hytListeners)) {
            listener.hyt_call_onNBRssi_change(rssi);
        }
    }

    public void incomingCall() throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onIncomingCall();
        }
        for (IHytCallSrvListener listener : new ArrayList<>(hytListeners)) {
            listener.hyt_call_sevice_onCallListChangeonAddToCallList();
        }
    }

    public void callEnd() throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onCallEnd();
        }
        putSetting("phone_status_incall", 0);
    }

    public void physicalPtt(boolean down) throws RemoteException {
        for (IPocCallSrvListener listener : new ArrayList<>(pocListeners)) {
            listener.onPtt(down);
        }
        for (IHytCallSrvListener listener : new ArrayList<>(hytListeners)) {
            listener.dsp_onPhysicalPtt(down);
        }
    }

    public void voipCallSetup(String number) throws RemoteException {
        for (IHytCallSrvListener listener : new ArrayList<>(hytListeners)) {
            listener.hyt_call_onVoipCall_setup(number);
        }
    }

    public void voipDefaultContact(String number) throws RemoteException {
        for (IHytCallSrvListener listener : new ArrayList<>(hytListeners)) {
            listener.hyt_call_onVoipDefaultContact_set(number);
        }
    }
}
