/*
 * Declares the contract for following DMR-C roaming and scanning: broadcast action names with
 * their extra keys, plus registering and unregistering one DmrCRoamScanListener. ROAM_STATUS and
 * SCAN_STATUS share one key string, so a receiver tells the two apart only by the intent's action.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;

/**
 * This class is used to scan DMR-C channel or roam DMR-C channel
 *
 */
public interface RoamCManager {

    public final static String ACTION_DMRC_ROAM_INFO = "com.evdenor.action.dmr_c_roam_info";
    public final static String ROAM_INFO_STATUS = "roam_info_status";
    public final static String ROAM_INFO_CHANNELTYPE = "roam_info_channeltype";
    public final static String ROAM_INFO_CHANNELINDEX = "roam_info_channelindex";
    public final static String ROAM_INFO_CHANNELALIAS = "roam_info_channelalias";

    public final static String ACTION_DMRC_ROAM_SWITCH = "com.evdenor.action.dmr_c_roam_switch";
    public final static String ROAM_STATUS = "result_unsol_data";


    public final static String ACTION_DMRC_SCAN_SWITCH = "com.evdenor.action.dmr_c_scan_switch";
    public final static String SCAN_STATUS = "result_unsol_data";


    public void registerListener(final DmrCRoamScanListener listener) throws SDKException ;

    public void unregisterListener(final DmrCRoamScanListener listener) throws SDKException ;

}
