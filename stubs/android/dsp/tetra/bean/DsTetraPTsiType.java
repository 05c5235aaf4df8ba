package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one TSI.
 */
public class DsTetraPTsiType {
    public int type;
    public int Mcc;
    public int Mnc;
    public int Ssi;
}
