// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): talk group list entry; the SDK only hands it on.
 */
public class DsTScanListInfo {
}
