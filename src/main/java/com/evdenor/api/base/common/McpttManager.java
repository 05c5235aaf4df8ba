/*
 * Declares read access to ISIM identities, interface IP addresses, P-CSCF addresses, LTE signal
 * metrics, and cell and registration state, plus one subscription-change listener.
 */
package com.evdenor.api.base.common;

import java.net.SocketException;

public interface McpttManager {
    /**
     * Takes an interface name, such as the one returned by getNetInterface, and returns its IPv4
     * address.
     */
    String getIpAddress(String netInterface) throws SocketException;

    /**
     * 获取IPv6地址
     * */
    String getIp6Address(String netInterface)throws SocketException;

    /**
     * 获取IMPI地址
     * */
    String getIsimImpi();


    /*
     *获取域名称
     * */
    String getIsimDomain();

    /*
    * 获取主域P-CSCF
    * */
    String getPrimaryPcscfAddr();

    /*
     *获取备用P-CSCF
     * */
    String getSecondaryPcscfAddr();

    /**
     * In McpttManagerImpl a later call replaces the earlier listener, and passing null stops
     * notifications.
     */
    void registerListener(McpttListener listener);

    String getNetInterface();

    /**
     * 获取lte的Rssi值
     */
    int getLteRssi();

    /*
     *获取lte的Rsrp值
     * */
    int getLteRsrp();

    /*
     *获取lte的Rsrq值
     * */
    int getLteRsrq();

    /*
     *获取移动国家代码
     * */
    String getMcc();

    /*
     *获取移动网络代码
     * */
    String getMnc();

    /*
     *获取lte的Snr值
     * */
    int getSnr();

    /**
     * 获取移动互联网状态
     */
    int getLteState();

    /**
     * 获取高清语音VOLTE状态
     */
    int getVoLteState();

    /*
     *获取频段
     * */
    int getBand();

    /*
     *获取频点
     * */
    int getEarfcn();

    /*
     *获取物理小区id
     * */
    int getPhysicalCellId();

    /*
     *获取小区id
     * */
    int getCellId();

    /*
     *获取位置区域码
     * */
    int getTa();

    /*
     *获取当前信道状态
     * */
    int getRrcState();

    /*
     *获取当前EPC注册状态
     * */
    int getEmmState();

    /*
     *获取邻区频点
     * */
    int[] getNeighbourCellEarfcnList();

    /*
     *获取多个uri
     * */
    String[] getIsimImpu();
}
