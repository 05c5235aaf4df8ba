// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.os.Looper;

/**
 * Stand-in of the radio's firmware: PPP over TETRA packet data. A dial is answered with the dial
 * result (the static address when one is given, else the radio's); data read from the link is
 * raised through listeners.deliver.
 */
public class PppManager {
    public final LooperListeners<PppManagerListener> listeners = new LooperListeners<>();
    public byte[] ip4Addr;
    public byte[] mask;
    public byte[] dns1Addr;
    public byte[] dns2Addr;
    public boolean dialed;
    public int serverPort;
    public byte[] clientAddr;
    public int clientPort;
    /** The last data written. */
    public byte[] written;

    public class PppManagerListener {
        public void UNSOL_HRCPP_PPP_Dial_Result(int errCode, byte[] IP4Addr, byte[] Mask, byte[] Dns1Addr, byte[] Dns2Addr) {
        }

        public void UNSOL_HRCPP_PPP_READ_DATA(int dataLen, byte[] data) {
        }
    }

    public void REQUEST_PPP_DIAL(int apnFlag, int apnIndex, int authFlag, int nameLen, byte[] name, int passwLength,
            byte[] password, int challNum, int mru, int slots, int ipTypeFlag, byte[] staticIpAddr) {
        dialed = true;
        byte[] address = staticIpAddr != null ? staticIpAddr : ip4Addr;
        listeners.deliver(l -> l.UNSOL_HRCPP_PPP_Dial_Result(0, address, mask, dns1Addr, dns2Addr));
    }

    public void REQUEST_PPP_TCP_SERVER_INIT(int port) {
        serverPort = port;
    }

    public void REQUEST_PPP_TCP_CLIENT_INIT(byte[] ipAddr, int port) {
        clientAddr = ipAddr;
        clientPort = port;
    }

    public void REQUEST_PPP_WRITE_DATA(int dataLen, byte[] data) {
        written = java.util.Arrays.copyOf(data, dataLen);
    }

    public void REQUEST_PPP_UNDIAL() {
        dialed = false;
    }

    public void registerPppManagerListener(PppManagerListener listener) {
        listeners.add(listener, null);
    }

    public void registerPppManagerListener(PppManagerListener listener, Looper looper) {
        listeners.add(listener, looper);
    }
}
