package com.evdenor.api.base.dmr;

/**
 * DMRc 扫描/主动漫游开关状态监听
 */
public interface DmrCRoamScanListener {
    /**
     * DMRc 扫描开关状态
     *
     * @param status 开关状态
     */
    void unsolDmrCScanSwitch(int status);

    /**
     * DMRc 主动漫游开关状态
     *
     * @param status 开关状态
     */
    void unsolDmrCRoamSwitch(int status);
}
