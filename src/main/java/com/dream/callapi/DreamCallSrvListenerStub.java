/*
 * Receives call and button events as IPocCallSrvListener binder callbacks, turns each into a
 * Message with a numeric code and posts it to a Handler on the main looper. handleMessage then
 * runs on the main thread and fans the event out to two registered listener lists. PTT changes
 * (7000) reach both lists, while top button, channel button, RSSI, incoming call and call end
 * reach only the EvdenorPhoneStateListener list. The codes set in the callbacks must match the
 * switch cases in handleMessage, and booleans travel as 1 or 0 in arg1.
 */
package com.dream.callapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.evdenor.call.listener.EvdenorPhoneStateListener;
import com.evdenor.call.param.dsp.PhysicalPttListener;

import java.util.ArrayList;

/**
 * 需要处理多个对象的监听事件 {@link EvdenorPhoneStateListener}
 */
public class DreamCallSrvListenerStub extends IPocCallSrvListener.Stub implements Handler.Callback {
    /**
     * Log tag used by handleMessage.
     */
    private static final String TAG = DreamCallSrvListenerStub.class.getSimpleName();

    /**
     * Built with this object as its callback, so every message posted here is delivered to
     * handleMessage.
     */
    private Handler mMsgHandler;

    public DreamCallSrvListenerStub() {
        // Binding to the main looper moves listener calls off the binder thread that invoked the
        // callbacks.
        mMsgHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Receives every event kind that handleMessage dispatches.
     */
    private ArrayList<EvdenorPhoneStateListener> mEvdenorPhoneStateListener
            = new ArrayList<EvdenorPhoneStateListener>();

    public void addEvdenorPhoneStateListener(EvdenorPhoneStateListener l) {
        // contains compares with equals, so a listener already registered is not added twice and
        // gets one call per event.
        if (!mEvdenorPhoneStateListener.contains(l))
        mEvdenorPhoneStateListener.add(l);
    }

    public void removeEvdenorPhoneStateListener(EvdenorPhoneStateListener l) {
        // Removing a listener that was never added leaves the list unchanged.
        mEvdenorPhoneStateListener.remove(l);
    }

    /**
     * Receives only the PTT event, code 7000.
     */
    private ArrayList<PhysicalPttListener> mPhysicalPttListeners
            = new ArrayList<PhysicalPttListener>();

    public void addPhysicalPttListener(PhysicalPttListener l) {
        if (!mPhysicalPttListeners.contains(l)) {
            mPhysicalPttListeners.add(l);
        }
    }

    public void removePhysicalPttListener(PhysicalPttListener l) {
        mPhysicalPttListeners.remove(l);
    }

    // Binder callbacks are forwarded to the main looper as messages
    @Override
    public void onRssiChanged(int rssi) throws RemoteException {
        // Code 10023 is matched in handleMessage, and the RSSI value rides in arg1 unchanged.
        Message msg = mMsgHandler.obtainMessage(10023);
        msg.arg1 = rssi;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onIncomingCall() throws android.os.RemoteException {
        // Code 10022 carries no payload, and handleMessage does not read arg1 for it.
        Message msg = mMsgHandler.obtainMessage(10022);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onCallEnd() throws android.os.RemoteException {
        Message msg = mMsgHandler.obtainMessage(10026);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onPtt(boolean down) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(7000);
        // Message args are ints, so true is sent as 1 and decoded by arg1 == 1; any other value
        // reads as false.
        msg.arg1 = down ? 1 : 0;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onTopButton(int operation) throws RemoteException {
        // The operation is passed through as is; handleMessage acts on 0 to 3 and ignores any
        // other value.
        Message msg = mMsgHandler.obtainMessage(7015);
        msg.arg1 = operation;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void onChannelButtonChanged(boolean changeUp) throws RemoteException {
        Message msg = mMsgHandler.obtainMessage(7016);
        // Same 1 or 0 encoding as onPtt, decoded with arg1 == 1 for code 7016.
        msg.arg1 = changeUp ? 1 : 0;
        mMsgHandler.sendMessage(msg);
    }


    /**
     * Runs on the main thread, and returning true tells the Handler the message is handled.
     * Because the try wraps the whole switch, an exception from one listener is printed and skips
     * the remaining listeners for that message.
     */
    public boolean handleMessage(Message msg) {
        Log.d(TAG, "SDK handleMessage, what=" + msg.what + ", arg1=" + msg.arg1
                + ", arg2=" + msg.arg2+ ", obj=" + msg.obj);
        try {
            switch(msg.what) {
                case 7000:
                    // Phone state listeners are notified before physical PTT listeners, each with
                    // the same pressed flag.
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        l.onPTT(msg.arg1 == 1);
                    }
                    for (PhysicalPttListener l : mPhysicalPttListeners) {
                        l.onPhysicalPtt(msg.arg1 == 1);
                    }
                    break;
                case 7015:
                    // arg1: 0 short click, 1 pressed, 2 long click, 3 released
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        // For example, arg1 = 0 calls onTopButtonShortClick and then
                        // onTopButton(false), while arg1 = 2 calls only onTopButtonLongClick and
                        // no release.
                        switch (msg.arg1) {
                            case 1:
                                l.onTopButton(true);
                                break;
                            case 3:
                                l.onTopButton(false);
                                break;
                            case 0:
                                l.onTopButtonShortClick();
                                l.onTopButton(false);
                                break;
                            case 2:
                                l.onTopButtonLongClick();
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 7016:
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        l.onChannelButtonChanged(msg.arg1 == 1);
                    }
                    break;
                case 10023:
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        l.onNBRssiChange(msg.arg1);
                    }
                    break;
                case 10022:
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        // Each listener gets onIncomingCall followed at once by hangUp on that
                        // same listener, before the next listener is notified.
                        l.onIncomingCall();
                        l.hangUp();
                    }
                    break;
                case 10026:
                    for (EvdenorPhoneStateListener l : mEvdenorPhoneStateListener) {
                        l.onCallEnd();
                    }
                    break;
                default:
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
