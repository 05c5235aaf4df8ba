/*
 * Single callback carrying the result code first and the disable status second.
 */
package com.evdenor.api.base.common;

/**
 * Answer to RadioManager.queryDisableStatus.
 */
public interface QueryDisableStatusListener {
    void onCallBack(int result, int disableStatus);
}
