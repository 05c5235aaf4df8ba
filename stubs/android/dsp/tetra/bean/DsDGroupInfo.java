// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one DMO talk group.
 */
public class DsDGroupInfo {
    public int groupId;
    public int Frequency;
}
