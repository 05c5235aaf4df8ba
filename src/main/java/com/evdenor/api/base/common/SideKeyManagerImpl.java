package com.evdenor.api.base.common;

import android.content.Context;
import android.dsp.proxy.CommonManagerListener;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

/**
 * Relays side-key status events from the common manager to a single SideKeyListener. Registering
 * stores the listener and adds the shared CommonManagerListener, and unregistering clears the
 * listener and removes that same object. A later register call replaces the earlier listener.
 */
public class SideKeyManagerImpl extends BaseManagerImpl implements SideKeyManager {

    public SideKeyManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initCommonManager();
    }

    @Override
    public void registerKeyListener(SideKeyListener listener) throws SDKException {
        // A null argument is ignored and any current registration is kept.
        if (listener != null) {
            this.listener = listener;
            mCommonManager.registerCommonManagerListener(commonManagerListener);

        }
    }

    @Override
    public void unregisterKeyListener(SideKeyListener listener) throws SDKException {
        // Any non-null argument clears the stored listener, whether or not it is the one that was
        // registered.
        if (listener != null) {
            this.listener = null;
            mCommonManager.unregisterCommonManagerListener(commonManagerListener);
        }
    }

    private SideKeyListener listener;

    private CommonManagerListener commonManagerListener = new CommonManagerListener() {
        @Override
        public void unsolKeyStatus(int keyCode, int keyStatus) {
            super.unsolKeyStatus(keyCode, keyStatus);
            // Checked on every event, because unregistering sets the field to null.
            if (listener != null) {
                listener.unsolKeyStatus(keyCode, keyStatus);
            }
        }
    };
}
