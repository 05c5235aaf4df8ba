// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): DMR short data, sent and received.
 */
public class DSDmrShortData {
    public int Result;
    public int CallType;
    public int RequestID;
    public int TargetID;
    public int DestID;
    public int SrcID;
    public int GroupID;
    public int DataLen;
    public byte[] ShortData;
    public int SourceID;
}
