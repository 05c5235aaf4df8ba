package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware (DSP listener base): TETRA configuration acks. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class TetraConfigurationManagerListener {
    public void setDefSimDuplexCallAck(int ackFlag, int requestId) {
    }
}
