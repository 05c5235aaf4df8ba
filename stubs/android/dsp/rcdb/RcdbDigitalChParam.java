// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.rcdb;

/**
 * Stand-in of the radio's firmware (DSP bean): digital channel parameters.
 */
public class RcdbDigitalChParam {
    public int TXFrequency;
    public int RXFrequency;
}
