// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one DMR-C channel of a zone; channelIndex keys its channel parameters.
 */
public class DSDmrCChannelInfo {
    public String channelAlias;
    public int channelIndex;
    public int channelType;
}
