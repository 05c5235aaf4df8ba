// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware: the radio's TetraCallManager, which the SDK fetches and hands on
 * without calling it.
 */
public class TetraCallManager {
}
