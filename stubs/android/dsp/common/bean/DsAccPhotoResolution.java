// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.common.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): accessory bean; the SDK only passes it through.
 */
public class DsAccPhotoResolution {
}
