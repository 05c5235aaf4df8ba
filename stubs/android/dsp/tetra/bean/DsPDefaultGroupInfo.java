package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): the default talk group.
 */
public class DsPDefaultGroupInfo {
    public int groupId;
}
