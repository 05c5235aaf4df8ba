// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): TMO site info.
 */
public class DuTetraTSiteC1 {
    public int servingCellChannel;
}
