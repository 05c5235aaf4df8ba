package android.dsp.rcdb;

/**
 * Stand-in of the radio's firmware (DSP bean): analog channel parameters.
 */
public class RcdbAnalogChParam {
    public long TXFrequency;
    public long RXFrequency;
}
