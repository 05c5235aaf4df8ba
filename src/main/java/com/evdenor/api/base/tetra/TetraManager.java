package com.evdenor.api.base.tetra;

import com.evdenor.api.SDKException;

/**
 * Tetra对外接口类,（属性设置、短消息、组播、注册查询）
 *
 */
public interface TetraManager {

    /**
     * 返回Tetra注册类管理类
     *
     * @return 返回Tetra注册类管理类
     * @see com.evdenor.api.base.tetra.RegistrationManager
     * @throws SDKException
     *             SDK内部异常
     */
    public RegistrationManager getRegistrationManager() throws SDKException;

    /**
     * 返回Tetra组播类管理类
     *
     * @return 返回Tetra组播类管理类
     * @see com.evdenor.api.base.tetra.GroupManager
     * @throws SDKException
     *             SDK内部异常
     */
    public GroupManager getGroupManager() throws SDKException;

    /**
     * 返回Tetra短消息类管理类
     *
     * @return 返回Tetra短消息类管理类
     * @see com.evdenor.api.base.tetra.SDSManager
     * @throws SDKException
     *             SDK内部异常
     */
    public SDSManager getSDSManager() throws SDKException;

    /**
     * 返回Tetra属性设置类管理类
     *
     * @return 返回Tetra属性设置类管理类
     * @see com.evdenor.api.base.tetra.ConfigManager
     * @throws SDKException
     *             SDK内部异常
     */
    public ConfigManager getConfigManager() throws SDKException;

    /**
     * 返回跟包数据相关的管理接口
     *
     * @return 返回跟包数据相关的管理接口
     * @see com.evdenor.api.base.tetra.PppOfTetraManager
     * @throws SDKException
     *             SDK内部异常
     */
    public PppOfTetraManager getPppOfTetraManager() throws SDKException;
}
