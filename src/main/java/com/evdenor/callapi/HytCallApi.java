/*
 * Client-side bridge to a remote call service. The constructor binds to the com.evdenor.call
 * service, and the connection callback fetches a base API and an extended API, registers one
 * listener stub and reports the outcome to the caller's connect-state listener. Most other methods
 * forward one call to the base API, swallow RemoteException and return a default. App listeners
 * are added to both stubs so they receive events whichever stub the service accepted. When the
 * base stub path is taken, broadcast receivers and a ping/pong exchange are also set up, and
 * release undoes registration, unbinding and the ping receiver.
 */
package com.evdenor.callapi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dream.callapi.DreamCallSrvListenerStub;
import com.dream.callapi.IPocCallSrvApiEx;
import com.dream.utils.content.CallLibInfo;
import com.evdenor.call.listener.EvdenorPhoneStateListener;
import com.evdenor.call.param.dsp.PhysicalPttListener;
import com.evdenor.call.service.IHytCallManagerService;

public class HytCallApi {
    private static final String TAG = HytCallApi.class.getSimpleName();
    private static final String DREAM_TAG = "DreamCallApi";

    /**
     * onApiConnectResult receives one API_CONNECT_RESULT_ code per connection. onApiDisconnected
     * is called with API_DISCONNECTED_REMOTE_SERVICE_CLOSED from onServiceDisconnected.
     */
    public interface HytCallApiConnectStateListener {
        public void onApiConnectResult(int result);
        /** 连接断开，或者远端服务异常 */
        public void onApiDisconnected(int reason);
    }

    /**
     * Of these codes, mConn reports SUCCESS, BIND_SERVICE_ERROR and NULL_API_ERROR.
     */
    public final static int API_CONNECT_RESULT_SUCCESS = 0;
    public final static int API_CONNECT_RESULT_BIND_SERVICE_ERROR = 1;
    public final static int API_CONNECT_RESULT_NULL_API_ERROR = 2;
    public final static int API_CONNECT_RESULT_EVDENOR_SYSTEM_NOT_READY = 3;
    /** 断开连接，接收到onServiceDisconnected回调 */
    public final static int API_DISCONNECTED_REMOTE_SERVICE_CLOSED = 0;
    /** 断开连接，不是onServiceDisconnected回调 */
    public final static int API_DISCONNECTED_REMOTE_SERVICE_RESTART = 1;
    /** 断开连接，其他未明确异常, reason = API_DISCONNECTED_UNKNOWN */
    public final static int API_DISCONNECTED_UNKNOWN = 2;

    /**
     * The ping action triggers PingReceiver, which answers with the pong action; a pong is also
     * sent once right after connecting.
     */
    public final static String ACTION_THIRD_PARTY_PING = "android.intent.action.THIRD_PARTY_PING";
    public final static String ACTION_THIRD_PARTY_PONG = "android.intent.action.THIRD_PARTY_PONG";

    /**
     * BINDER_TYPE_POC is the type passed when registering either stub on the extended API.
     */
    public final static int BINDER_TYPE_SYSTEM_APP = 0;
    public final static int BINDER_TYPE_POC = 1;

    private Context mContext = null;
    private HytCallApiConnectStateListener mApiConnectStateListener = null;
    private IHytCallSrvApi mCallApi = null;
    private IPocCallSrvApiEx mCallApiEx = null;
    /**
     * Both stubs are created eagerly and live as long as this object, so listeners can be added
     * before the service connects.
     */
    private HytCallClientListenerStub mListenerStub = new HytCallClientListenerStub();
    private DreamCallSrvListenerStub mDreamListenerStub = new DreamCallSrvListenerStub();
    private IHytCallManagerService mHytCallManagerService = null;

    private PingReceiver pingReceiver = null;
    /**
     * Set to the connection time in milliseconds, as a string, when the base stub path is taken.
     * It is the identifier carried by every pong.
     */
    private String callApiId = "";
    /**
     * True only while the service has accepted mDreamListenerStub. It decides whether broadcast
     * receivers are set up on connect and torn down in release.
     */
    private boolean useDreamListener = false;

    /**
     * Listener registration tries the extended API with the dream stub, then the extended API with
     * mListenerStub, then the base API; useDreamListener records which path won.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        public void onServiceConnected( ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected----connect HytCallApi");
            // Starts as the bind error code, so that any RemoteException from the calls below
            // reports that code.
            int result = API_CONNECT_RESULT_BIND_SERVICE_ERROR;
            mHytCallManagerService = IHytCallManagerService.Stub.asInterface(service);
            try {
                mCallApi = mHytCallManagerService.getEvdenorCallApi();
                mCallApiEx = mHytCallManagerService.getPocCallApiEx();
                boolean ret = false;
                try {
                    if(mCallApiEx != null) {
                        mCallApiEx.setCallLibVersionInfo(CallLibInfo.VERSION_CODE, CallLibInfo.VERSION_DATE);
                        // Example: if the dream stub is accepted (true), useDreamListener becomes
                        // true and no other stub is registered. If it returns false, mListenerStub
                        // is offered to the extended API instead.
                        ret = mCallApiEx.addDreamCallSrvListener(mDreamListenerStub, BINDER_TYPE_POC, mContext.getPackageName());
                        useDreamListener = true;
                        if(ret == false) {
                            ret = mCallApiEx.addHytCallSrvListener(mListenerStub, BINDER_TYPE_POC, mContext.getPackageName());
                            useDreamListener = false;
                        }
                    }
                } catch (RemoteException e) {
                    //ignore
                }
                // Reached when the extended API is null, rejected both stubs, or threw; the base
                // API then gets mListenerStub. A RemoteException here lands in the outer catch
                // with the bind error code.
                if(ret == false && mCallApi != null) {
                    useDreamListener = false;
                    mCallApi.addHytCallSrvListener(mListenerStub);
                }
                // Success depends only on the base API being non-null, not on whether any listener
                // registration returned true.
                if(mCallApi != null) {
                    result = API_CONNECT_RESULT_SUCCESS;
                    if(mApiConnectStateListener != null) {
                        mApiConnectStateListener.onApiConnectResult(result);
                    }
                } else {
                    result = API_CONNECT_RESULT_NULL_API_ERROR;
                    if(mApiConnectStateListener != null) {
                        mApiConnectStateListener.onApiConnectResult(result);
                    }
                }
            } catch (RemoteException e) {
                // If getEvdenorCallApi or getPocCallApiEx throws, the result stays
                // API_CONNECT_RESULT_BIND_SERVICE_ERROR, and the receiver setup below still runs.
                e.printStackTrace();
                if(mApiConnectStateListener != null) {
                    mApiConnectStateListener.onApiConnectResult(result);
                }
            }

            // Runs after both success and failure. With the base stub, its PTT, top key, call
            // state, RSSI and channel key handlers are registered with the context, and a first
            // pong carrying callApiId under PONG_USER_ID is broadcast.
            if(useDreamListener == false) {
                mListenerStub.regiPtt(mContext);
                mListenerStub.regiTopKey(mContext);
                mListenerStub.regiPhoneCallState(mContext);
                mListenerStub.regiRssi(mContext);
                mListenerStub.registerChannelKey(mContext);
                // A new id is made on each connection, so a reconnect changes the id sent in later
                // pongs.
                callApiId = "" + System.currentTimeMillis();
                pingReceiver = new PingReceiver();
                mContext.registerReceiver(pingReceiver, new IntentFilter(ACTION_THIRD_PARTY_PING));
                Intent it1 = new Intent(ACTION_THIRD_PARTY_PONG);
                it1.putExtra("PONG_USER_ID", callApiId);
                mContext.sendBroadcast(it1);
                Log.v(TAG, "send to phone, pong");
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected----disconnect from HytCallApi");
            // Dropping mCallApi makes the null-guarded methods below do nothing and makes
            // getNBRssi return -1.
            mHytCallManagerService = null;
            mCallApi = null;
            if (mApiConnectStateListener != null) {
                Log.v(TAG, "onServiceDisconnected----disconnect from HytCallApi-----mApiConnectStateListener = " + mApiConnectStateListener.toString());
                mApiConnectStateListener.onApiDisconnected(API_DISCONNECTED_REMOTE_SERVICE_CLOSED);
            }
        }
    };

    /**
     * Binding is asynchronous: the API is usable only after onApiConnectResult reports success.
     * BIND_AUTO_CREATE starts the service if it is not running.
     */
    public HytCallApi(Context context,HytCallApiConnectStateListener callback) {
        mContext = context;
        mApiConnectStateListener = callback;
        Intent it = new Intent("com.evdenor.service.3RD_PARTY_CALL_MANAGER_SERVICE");
        it.setPackage("com.evdenor.call");
        mContext.bindService(it, mConn, Context.BIND_AUTO_CREATE);
        Log.d(DREAM_TAG,"==========================================================");
        Log.d(DREAM_TAG,"call sdk version: " + CallLibInfo.VERSION_CODE + "_" + CallLibInfo.VERSION_DATE);
        Log.d(DREAM_TAG,"==========================================================");
    }

    /**
     * Listeners are removed before unbinding. Throwable is caught so unbindService still runs, and
     * an unbind of a service that was never bound is caught too. The receivers registered on
     * connect are unregistered even when the service is gone or a remote remove throws.
     */
    public void release() {
        Log.v(TAG, "release");
        // These unregister calls mirror the regi calls made on connect and are keyed on the same
        // flag.
        if(useDreamListener == false && mListenerStub != null) {
            mListenerStub.unRegisterPtt(mContext);
            mListenerStub.unRegisterTopKey(mContext);
            mListenerStub.unRegisterPhoneCallState(mContext);
            mListenerStub.unRegisterRssi(mContext);
            mListenerStub.unRegisterChannelKey(mContext);
        }
        try {
            // Removal is attempted on every API that exists, whichever stub was actually
            // registered.
            if(mCallApi != null && mListenerStub != null) {
                mCallApi.removeHytCallSrvListener(mListenerStub);
            }
            if(mCallApiEx != null) {
                if(mListenerStub != null) {
                    mCallApiEx.removeHytCallSrvListener(mListenerStub);
                }
                if(mDreamListenerStub != null) {
                    mCallApiEx.removeDreamCallSrvListener(mDreamListenerStub);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            mContext.unbindService(mConn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nulled after unregistering so that a second release does not unregister it again.
        if(pingReceiver != null) {
            mContext.unregisterReceiver(pingReceiver);
            pingReceiver = null;
        }
    }

    /**
     * Answers every ping broadcast with a pong carrying callApiId under the PONG_ID extra, a
     * different key from the first pong sent on connect.
     */
    private class PingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent it1 = new Intent(ACTION_THIRD_PARTY_PONG);
            it1.putExtra("PONG_ID", callApiId);
            context.sendBroadcast(it1);
        }
    }

    /**
     * Registered on both stubs, as for phone state listeners, so either stub can deliver physical
     * PTT events; removal mirrors this.
     */
    public void addPhysicalPttListener(PhysicalPttListener listener) {
        if(mDreamListenerStub != null) {
            mDreamListenerStub.addPhysicalPttListener(listener);
        }
        if(mListenerStub != null) {
            mListenerStub.addPhysicalPttListener(listener);
        }
    }

    public void removePhysicalPttListener(PhysicalPttListener listener) {
        if(mDreamListenerStub != null) {
            mDreamListenerStub.removePhysicalPttListener(listener);
        }
        if(mListenerStub != null) {
            mListenerStub.removePhysicalPttListener(listener);
        }
    }

    /**
     * Each of the four permission checks returns false when the remote call throws
     * RemoteException. The int overloads pass a priority through unchanged.
     */
    public boolean isAllowedInitiateCall(){
        boolean flag = false;
        try {
            flag = mCallApi.isAllowedInitiateCall();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return flag;
    }
    public boolean isAllowedInitiateCall(int priority){
        boolean allow = false;
        try {
            allow = mCallApi.isAllowedInitiateCallWithPriority(priority);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return allow;
    }

    public boolean isAllowedAcceptCall(){
        boolean flag = false;
        try {
            flag = mCallApi.isAllowedAcceptCall();
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return flag;
    }

    public boolean isAllowedAcceptCall(int priority){
        boolean allow = false;
        try {
            allow = mCallApi.isAllowedAcceptCallWithPriority(priority);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return allow;
    }

    public void addEvdenorPhoneStateListener (EvdenorPhoneStateListener listener) {
        if(mDreamListenerStub != null) {
            mDreamListenerStub.addEvdenorPhoneStateListener(listener);
        }
        if(mListenerStub != null) {
            mListenerStub.addEvdenorPhoneStateListener(listener);
        }
    }

    public void removeEvdenorPhoneStateListener (EvdenorPhoneStateListener listener) {
        if(mDreamListenerStub != null) {
            mDreamListenerStub.removeEvdenorPhoneStateListener(listener);
        }
        if(mListenerStub != null) {
            mListenerStub.removeEvdenorPhoneStateListener(listener);
        }
    }

    /**
     * The local stub's intercept flag is set only after the remote call returns, so a
     * RemoteException leaves it unchanged. The dream stub is not told.
     */
    public void interceptPtt() {
        try {
            if(mCallApi != null) {
                mCallApi.interceptPtt();
                if(mListenerStub != null) {
                    mListenerStub.setInterceptPttState(true);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void cancelInterceptPtt() {
        try {
            if(mCallApi != null) {
                mCallApi.cancelInterceptPtt();
                if(mListenerStub != null) {
                    mListenerStub.setInterceptPttState(false);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public boolean isAllowedAcceptCallBaseonNetworkPriority (boolean isEmergencyCall) {
        boolean allow = false;
        try {
            allow = mCallApi.isAllowedAcceptCallBaseonNetworkPriority(isEmergencyCall);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return allow;
    }

    /**
     * Both overloads report a running call to the service as VoIP state true, one with an
     * emergency flag and one with a priority level.
     */
    public void setCallStateRunning(boolean isEmergency) {
        try {
            if(mCallApi!= null) {
                mCallApi.setVoipState(true,isEmergency);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setCallStateRunning(int callPriority) {
        try {
            if(mCallApi!= null) {
                mCallApi.setVoipStateWithPriority(true,callPriority);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports idle by sending VoIP state false with no emergency.
     */
    public void setCallStateIdle() {
        try {
            if(mCallApi!= null) {
                mCallApi.setVoipState(false,false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means not connected or a failed remote call, so it cannot be told apart from a real
     * reading of -1.
     */
    public int getNBRssi() {
        try {
            if(mCallApi!= null) {
                return mCallApi.getNBRssi();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
       return -1;
    }

    public void setRegisterStatus(boolean status) {
        try {
            if(mCallApi!= null) {
                mCallApi.setRegisterStatus(status);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setPocContactName(String name){
        try {
            if(mCallApi!= null) {
                mCallApi.setPocContactName(name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * App需等到得到集群的“话权回调”时，再立刻调此方法来查询状态值
     */
    public boolean getIsInCallState() {
        // Stays false when not connected or on RemoteException.
        boolean value = false;
        try {
            if (mCallApi != null) {
                value = mCallApi.getVoipState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     *
     * @param talkingName     讲话人名字
     * @param callContactName 呼叫联系人名字
     * @param callType        呼叫类型
     */
    public void setPocCallingContact(String talkingName, String callContactName, int callType) {
        // Goes through the extended API, so it does nothing when only the base API is available.
        try {
            if (mCallApiEx != null) {
                mCallApiEx.setPocCallingContact(talkingName, callContactName, callType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
