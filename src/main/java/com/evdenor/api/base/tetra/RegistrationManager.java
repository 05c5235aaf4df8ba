package com.evdenor.api.base.tetra;

import com.evdenor.api.SDKException;

/**
 * * This interface query the account registration information of TMO.
 * <p>
 * * 查询TMO注册信息的接口
 */
public interface RegistrationManager {
    /**
     * Action names shared with whatever sends or receives them. Changing a value breaks matching
     * on the other side.
     */
    String ACTION_TETRA_T_REGISTRATION = "com.evdenor.action.tetra_t_registration";
    String ACTION_TETRA_T_TMO_MODE = "com.evdenor.action.tetra_t_tmo_mode";
    /**
     * The key for the mode value is the plain string "result". Both sides must use this exact key,
     * so renaming the constant is fine but changing its value is not.
     */
    String TMO_MODE = "result";

    /**
     * * Request the DSP to obtain the currently registered ISSI or currently used ISSI.
     *
     * @return result of the request
     * @throws SDKException SDKException
     */
    int getTetraQueryTSI() throws SDKException;

    /**
     * * Request the DSP to query the current TMO registration state.
     *
     * @return result of the request
     * @throws SDKException SDKException
     */
    int getTetraTRegistrationState() throws SDKException;

    /**
     * * Configuring MNI to DSP
     *
     * @param index MNI index
     * @throws SDKException SDKException
     */
    void setTetraMNIselect(int index) throws SDKException;

    /**
     * * Request the DSP to query the currently registered TMO mode.
     *
     * @return result of the request
     * @throws SDKException SDKException
     */
    int getTetraTQueryTMOMode() throws SDKException;

    /**
     * * Register registration state listener.
     * <p>
     *
     * @param listener tetra registration manager listener {@link TetraRegistrationManagerListener}
     * @throws SDKException SDKException
     */
    void registerListener(TetraRegistrationManagerListener listener) throws SDKException;

    /**
     * * unregisterListener listener.
     * <p>
     *
     * @param listener tetra registration manager listener {@link TetraRegistrationManagerListener}
     * @throws SDKException SDKException
     */
    void unregisterListener(TetraRegistrationManagerListener listener) throws SDKException;
}
