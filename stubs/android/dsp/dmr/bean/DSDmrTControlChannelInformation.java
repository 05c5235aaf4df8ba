// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): DMR-T control channel frequencies.
 */
public class DSDmrTControlChannelInformation {
    public int rxFrequency;
    public int txFrequency;
}
