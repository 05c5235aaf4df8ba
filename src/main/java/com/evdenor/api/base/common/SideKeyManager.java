/*
 * Adds and removes SideKeyListener instances; both calls declare SDKException, so registering or
 * unregistering can fail at the call site.
 */
package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

/**
 * 侧键管理
 */
public interface SideKeyManager {

    void registerKeyListener(SideKeyListener listener) throws SDKException;

    void unregisterKeyListener(SideKeyListener listener) throws SDKException;
}
