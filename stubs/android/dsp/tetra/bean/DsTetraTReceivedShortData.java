// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): TMO short data received.
 */
public class DsTetraTReceivedShortData {
    public int E2EEncryption;
    public int CallingIdType;
    public int CallingSsi;
    public int CallingMcc;
    public int CallingMnc;
    public int NumOfCallingESN;
    public byte[] CallingESN;
    public int CalledIdType;
    public int CalledSsi;
    public int CalledMcc;
    public int CalledMnc;
    public int CalledSNA;
    public int NumOfCalledESN;
    public byte[] CalledESN;
    public int Length;
    public int SubID;
    public byte[] Data;
}
