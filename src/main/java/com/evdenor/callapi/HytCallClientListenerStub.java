/*
 * Receives callbacks from a remote call service through a binder stub and passes a few of them on
 * to registered PTT and phone-state listeners. Binder callbacks for the physical PTT, call-list
 * change, RSSI and VoIP events are packed into Messages and handled on the main thread by
 * handleMessage. Separately, the regi and register methods install ContentObservers on
 * Settings.System keys for the PTT key, top key, call state, RSSI and channel keys, and these call
 * the same phone-state listeners directly. The first change seen by any of those observers sets
 * useNewApi. After that, handleMessage stops forwarding the PTT, call-list and RSSI messages and
 * still forwards the two VoIP ones.
 */
package com.evdenor.callapi;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.evdenor.call.listener.EvdenorPhoneStateListener;
import com.evdenor.call.param.dsp.PhysicalPttListener;

import java.util.ArrayList;

public class HytCallClientListenerStub extends IHytCallSrvListener.Stub implements Handler.Callback {

    /**
     * Bound to the main looper in the constructor, so every binder callback that posts here has
     * its listeners invoked on the main thread, whatever binder thread delivered the call.
     */
    private Handler mMsgHandler;
    private boolean interceptPttState = false;
    /**
     * The three private keys and the two public channel keys name Settings.System entries; each
     * observer registers for the Uri of one of these keys and reads the entry's integer value.
     */
    private static String PTT_STATUS = "ptt_status";
    private static String TOP_STATUS = "top_status";
    private static String PHONE_STATUS_INCALL = "phone_status_incall";
    public static String CHANNEL_KEY_DOWN = "channel_key_down";
    public static String CHANNEL_KEY_UP = "channel_key_up";

    /**
     * Set to true by every observer's onChange and never reset in this class. It is volatile
     * because observers write it on their handler's thread while handleMessage reads it on the
     * main thread.
     */
    private volatile boolean useNewApi = false;

    public HytCallClientListenerStub() {
        mMsgHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Also read from inside the anonymous observers through HytCallClientListenerStub.this, so
     * their log lines share this tag.
     */
    private final String TAG = HytCallClientListenerStub.class.getSimpleName();

    /**
     * Iterated on the main thread by handleMessage; adding or removing entries from inside a
     * listener callback during that loop would throw ConcurrentModificationException.
     */
    private ArrayList<PhysicalPttListener> mPhysicalPttListeners = new ArrayList<PhysicalPttListener>();

    /**
     * Duplicates are detected with equals through contains, so registering the same listener twice
     * still notifies it once per event.
     */
    public void addPhysicalPttListener(PhysicalPttListener listener) {
        if (!mPhysicalPttListeners.contains(listener)) {
            mPhysicalPttListeners.add(listener);
        }
    }

    public void removePhysicalPttListener(PhysicalPttListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        mPhysicalPttListeners.remove(listener);
    }

    /**
     * Shared by handleMessage and every observer callback; all of them iterate it without copying,
     * so listeners are called in registration order.
     */
    private ArrayList<EvdenorPhoneStateListener> mEvdenorPhoneStateListener = new ArrayList<EvdenorPhoneStateListener>();

    /**
     * Same duplicate rule as addPhysicalPttListener: a listener already present, by equals, is not
     * added again.
     */
    public void addEvdenorPhoneStateListener(EvdenorPhoneStateListener listener) {
        if (!mEvdenorPhoneStateListener.contains(listener)) {
            mEvdenorPhoneStateListener.add(listener);
        }
    }

    public void removeEvdenorPhoneStateListener(EvdenorPhoneStateListener listener) {
        // The contains check only avoids a remove call for absent listeners; ArrayList.remove
        // would return false without changing the list anyway.
        if (mEvdenorPhoneStateListener.contains(listener)) {
            mEvdenorPhoneStateListener.remove(listener);
        }
    }

    public void setInterceptPttState(boolean interceptPttState) {
        this.interceptPttState = interceptPttState;
    }

    public boolean getinterceptPttState() {
        return interceptPttState;
    }

    /**
     * This callback and the ones that follow, up to gps_onGpsData, have empty bodies, except the
     * two dsp_onPhysicalPtt methods. The service's events for them are received and discarded with
     * no listener notified.
     */
    @Override
    public void dmrc_onDigitalSetupCallReply(int calltype) throws RemoteException {
    }

    @Override
    public void dmrc_onDigitalHangupCallReply(int ret) throws RemoteException {

    }

    @Override
    public void dmrc_onDigitalCallStatusChanged() throws RemoteException {

    }

    @Override
    public void dmrc_onAnalogStatusNotify() throws RemoteException {

    }

    @Override
    public void dmrc_onAnalogEmergencyStatusNotify() throws RemoteException {

    }

    @Override
    public void dmrc_onEncryptStateChanged(int encrypt, int npCallMode, int nonPowerCallIndex)
            throws RemoteException {

    }

    @Override
    public void dmrt_onSetupCallReply(int calltype, int result) throws RemoteException {

    }

    @Override
    public void dmrt_onTxDemandReply(int calltype, int result) throws RemoteException {

    }

    @Override
    public void dmrt_onTxCeasedReply(int calltype, int result) throws RemoteException {

    }

    @Override
    public void dmrt_onHangupCallReply(int calltype, int result) throws RemoteException {

    }

    @Override
    public void dmrt_onAnswerCallReply(int calltype, int result) throws RemoteException {

    }

    @Override
    public void dmrt_onCallStatusChanged() throws RemoteException {

    }

    @Override
    public void dmrt_onCallSetupTimeUpdate() throws RemoteException {

    }

    @Override
    public void dmrt_onEncryptStateChanged(int encrypt_key_info, int nonPowerCallIndex)
            throws RemoteException {

    }

    @Override
    public void mpt_onAnswerCallReply(int callid, byte[] callinfo) throws RemoteException {

    }

    @Override
    public void mpt_onCallSetupFailed(int calltype) throws RemoteException {

    }

    @Override
    public void mpt_onCallSetupTimeUpdate() throws RemoteException {

    }

    @Override
    public void mpt_onCallStatusChanged() throws RemoteException {

    }

    @Override
    public void mpt_onHangupCallReply(int callid, byte[] callinfo) throws RemoteException {

    }

    @Override
    public void mpt_onSetupCallReply(int callid, byte[] callinfo) throws RemoteException {

    }

    @Override
    public void mpt_onTxCeasedReply(int callid, byte[] callinfo) throws RemoteException {

    }

    @Override
    public void mpt_onTxDemandReply(int callid, byte[] callinfo) throws RemoteException {

    }

    @Override
    public void tetrad_onSetupCallReply(int callType) throws RemoteException {

    }

    @Override
    public void tetrad_onCallIncoming() throws RemoteException {

    }

    @Override
    public void tetrad_onCallConnect() throws RemoteException {

    }

    @Override
    public void tetrad_onCallingPartyNotification() throws RemoteException {

    }

    @Override
    public void tetrad_onTxDemandReply(int callId) throws RemoteException {

    }

    @Override
    public void tetrad_onTxCeaseReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrad_onTxCeasedNotification() throws RemoteException {

    }

    @Override
    public void tetrad_onChannelStatusUpdate(int channelHandle, int currentPriority, int status)
            throws RemoteException {

    }

    @Override
    public void tetrad_onHangupReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrad_onCallRelease() throws RemoteException {

    }

    @Override
    public void tetrad_onCallOutNotification() throws RemoteException {

    }

    @Override
    public void tetrad_onTxGranted() throws RemoteException {

    }

    @Override
    public void tetrad_onE2EEModeChanged(int callid, int mode) throws RemoteException {

    }

    @Override
    public void tetrat_onCallAnswerReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrat_onSetupCallReply(int callType) throws RemoteException {

    }

    @Override
    public void tetrat_onCallIncoming() throws RemoteException {

    }

    @Override
    public void tetrat_onCallConnect() throws RemoteException {

    }

    @Override
    public void tetrat_onCallOutNotification() throws RemoteException {

    }

    @Override
    public void tetrat_onOutgoingCallProgressNotificaiton() throws RemoteException {

    }

    @Override
    public void tetrat_onTxDemandReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrat_onTxCeaseReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrat_onTxGranted() throws RemoteException {

    }

    @Override
    public void tetrat_onHangupCallReply(int callid) throws RemoteException {

    }

    @Override
    public void tetrat_onCallRelease() throws RemoteException {

    }

    @Override
    public void tetrat_onAIEIndicationAck(int ciInd, boolean isON, boolean isSilent)
            throws RemoteException {

    }

    @Override
    public void tetrat_onEmergencyAlarmStatusChanged(int callId, int state) throws RemoteException {

    }

    @Override
    public void tetrat_onPreSetupCall() throws RemoteException {

    }

    @Override
    public void tetrat_onE2EEModeChanged(int callid, int mode) throws RemoteException {

    }

    @Override
    public void tetrat_onCadIndicationAck() throws RemoteException {

    }

    @Override
    public void phone_onPhoneBind(boolean ret) throws RemoteException {

    }

    @Override
    public void phone_onAudioMode(int mode) throws RemoteException {

    }

    @Override
    public void phone_onMute(boolean muted) throws RemoteException {

    }

    @Override
    public void phone_onSupportedAudioMode(int modes) throws RemoteException {

    }

    @Override
    public void phone_onIncomingCall() throws RemoteException {
    }

    @Override
    public void phone_onCallUpdate() throws RemoteException {
    }

    @Override
    public void phone_onDisconnect() throws RemoteException {

    }

    @Override
    public void phone_onBringToForeground(boolean showDialpad) throws RemoteException {

    }

    @Override
    public void roip_tetra_onConnected() throws RemoteException {

    }

    @Override
    public void roip_tetra_onConnectBBIFailed() throws RemoteException {

    }

    @Override
    public void roip_tetra_onDisconnected() throws RemoteException {

    }

    @Override
    public void roip_tetra_onGroupAttached() throws RemoteException {

    }

    @Override
    public void roip_tetra_onGroupAttachFailed() throws RemoteException {

    }

    @Override
    public void roip_tetra_onGroupDetached() throws RemoteException {

    }

    @Override
    public void roip_tetra_onDynGroupAttached() throws RemoteException {

    }

    @Override
    public void roip_tetra_onDynGroupDetached() throws RemoteException {

    }

    @Override
    public void roip_tetra_onReceivedShortData() throws RemoteException {

    }

    @Override
    public void roip_tetra_onShortDataConfirmedByUser(byte result, String tei)
            throws RemoteException {

    }

    @Override
    public void roip_tetra_onShortDataNotDelivered(byte result) throws RemoteException {

    }

    @Override
    public void roip_tetra_onReceivedStatus() throws RemoteException {

    }

    @Override
    public void roip_tetra_onShortDataSent() throws RemoteException {

    }

    @Override
    public void roip_tetra_onIncomingConcatenatedSDS() throws RemoteException {

    }

    @Override
    public void roip_tetra_onReceivedEncryptedShortData() throws RemoteException {

    }

    @Override
    public void roip_tetra_onPrepareMessageForEncryption(byte[] message) throws RemoteException {

    }

    @Override
    public void roip_tetra_onShortDataFailed() throws RemoteException {

    }

    @Override
    public void roip_tetra_onStatusSent() throws RemoteException {

    }

    @Override
    public void roip_tetra_onStatusFailed() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallIncoming() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallSetup() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTetraRoIPPendingCallSetup() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxNotGranted() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxGranted() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxDemandQueued() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxCeased() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxGranted2Others() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallQueued() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCalledRinging() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallResumed() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallEstablished() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallError() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallCanceled() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxDemanded() throws RemoteException {

    }

    @Override
    public void roip_tetra_onTxInterrupted() throws RemoteException {

    }

    @Override
    public void roip_tetra_onCallReleased() throws RemoteException {

    }

    @Override
    public void notification_onAttemptStartIncallUI() throws RemoteException {

    }

    @Override
    public void dsp_onPhysicalPtt(boolean down) throws RemoteException {

        // Converts the boolean into arg1 so it can cross to the main thread inside a pooled
        // Message: true becomes 1 and false becomes 0. handleMessage turns it back with arg1 == 1.
        Message msg = mMsgHandler.obtainMessage(HYT_CALL_DSP_SRV_onPhysicalPtt);
        msg.arg1 = down ? 1 : 0;

        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void dsp_onPhysicalPttforThirdpart(boolean down) throws RemoteException {

        // Posts the same 1 or 0 encoding under the literal code 7014. handleMessage logs every
        // message it receives, including this one.
        Message msg = mMsgHandler.obtainMessage(7014);
        msg.arg1 = down ? 1 : 0;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void record_solGetCallRecordingState(int record, String id) throws RemoteException {
    }

    @Override
    public void record_solGetIsCallRecorderEnabled(boolean free_disk_space, String id) throws RemoteException {
    }

    @Override
    public void record_solGetCallRecordingTime() throws RemoteException {
    }

    @Override
    public void record_unsolOnRecordError(int recorderror, String id) throws RemoteException {
    }

    @Override
    public void record_unsolOnRecordState() throws RemoteException {
    }

    @Override
    public void ui_currentShowCallChanged() throws RemoteException {

    }

    @Override
    public void ui_callDisplayedModeChanged(String mIncomingCallUuid, int Mode, int AudioMode)
            throws RemoteException {

    }

    @Override
    public void poc_notifyCallResponse() throws RemoteException {

    }

    @Override
    public void poc_notifyCallStateChange() throws RemoteException {

    }

    @Override
    public void poc_notifyConnectionState(int connectionState, int ret, String retString) throws RemoteException {

    }

    @Override
    public void poc_notifySendLocationDataRequest() throws RemoteException {

    }

    @Override
    public void poc_notifySendMessageResponse() throws RemoteException {

    }

    @Override
    public void poc_notifyStatusMessageReceived() throws RemoteException {

    }

    @Override
    public void poc_notifyTextMessageReceived() throws RemoteException {

    }

    @Override
    public void dsp_audio_onUnsolModeListChanged(int[] modelist) throws RemoteException {
    }

    @Override
    public void dsp_audio_onUnsolAudioModeChanged(int mode) throws RemoteException {
    }

    @Override
    public void dsp_audio_onSolGetAudioModeData() throws RemoteException {
    }

    @Override
    public void gps_onGpsData() throws RemoteException {

    }

    @Override
    public void hyt_call_sevice_onCallListChangeonAddToCallList()
            throws RemoteException {

        // No payload is attached; the message code alone tells handleMessage which listener
        // methods to call.
        Message msg = mMsgHandler.obtainMessage(HYT_CALL_SEVICE_onCallListChangeonAddToCallList);
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void hyt_call_onNBRssi_change(int showRssi) throws RemoteException {

        // The service's RSSI value is passed through unchanged in arg1. For example, showRssi 3
        // reaches onNBRssiChange(3), unless useNewApi is already true.
        Message msg = mMsgHandler.obtainMessage(HYT_CALL_SEVICE_onNBRssiChange);
        msg.arg1 = showRssi;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void hyt_call_onVoipCall_setup(String number) throws RemoteException {

        // The number travels in obj and handleMessage casts it back to String; a null number
        // arrives at the listeners as null.
        Message msg = mMsgHandler.obtainMessage(HYT_CALL_SEVICE_onVoipCallSetUp);
        msg.obj = number;
        mMsgHandler.sendMessage(msg);
    }

    @Override
    public void hyt_call_onVoipDefaultContact_set(String number) throws RemoteException {

        // Same packing as hyt_call_onVoipCall_setup, but under a different code, so a separate
        // branch routes it to onSetDefaultContact.
        Message msg = mMsgHandler.obtainMessage(HYT_CALL_SEVICE_onVoipDefaultContactSet);
        msg.obj = number;
        mMsgHandler.sendMessage(msg);
    }

    /**
     * Runs on the main looper for each Message posted by the binder callbacks above. It picks the
     * listener method by msg.what and always returns true, so the Handler treats every message as
     * consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {

        // Logs each message before dispatch, including codes with no case, which makes the
        // unhandled ones visible only here.
        Log.d(TAG, "SDK handleMessage, what=" + msg.what + ", arg1=" + msg.arg1 + ", arg2=" + msg.arg2 + ", obj="
                + msg.obj);

        // Any Throwable thrown by a listener is caught and printed, so it cannot take down the
        // main looper. The loop stops at that listener, however, and later listeners miss that
        // event.
        try {
            switch (msg.what) {
                case HYT_CALL_DSP_SRV_onPhysicalPtt: {
                    // Binder PTT events are dropped once any observer has fired, so the
                    // settings-based PTT path is the only one that stays active after that.
                    if (!useNewApi) {
                        for (PhysicalPttListener listener : mPhysicalPttListeners) {
                            listener.onPhysicalPtt(msg.arg1 == 1);
                        }
                    }
                    break;
                }
                case HYT_CALL_SEVICE_onCallListChangeonAddToCallList:
                    // Each listener gets onIncomingCall and then hangUp, in that order, the same
                    // pair that callStateObserver sends for a nonzero call state.
                    if (!useNewApi) {
                        for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                            listener.onIncomingCall();
                            listener.hangUp();
                        }
                    }
                    break;
                case HYT_CALL_SEVICE_onNBRssiChange:
                    if (!useNewApi) {
                        for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                            listener.onNBRssiChange(msg.arg1);
                        }
                    }
                    break;
                case HYT_CALL_SEVICE_onVoipCallSetUp:
                    // The two VoIP branches do not check useNewApi, so they keep dispatching after
                    // the observers take over.
                    for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                        listener.onNewCallSetup((String) msg.obj);
                    }
                    break;
                case HYT_CALL_SEVICE_onVoipDefaultContactSet:
                    // Logs the whole listener list through its toString before the loop, and logs
                    // the number again for each listener.
                    Log.v(TAG, "HYT_CALL_SEVICE_onVoipDefaultContactSet " + mEvdenorPhoneStateListener);
                    for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                        Log.v(TAG, "onVoipDefaultContactSet" + msg.obj);
                        listener.onSetDefaultContact((String) msg.obj);
                    }
                    break;
                default:
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The case labels in handleMessage use these message codes; each one must stay distinct from
     * the others, or two callbacks would share a branch.
     */
    private static final int HYT_CALL_DSP_SRV_onPhysicalPtt = 7000;

    private static final int HYT_CALL_SEVICE_onNBRssiChange = 10023;

    private static final int HYT_CALL_SEVICE_onCallListChangeonAddToCallList = 10022;

    private static final int HYT_CALL_SEVICE_onVoipCallSetUp = 10024;
    private static final int HYT_CALL_SEVICE_onVoipDefaultContactSet = 10025;


    /**
     * 侧键（PTT）状态监听
     */
    private ContentObserver pttContentObserver = null;

    /**
     * Must be called on a thread that has a Looper, because new Handler() binds to the calling
     * thread's looper and onChange runs there. If this is called again before unRegisterPtt, the
     * field points to the new observer only.
     */
    public void regiPtt(final Context context) {

        pttContentObserver = new ContentObserver(new Handler()) {
            // Kept in each observer instance, so it starts as false again after every call to
            // regiPtt.
            boolean isDown = false;

            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                // Stays -1 when the setting is missing, and that value then only matters if the
                // key was last seen pressed.
                int op = -1;
                try {
                    op = Settings.System.getInt(context.getContentResolver(), PTT_STATUS);
                } catch (Settings.SettingNotFoundException e) {
                    Log.e(HytCallClientListenerStub.this.TAG, "ptt_status error");
                }
                // Values 0 and 1 are forwarded as released and pressed. Any other value sends a
                // release only if the key was pressed. For example, the sequence 1, 7, 7 gives
                // onPTT(true), then onPTT(false) with isDown becoming false, then nothing.
                if (op == 1 || op == 0 || isDown) {
                    isDown = op == 1;
                    for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                        listener.onPTT(op == 1);
                    }
                }
            }
        };

        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(PTT_STATUS), true, pttContentObserver);
    }

    /**
     * Uses the passed Context only to get a ContentResolver, and clears the field so a second call
     * does nothing.
     */
    public void unRegisterPtt(Context context) {
        if (pttContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(pttContentObserver);
            pttContentObserver = null;
        }
    }

    private ContentObserver topKeyContentObserver = null;

    /**
     * Needs a Looper on the calling thread for the same reason as regiPtt. The observer turns each
     * value of top_status into top-button events for every phone-state listener.
     */
    public void regiTopKey(final Context context) {

        topKeyContentObserver = new ContentObserver(new Handler()) {
            boolean isDown = false;

            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                int op = -1;
                try {
                    op = Settings.System.getInt(context.getContentResolver(), TOP_STATUS);
                } catch (Settings.SettingNotFoundException e) {
                    Log.e(HytCallClientListenerStub.this.TAG, "top_status error");
                    // A missing setting stops the callback, unlike regiPtt, so no listener is told
                    // anything and isDown is left unchanged.
                    return;
                }

                // The previous state is captured before the loop because isDown changes inside it.
                // Without this copy, only the first listener would get the release in the default
                // branch.
                final boolean wasDown = isDown;
                for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                    // 0 means short click then release, 1 means press, 2 means long click with no
                    // state change, and 3 means release without a click. For example, the values
                    // 1, 2, 3 give onTopButton(true), then onTopButtonLongClick, then
                    // onTopButton(false).
                    switch (op) {
                        case 0:
                            listener.onTopButtonShortClick();
                            listener.onTopButton(false);
                            isDown = false;
                            break;
                        case 1:
                            listener.onTopButton(true);
                            isDown = true;
                            break;
                        case 2:
                            listener.onTopButtonLongClick();
                            break;
                        case 3:
                            listener.onTopButton(false);
                            isDown = false;
                            break;
                        default:
                            // An unknown value counts as a release only if the key was pressed
                            // before this change.
                            if (wasDown) {
                                listener.onTopButton(false);
                                isDown = false;
                            }
                            break;
                    }

                }
            }

        };

        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(TOP_STATUS), true, topKeyContentObserver);
    }


    /**
     * Clears the field after unregistering, so calling it twice, or before regiTopKey, does
     * nothing.
     */
    public void unRegisterTopKey(Context context) {
        if (topKeyContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(topKeyContentObserver);
            topKeyContentObserver = null;
        }
    }

    private ContentObserver callStateObserver = null;

    /**
     * The observer reads phone_status_incall and maps zero to a call end and any other value to
     * the incoming-call-then-hangUp pair.
     */
    public void regiPhoneCallState(final Context context) {

        callStateObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                // Starts at 0, so a missing setting is reported to the listeners as onCallEnd.
                int op = 0;
                try {
                    op = Settings.System.getInt(context.getContentResolver(),
                            PHONE_STATUS_INCALL);
                } catch (Settings.SettingNotFoundException e) {
                    Log.e(HytCallClientListenerStub.this.TAG, "phone_status_incall error");
                }
                // Only zero counts as no call; for example, values 1 and 2 both lead to
                // onIncomingCall followed by hangUp.
                if (op == 0) {
                    for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                        listener.onCallEnd();
                    }
                } else {
                    for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                        listener.onIncomingCall();
                        listener.hangUp();
                    }
                }
            }
        };

        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(PHONE_STATUS_INCALL), true, callStateObserver);
    }

    public void unRegisterPhoneCallState(Context context) {
        if (callStateObserver != null) {
            context.getContentResolver().unregisterContentObserver(callStateObserver);
            callStateObserver = null;
        }
    }

    private ContentObserver rssiContentObserver = null;

    /**
     * Listens on a Settings.System key whose name is the same literal text as the RSSI message
     * constant. The value is passed as read to each listener's onNBRssiChange.
     */
    public void regiRssi(final Context context) {

        rssiContentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                    try {
                        // The setting is read again for each listener, so if it changes during the
                        // loop, listeners can get different values.
                        listener.onNBRssiChange(Settings.System.getInt(context.getContentResolver(), "HYT_CALL_SEVICE_onNBRssiChange"));
                    } catch (Settings.SettingNotFoundException e) {
                        // A missing setting only prints the stack trace, so that listener gets no
                        // call and the loop goes on to the next one.
                        e.printStackTrace();
                    }
                }
            }
        };

        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("HYT_CALL_SEVICE_onNBRssiChange"), true, rssiContentObserver);
    }

    public void unRegisterRssi(Context context) {
        if (rssiContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(rssiContentObserver);
            rssiContentObserver = null;
        }
    }

    private ContentObserver channelKeyUpContentObserver = null;
    private ContentObserver channelKeyDownContentObserver = null;

    /**
     * Unlike the other observers, both observers here use the main looper explicitly, so this
     * method can be called from any thread. Neither observer reads the setting's value; every
     * change notification counts as one event.
     */
    public void registerChannelKey(final Context context) {
        channelKeyUpContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                    // A change to channel_key_up reports true, and a change to channel_key_down
                    // reports false in the observer below.
                    listener.onChannelButtonChanged(true);
                }
            }
        };

        channelKeyDownContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                useNewApi = true;
                for (EvdenorPhoneStateListener listener : mEvdenorPhoneStateListener) {
                    listener.onChannelButtonChanged(false);
                }
            }
        };

        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(CHANNEL_KEY_UP), true, channelKeyUpContentObserver);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(CHANNEL_KEY_DOWN), true, channelKeyDownContentObserver);
    }

    /**
     * Each observer is checked and cleared on its own, so this also works if only one of the two
     * fields is set.
     */
    public void unRegisterChannelKey(Context context) {
        if (channelKeyUpContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(channelKeyUpContentObserver);
            channelKeyUpContentObserver = null;
        }
        if (channelKeyDownContentObserver != null) {
            context.getContentResolver().unregisterContentObserver(channelKeyDownContentObserver);
            channelKeyDownContentObserver = null;
        }
    }
}
