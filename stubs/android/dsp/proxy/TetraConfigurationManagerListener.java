// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware (DSP listener base): TETRA configuration acks. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class TetraConfigurationManagerListener {
    public void setDefSimDuplexCallAck(int ackFlag, int requestId) {
    }
}
