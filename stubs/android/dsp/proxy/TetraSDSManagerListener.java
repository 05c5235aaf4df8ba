// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.tetra.bean.DsTetraTReceivedShortData;

/**
 * Stand-in of the radio's firmware (DSP listener base): TETRA short data acks and events. Every method is empty; the SDK
 * overrides the ones it forwards.
 */
public class TetraSDSManagerListener {
    public void HRCPP_TETRA_T_SendShortData_Reply(int Result) {
    }

    public void HRCPP_TETRA_T_Broadcast_SendShortDataResult(int SDSReport) {
    }

    public void HRCPP_TETRA_T_Broadcast_ReceivedShortData(DsTetraTReceivedShortData data) {
    }

    public void HRCPP_TETRA_D_SendShortData_Reply(int Result) {
    }

    public void HRCPP_TETRA_D_Broadcast_SendShortDataResult(int SDSReport) {
    }

    public void HRCPP_TETRA_D_Broadcast_ReceivedShortData(int E2EEncryption, int CallingIdType, int CallingMcc, int CallingMnc,
            int CallingSsi, int CalledIdType, int CalledMcc, int CalledMnc, int CalledSsi, byte[] Data) {
    }
}
