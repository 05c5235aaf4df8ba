/*
 * Entry point handing out one sub-manager per DMR feature area: common settings, T contacts,
 * registration and SMS, and C roaming, SMS and channels, each getter able to throw SDKException.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;

public interface DmrManager {
    public DmrCommonManager getDmrCommonManager() throws SDKException;
    public ContactTManager getContactTManager() throws SDKException;
    public RoamCManager getRoamCManager()throws SDKException;
    public RegistrationTManager getRegistrationTManager() throws SDKException;
    public SmsCManager getSmsCManager() throws SDKException;
    public SmsTManager getSmsTManager() throws SDKException;
    public ChannelCManager getChannelCManager() throws SDKException;
}
