package com.evdenor.api.base.common;

import com.evdenor.api.SDKException;

/**
 * 安全模块
 */
public interface SecurityManager {

    /**
     * 获取指定类型的解密密钥
     */
    byte[] getDecryptedKeyByType(int keytype) throws SDKException;
}
