/*
 * Two callbacks: the dial result, with an error code and the IPv4 address, mask and two DNS
 * addresses as byte arrays; and incoming data, with its length.
 */
package com.evdenor.api.base.tetra;

/**
 * PPP events forwarded by PppOfTetraManagerImpl.
 */
public interface PppOfTetraListener {
    void pppDailResult(int errCode, byte[] ip4Addr, byte[] mask, byte[] dns1Addr, byte[] dns2Addr);

    void pppReadData(int dataLen, byte[] data);
}
