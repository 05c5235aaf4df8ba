/*
 * Returns decrypted keys of a given type from the DSP security manager, which initManager prepares
 * by calling initSecurityManager.
 */
package com.evdenor.api.base.common;

import android.content.Context;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class SecurityManagerImpl extends BaseManagerImpl implements SecurityManager {

    public SecurityManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initSecurityManager();
    }

    @Override
    public byte[] getDecryptedKeyByType(int keytype) throws SDKException {
        return mDspSecurityManager.GetDecryptedkeyByType(keytype);
    }
}
