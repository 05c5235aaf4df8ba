// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): two ints; the SDK only passes it through.
 */
public class CInt2Pracel {
}
