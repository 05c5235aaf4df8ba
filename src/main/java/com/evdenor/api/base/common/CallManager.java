/*
 * Exposes the HytCallApi call client under the SDK's own name, and adds only a connection listener
 * type that extends the client's own listener. The constructor passes the context and listener
 * straight to HytCallApi, and connection results and disconnections arrive through
 * onApiConnectResult and onApiDisconnected.
 */
package com.evdenor.api.base.common;

import android.content.Context;

import com.evdenor.callapi.HytCallApi;

public class CallManager extends HytCallApi {

    /**
     * 连接回调接口
     */
    public interface CallManagerConnectStateListener extends HytCallApiConnectStateListener {
        /**
         * HytCall连接结果
         *
         * @param result 连接结果
         */
        @Override
        void onApiConnectResult(int result);

        /**
         * HytCall服务已经断开连接
         *
         * @param error 断开原因
         */
        @Override
        void onApiDisconnected(int error);
    }

    public CallManager(Context context, CallManagerConnectStateListener callback) {
        super(context, callback);
    }

}
