package android.dsp.dmr.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): the current DMR-C zone and channel.
 */
public class DSDmrCZoneChannelInfo {
    public int zoneNum;
    public int channelNum;
    public int channelType;
    public int channelIndex;
    public String zoneAlias;
    public String channelAlias;
}
