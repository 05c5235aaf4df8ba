/*
 * Callbacks that RegistrationTManagerImpl relays with their arguments unchanged from the platform
 * registration listener; the Ack methods carry a result code, and two of them also carry a Bundle.
 */
package com.evdenor.api.base.dmr;

import android.os.Bundle;

public interface DmrTRegisterManagerListener {
    void sendDmrTRegisterStatusQueryAck(int result, int state);
    void setSwitchControlChannelInfomationAck(Bundle request, int result);
    void setHandoverSwitchAck(Bundle request, int result);
    void getSingleStationStatusAck(int result, int state);
    void getRoamStatusAck(int result, int state);
    void unsolHandoverSwitch(int state);
    void unsolRegisterStatus(int state, int channelNumber);
    void unsolRoamStatus(int state);
    void unsolSingleStationStatus(int state);
}
