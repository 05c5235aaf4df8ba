// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmrT.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): one DMR-T contact; indexes are 0-based.
 */
public class DmrTSubGroupContactInfo {
    public int subGroupIndex;
    public int contactIndex;
    public int contactId;
    public int contacttype;
    public String subGroupAlias;
    public String contactAlias;
}
