// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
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
