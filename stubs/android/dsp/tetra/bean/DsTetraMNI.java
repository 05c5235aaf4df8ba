// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one MNI.
 */
public class DsTetraMNI {
    public int MCC;
    public int MNC;
}
