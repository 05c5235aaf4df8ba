// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.dmr.bean.DSDmrCChannelInfo;
import android.dsp.dmr.bean.DSDmrCZoneChannelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: DMR-C zones and channels. Lists are 0-based; the zone and
 * channel of a set command are 1-based. A set to a zone or channel the radio holds becomes the
 * current one and is acked 0; any other is acked -1 and changes nothing.
 */
public class DmrCChannelManager {
    /** Zone aliases. */
    public final List<String> zones = new ArrayList<>();
    /** Channels by zone index; a zone without an entry has no list. */
    public final Map<Integer, List<DSDmrCChannelInfo>> channels = new HashMap<>();
    public final DSDmrCZoneChannelInfo current = new DSDmrCZoneChannelInfo();
    public final List<DmrCChannelManagerListener> listeners = new ArrayList<>();

    public List<String> getDmrCZoneList() {
        return zones;
    }

    public List<DSDmrCChannelInfo> getDmrCZoneOfChannelList(int zone) {
        return channels.get(zone);
    }

    public DSDmrCZoneChannelInfo getCurrentZoneChannelInfo() {
        return current;
    }

    public void setDmrCZoneChannel(int zone, int channel) {
        List<DSDmrCChannelInfo> list = channels.get(zone - 1);
        int result = -1;
        if (zone <= zones.size() && list != null && channel <= list.size()) {
            DSDmrCChannelInfo info = list.get(channel - 1);
            current.zoneNum = zone;
            current.channelNum = channel;
            current.zoneAlias = zones.get(zone - 1);
            current.channelAlias = info.channelAlias;
            current.channelType = info.channelType;
            current.channelIndex = info.channelIndex;
            result = 0;
        }
        for (DmrCChannelManagerListener listener : new ArrayList<>(listeners)) {
            listener.onsetZoneChannelAck(result);
        }
    }

    public void registerListener(DmrCChannelManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DmrCChannelManagerListener listener) {
        listeners.remove(listener);
    }
}
