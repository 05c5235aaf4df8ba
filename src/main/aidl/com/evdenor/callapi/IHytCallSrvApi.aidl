package com.evdenor.callapi;

import com.evdenor.callapi.IHytCallSrvListener;

/**
 * The radio's call service as an app sees it: call permission, the app's own call state and the
 * PTT key.
 */
interface IHytCallSrvApi {
    boolean isAllowedInitiateCall();
    boolean isAllowedInitiateCallWithPriority(int priority);
    boolean isAllowedAcceptCall();
    boolean isAllowedAcceptCallWithPriority(int priority);
    boolean isAllowedAcceptCallBaseonNetworkPriority(boolean isEmergencyCall);
    void addHytCallSrvListener(IHytCallSrvListener listener);
    void removeHytCallSrvListener(IHytCallSrvListener listener);
    void interceptPtt();
    void cancelInterceptPtt();
    void setVoipState(boolean running, boolean isEmergency);
    void setVoipStateWithPriority(boolean running, int priority);
    int getNBRssi();
    void setRegisterStatus(boolean status);
    void setPocContactName(String name);
    boolean getVoipState();
}
