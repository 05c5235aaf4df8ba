package com.evdenor.api.base.tetra;

import com.evdenor.api.SDKException;

/**
 * Tetra configuration access. Net mode 0 means TMO and 1 means DMO. The DMO frequency query throws
 * unless the radio is in DMO, and the TMO frequency listener throws unless it is in TMO. There are
 * two listener kinds: ConfigListener reports TMO frequency changes, and
 * TetraConfigurationManagerListener receives duplex call acks.
 */
public interface ConfigManager {
    /**
     * * get tetra net mode, it can be DMO/TMO mode.
     *
     * @return net mode, 0-TMO, 1-DMO
     * @throws SDKException SDKException
     */
    int getTetraNetMode() throws SDKException;

    /**
     * * get tetra ISSI.
     *
     * @return ISSI
     * @throws SDKException SDKException
     */
    int getTetraISSI() throws SDKException;

    /**
     * * get tetra DMO mode current frequency.
     *
     * @return frequency
     * @throws SDKException SDKException if the radio is not in Tetra DMO mode
     */
    int getTetraDFrequency() throws SDKException;

    /**
     * * When actively query the current frequency information of TMO mode, the registration
     * management listener can be registered in this interface. When the frequency information
     * changes, notify the upper layer interface {@link ConfigListener}
     *
     * @param configListener {@link ConfigListener}
     * @throws SDKException SDKException if the radio is not in Tetra TMO mode
     */
    void registerTetraConfigurationListener(ConfigListener configListener) throws SDKException;

    /**
     * * Logout configManager listener.
     */
    void unRegisterTetraConfigurationListener();

    /**
     * * Set Tetra duplex mode.
     *
     * @param type type of duplex mode
     * @throws SDKException SDKException
     */
    public void setTetraTDuplexMode(int type) throws SDKException;

    /**
     * * Query Tetra duplex mode.
     *
     * @return type of duplex mode
     * @throws SDKException SDKException
     */
    public int getTetraTDuplexMode() throws SDKException;

    /**
     * * Register Tetra configuration listener.
     *
     * @param listener TetraConfigurationManagerListener
     * @throws SDKException SDKException
     */
    public void registerListener(TetraConfigurationManagerListener listener) throws SDKException;

    /**
     * * Logout Tetra configuration listener.
     *
     * @param listener TetraConfigurationManagerListener
     * @throws SDKException SDKException
     */
    public void unregisterListener(TetraConfigurationManagerListener listener) throws SDKException;
}
