package android.dsp.dmr.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one DMR-C channel of a zone; channelIndex keys its channel parameters.
 */
public class DSDmrCChannelInfo {
    public String channelAlias;
    public int channelIndex;
    public int channelType;
}
