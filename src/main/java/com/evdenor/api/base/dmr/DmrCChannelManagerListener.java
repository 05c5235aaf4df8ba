/*
 * Callbacks the channel adapter forwards: current zone/channel changes and a set result code.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;

public interface DmrCChannelManagerListener {
    void onUnsolCurrentZoneChannel(DSDmrCZoneChannelInfo dsDmrCZoneChannelInfo);
    void onsetZoneChannelAck(int result);
}
