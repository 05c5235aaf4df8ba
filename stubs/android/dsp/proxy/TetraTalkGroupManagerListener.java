// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware (DSP listener base): TETRA talk group events; the SDK hands it to the radio as the app gives it. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class TetraTalkGroupManagerListener {
}
