// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): TMO short data to send.
 */
public class DsTetraTSendShortData {
    public int CallType;
    public int CalledIdType;
    public int E2EE;
    public int SSI;
    public int SNA;
    public int TLUsed;
    public byte[] Data;
    public int Length;
    public byte[] ESN;
    public int NumOfCalledESN;
    public int PID;
    public int DeliveryReportRequest;
    public int ServiceSelection;
    public int StorageForwardControl;
    public int ValidityPeriod;
    public int Mcc;
    public int Mnc;
    public int ForwardAddressType;
    public int ForwardSNA;
    public int ForwardMcc;
    public int ForwardMnc;
    public int ForwardSsi;
    public byte[] ForwardESN;
    public int NumOfForwardESN;
}
