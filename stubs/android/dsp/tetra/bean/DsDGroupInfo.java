package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one DMO talk group.
 */
public class DsDGroupInfo {
    public int groupId;
    public int Frequency;
}
