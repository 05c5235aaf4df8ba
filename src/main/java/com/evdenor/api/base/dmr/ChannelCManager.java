/*
 * Contract for selecting a zone and channel, reading one channel's details, counting a zone's
 * channels, reading the current zone/channel, and adding or removing a listener for its callbacks;
 * every method may throw SDKException.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.bean.DSDmrCChannelInfo;
import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;

public interface ChannelCManager {
    void setDmrCZoneChannel(int zone,int channel) throws SDKException;
    DSDmrCChannelInfo getDmrCZoneChannelInfo(int zone,int channel) throws SDKException;
    int getDmrCChannelNumberofZone(int zone) throws SDKException;
    DSDmrCZoneChannelInfo getCurrentZoneChannelInfo() throws SDKException;
    void registerListener(DmrCChannelManagerListener listener) throws SDKException;
    void unregisterListener(DmrCChannelManagerListener listener) throws SDKException;
}
