/*
 * Sends user data to the TF card through the common manager and passes the bytes of each reply to
 * the registered TFCardListener. registerListener stores the listener and adds one shared
 * CommonManagerListener, and unregisterListener removes that object and drops the listener.
 */
package com.evdenor.api.base.common;

import android.content.Context;
import android.dsp.proxy.CommonManagerListener;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

public class TFCardManagerImpl extends BaseManagerImpl implements TFCardManager {

    private TFCardListener mTFCardListener = null;

    public TFCardManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initCommonManager();
    }

    @Override
    public void sendDatatoTFCard(byte[] userData) throws SDKException {
        // A null common manager is reported as an SDKException with a message instead of a
        // NullPointerException.
        if (null != mCommonManager) {
            mCommonManager.HRCPP_SendtoTF(userData);
        } else {
            throw new SDKException("mCommonManager instance is null.");
        }
    }

    CommonManagerListener mCommonManagerListener = new CommonManagerListener() {
        @Override
        public void HRCPP_SendtoTF_Reply(byte[] UserData) {
            super.HRCPP_SendtoTF_Reply(UserData);
            if (null != mTFCardListener) {
                mTFCardListener.SendDatatoTFCard_Reply(UserData);
            }
        }
    };

    @Override
    public void registerListener(TFCardListener listener) throws SDKException {
        // The listener is stored before the call that can fail; any failure is printed and
        // rethrown as an SDKException that carries the original message.
        try {
            mTFCardListener = listener;
            mCommonManager.registerCommonManagerListener(mCommonManagerListener);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SDKException("register TFCard Listener, " + e.getMessage());
        }

    }

    @Override
    public void unregisterListener(TFCardListener listener) {
        try {
            // The argument is not used. Removal runs first, so if it throws, the error is only
            // printed, mTFCardListener keeps its value and nothing is thrown to the caller.
            mCommonManager.unregisterCommonManagerListener(mCommonManagerListener);
            mTFCardListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
