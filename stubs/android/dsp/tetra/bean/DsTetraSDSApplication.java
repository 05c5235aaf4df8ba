// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): an SDS application's settings.
 */
public class DsTetraSDSApplication {
    public int ShortDataApplicationPID;
    public int SDSApplicationE2EE;
}
