// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.rcdb;

/**
 * Stand-in of the radio's firmware (DSP bean): analog channel parameters.
 */
public class RcdbAnalogChParam {
    public long TXFrequency;
    public long RXFrequency;
}
