/*
 * Declares the initialization steps of an SDK manager, one per underlying service manager, each
 * allowed to fail with SDKException. BaseManagerImpl implements every step except initManager and
 * calls initManager from its constructor.
 */
package com.evdenor.api.base;

import com.evdenor.api.SDKException;

public interface BaseManager {
	
    /**
     * Left to concrete subclasses of BaseManagerImpl; it runs inside that constructor, before the
     * subclass's own constructor body.
     */
    void initManager() throws SDKException;

    void initCommonManager() throws SDKException;

    void initDmrManager() throws SDKException;

    void initTetraManager() throws SDKException;

    void initCommonAudioManager() throws SDKException;

    void initCPSManager() throws SDKException;

    void initGpsManager() throws SDKException;

    void initDmrContactManager() throws SDKException;

    void initDmrCallManager() throws SDKException;

    void initDmrSMSManager() throws SDKException;

    void initDmrCChannelManager() throws SDKException;

    void initDmrCRoamScanManager() throws SDKException;

    void initDmrTRegisterManager() throws SDKException;

    void initTetraCallManager() throws SDKException;

    void initTetraConfigurationManager() throws SDKException;

    void initTetraTalkGroupManager() throws SDKException;

    void initTetraRegistrationManager() throws SDKException;

    void initTetraSDSManager() throws SDKException;

    void initPppManager() throws SDKException;

    void initBlueToothManager() throws SDKException;

    void initCommonAccManager() throws SDKException;

    void initSecurityManager() throws SDKException;

}
