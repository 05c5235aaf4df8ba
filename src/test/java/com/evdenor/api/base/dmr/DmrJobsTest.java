package com.evdenor.api.base.dmr;

import static org.junit.Assert.assertEquals;

import android.dsp.dmr.bean.DSDmrCChannelInfo;
import android.dsp.proxy.DmrCChannelManager;

import com.evdenor.api.SDKManager;
import com.evdenor.api.TestRadio;
import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DmrJobsTest {

    private static DSDmrCChannelInfo channel(String alias, int index, int type) {
        DSDmrCChannelInfo info = new DSDmrCChannelInfo();
        info.channelAlias = alias;
        info.channelIndex = index;
        info.channelType = type;
        return info;
    }

    @Test
    public void d7_selectsAndReadsZoneChannel() throws Exception {
        DmrCChannelManager radio = TestRadio.dsp().dmrManager.channelManager;
        radio.zones.clear();
        radio.zones.addAll(Arrays.asList("North", "South"));
        radio.channels.clear();
        radio.channels.put(1, Arrays.asList(channel("S1", 7, 0), channel("S2", 8, 1)));

        ChannelCManager channels = SDKManager.getDmrManager(TestRadio.context()).getChannelCManager();
        channels.setDmrCZoneChannel(2, 2);

        DSDmrCZoneChannelInfo current = channels.getCurrentZoneChannelInfo();
        assertEquals(2, current.zoneNum);
        assertEquals(2, current.channelNum);
        assertEquals("South", current.zoneAlias);
        assertEquals("S2", current.channelAlias);
        assertEquals(8, channels.getDmrCZoneChannelInfo(2, 2).channelIndex);
        assertEquals(2, channels.getDmrCChannelNumberofZone(2));
    }
}
