/*
 * Bridges the public zone/channel API to the platform DMR C channel manager field inherited from
 * BaseManagerImpl. Public methods take one-based zone (1–64) and channel (1–128) numbers and
 * reject values outside those ranges. Valid values are either forwarded or turned into zero-based
 * list indices, and platform beans are copied into the SDK's own bean types. Platform callbacks
 * reach the dmrCChannelManagerListener adapter, which forwards them to the single listener kept by
 * registerListener.
 */
package com.evdenor.api.base.dmr;

import android.content.Context;
import android.dsp.dmr.bean.DSDmrCZoneChannelInfo;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.DSDmrCChannelInfo;

import java.util.List;

public class ChannelCManagerImpl extends BaseManagerImpl implements ChannelCManager {
    /**
     * The one caller-supplied listener; a later registerListener replaces it, and the adapter
     * reads it on each callback.
     */
    private DmrCChannelManagerListener listener;

    public ChannelCManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrCChannelManager();
    }

    @Override
    public void setDmrCZoneChannel(int zone, int channel) throws SDKException {
        // Numbers outside 1–64 or 1–128 throw; valid ones are forwarded still one-based, with no
        // check against how many zones or channels actually exist.
        if(zone >= 1 && zone <=64 && channel >= 1 && channel <= 128){
            mDmrCChannelManager.setDmrCZoneChannel(zone,channel);
        }
        else{
            throw new SDKException("Invalid parameter");
        }
    }

    @Override
    public DSDmrCChannelInfo getDmrCZoneChannelInfo(int zone, int channel) throws SDKException {
        DSDmrCChannelInfo d_channel_info = null;
        if(zone >= 1 && zone <=64 && channel >= 1 && channel <= 128){
            // Shift to zero-based indices, so zone 3, channel 5 becomes 2 and 4; the 64/128 limits
            // alone do not prove the zone or channel exists, so the live list sizes are checked
            // next.
            zone =  zone - 1;
            channel = channel - 1;
            int zoneListSize = mDmrCChannelManager.getDmrCZoneList().size();
            if(zone < zoneListSize){
                List<android.dsp.dmr.bean.DSDmrCChannelInfo> channel_list = mDmrCChannelManager.getDmrCZoneOfChannelList(zone);
                int dChannelSize = channel_list.size();
                if(channel < dChannelSize){
                    android.dsp.dmr.bean.DSDmrCChannelInfo dChannelInfo= channel_list.get(channel);
                    // Alias, index and type are copied into the SDK bean; channelIndex is taken as
                    // reported, without a +1 shift.
                    d_channel_info = new DSDmrCChannelInfo(dChannelInfo.channelAlias,dChannelInfo.channelIndex,dChannelInfo.channelType);
                }
                else {
                    // The zone in the message is shifted back by one so it matches the number the
                    // caller passed.
                    throw new SDKException("channelNum is out of boundary! channelSize=" + dChannelSize+" in zone "+(zone+1));
                }
            }
            else {
                throw new SDKException("zoneNum is out of boundary! zoneSize=" + zoneListSize );
            }
        }else{
            throw new SDKException("Invalid parameter");
        }
        return d_channel_info;
    }

    @Override
    public int getDmrCChannelNumberofZone(int zone) throws SDKException {
        // Only the 1–64 range is checked here; the zone is not compared with the zone list size,
        // and a null channel list counts as 0 channels.
        if(zone >= 1 && zone <=64){
            zone=zone-1;
            int channelCount = 0;
            List<android.dsp.dmr.bean.DSDmrCChannelInfo> channelList =  mDmrCChannelManager.getDmrCZoneOfChannelList(zone);
            if(channelList != null){
                channelCount = channelList.size();
            }
            return channelCount;
        }else{
            throw new SDKException("Invalid parameter");
        }
    }

    @Override
    public com.evdenor.api.base.bean.DSDmrCZoneChannelInfo getCurrentZoneChannelInfo() throws SDKException {
        // Fields are copied unchanged, so zone and channel numbers come back in whatever base the
        // platform reports, without the ±1 shifts used above.
        DSDmrCZoneChannelInfo channelInfo =  mDmrCChannelManager.getCurrentZoneChannelInfo();
        return new com.evdenor.api.base.bean.DSDmrCZoneChannelInfo(channelInfo.zoneNum,channelInfo.channelNum,channelInfo.channelType,channelInfo.channelIndex,channelInfo.zoneAlias,channelInfo.channelAlias);

    }

    /**
     * Adapter registered with the platform manager; each callback first runs the platform default,
     * then, if a listener is stored, forwards the event with the bean converted to the SDK type.
     */
    android.dsp.proxy.DmrCChannelManagerListener dmrCChannelManagerListener = new android.dsp.proxy.DmrCChannelManagerListener() {
        @Override
        public void onUnsolCurrentZoneChannel(DSDmrCZoneChannelInfo dsDmrCZoneChannelInfo) {
            super.onUnsolCurrentZoneChannel(dsDmrCZoneChannelInfo);
            if (listener != null ){
                listener.onUnsolCurrentZoneChannel(
                        new com.evdenor.api.base.bean.DSDmrCZoneChannelInfo(dsDmrCZoneChannelInfo.zoneNum,
                                dsDmrCZoneChannelInfo.channelNum,
                                dsDmrCZoneChannelInfo.channelType,
                                dsDmrCZoneChannelInfo.channelIndex,
                                dsDmrCZoneChannelInfo.zoneAlias,
                                dsDmrCZoneChannelInfo.channelAlias));
            }
        }

        @Override
        public void onsetZoneChannelAck(int result) {
            super.onsetZoneChannelAck(result);
            if (listener != null){
                listener.onsetZoneChannelAck(result);
            }
        }
    };

    @Override
    public void registerListener(DmrCChannelManagerListener listener) throws SDKException {
        // A null listener is ignored; otherwise it replaces any earlier one and the same adapter
        // is registered again with the platform manager.
        if(listener != null){
            this.listener = listener;
            mDmrCChannelManager.registerListener(dmrCChannelManagerListener);
        }
    }

    @Override
    public void unregisterListener(DmrCChannelManagerListener listener) throws SDKException {
        if(listener != null){
            // Any non-null argument clears the stored listener, whether or not it is the one
            // registered, and detaches the adapter.
            this.listener = null;
            mDmrCChannelManager.unregisterListener(dmrCChannelManagerListener);
        }
    }
}
