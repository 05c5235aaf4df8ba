// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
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
