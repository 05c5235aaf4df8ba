// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware (DSP listener base): events of the common manager. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class CommonManagerListener {
    public void onRssiValue(int type, int value) {
    }

    public void unsolKeyStatus(int keyCode, int keyStatus) {
    }

    public void HRCPP_SendtoTF_Reply(byte[] UserData) {
    }
}
