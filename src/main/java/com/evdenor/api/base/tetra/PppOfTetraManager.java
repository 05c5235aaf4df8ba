package com.evdenor.api.base.tetra;

import android.os.Looper;

import com.evdenor.api.SDKException;

/**
 * PPP data link over the Tetra radio with TCP server or client setup and raw data writes. Dial
 * results and incoming data reach PppOfTetraListener only after registerPppListener. The length
 * parameters travel beside their byte arrays and go through unchanged, so callers must keep each
 * length consistent with its array. The Looper overload chooses the thread callbacks run on.
 */
public interface PppOfTetraManager {
    /**
     * * Request ppp dial, file configuration parameters and initiate dialing
     *
     * @param ApnFlag      whether an APN is used
     * @param ApnIndex     APN index
     * @param authFlag     indicates if the username and password are used
     * @param nameLen      username length
     * @param name         username
     * @param PasswLength  password length
     * @param password     password
     * @param ChallNum     challenge number
     * @param MRU          maximum receive unit
     * @param Slots        timeslots
     * @param IpTypeFlag   ip type flag
     * @param StaticIpAddr static ip address
     * @throws SDKException SDKException
     */
    void requestPppDial(int ApnFlag, int ApnIndex, int authFlag, int nameLen, byte[] name, int PasswLength,
                        byte[] password, int ChallNum, int MRU, int Slots, int IpTypeFlag, byte[] StaticIpAddr) throws SDKException;

    /**
     * * Initiate a TCP server with the following port number
     *
     * @param port port number
     * @throws SDKException SDKException
     */
    void requestPppTcpServerInit(int port) throws SDKException;

    /**
     * * Initiate a TCP client with the following IP address and port number.
     *
     * @param ipAddr certain ip
     * @param port  certain port
     * @throws SDKException SDKException
     */
    void requestPppTcpClientInit(byte[] ipAddr, int port) throws SDKException;

    /**
     * * Data sent over the IP network.
     *
     * @param dataLen data length
     * @param data    data buffer
     * @throws SDKException SDKException
     */
    void requestPppWriteData(int dataLen, byte[] data) throws SDKException;

    /**
     * * Disconnect the ppp dial interface.
     *
     * @throws SDKException SDKException
     */
    void requestPppUndial() throws SDKException;

    /**
     * * listener ppp dial for the pppManager object;
     * after registration, correction message will be transferred
     *
     * @param listener pppOfTetraListener
     * @throws SDKException SDKException
     */
    void registerPppListener(PppOfTetraListener listener) throws SDKException;

    /**
     * * listener ppp dial for the pppManager object;
     * after registration, correction message will be transferred
     *
     * @param listener pppOfTetraListener
     * @param looper callback thread
     * @throws SDKException SDKException
     */
    void registerPppListener(PppOfTetraListener listener, Looper looper) throws SDKException;

    /**
     * * unRegister ppp dial listener.
     *
     * @param listener pppOfTetraListener
     * @throws SDKException SDKException
     */
    void unRegisterPppListener(PppOfTetraListener listener) throws SDKException;
}
