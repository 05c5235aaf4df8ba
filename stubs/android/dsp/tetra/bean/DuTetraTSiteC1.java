package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): TMO site info.
 */
public class DuTetraTSiteC1 {
    public int servingCellChannel;
}
