/*
 * Checks CallManager against a StandInCallService bound fresh before each test. Connecting reports
 * a result code through the connect listener, and service events reach one phone-state listener
 * that records them as strings. Two service shapes are exercised: the default one, and one flagged
 * olderService whose key and call events come through system settings as well as binder calls.
 * Every check idles the main looper first, since the connection, broadcasts and settings observers
 * all run there.
 */
package com.evdenor.api.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.evdenor.api.SDKManager;
import com.evdenor.api.TestRadio;
import com.evdenor.call.listener.EvdenorPhoneStateListener;
import com.evdenor.call.service.StandInCallService;
import com.evdenor.callapi.HytCallApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {
    private StandInCallService service;
    /**
     * Callback strings in arrival order; TestRadio.expect compares the list and then empties it.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Turns each phone-state callback into a short string, so the expected sequences read as plain
     * lists such as "incoming", "hangUp", "end".
     */
    private final EvdenorPhoneStateListener phone = new EvdenorPhoneStateListener() {
        public void onIncomingCall() { events.add("incoming"); }
        public void onCallEnd() { events.add("end"); }
        public void hangUp() { events.add("hangUp"); }
        public void onNBRssiChange(int rssi) { events.add("rssi " + rssi); }
        public void onNewCallSetup(String contactId) { events.add("setup " + contactId); }
        public void onSetDefaultContact(String contactId) { events.add("default " + contactId); }
        public void onPTT(boolean isDown) { events.add("ptt " + isDown); }
        public void onTopButton(boolean isDown) { events.add("top " + isDown); }
        public void onTopButtonShortClick() { events.add("short"); }
        public void onTopButtonLongClick() { events.add("long"); }
        public void onChannelButtonChanged(boolean isDown) { events.add("channel " + isDown); }
    };

    @Before
    public void setUp() {
        // Binding anew each test gives a service with default flags; tests change those flags
        // before calling connect.
        service = TestRadio.bindCallService();
    }

    /**
     * Both listener kinds are added before idling, so the connect result and any events queued by
     * the bind are already recorded.
     */
    private CallManager connect() throws Exception {
        CallManager call = SDKManager.getCommonManager(TestRadio.context()).getCallManager(
                new CallManager.CallManagerConnectStateListener() {
                    public void onApiConnectResult(int result) { events.add("connect " + result); }
                    public void onApiDisconnected(int error) { events.add("disconnected " + error); }
                });
        call.addEvdenorPhoneStateListener(phone);
        call.addPhysicalPttListener(isDown -> events.add("physical " + isDown));
        TestRadio.idle();
        return call;
    }

    /**
     * Writes a system setting and idles, so whatever the older path watches has seen the change
     * before the test goes on.
     */
    private static void putSetting(String key, int value) {
        Settings.System.putInt(TestRadio.context().getContentResolver(), key, value);
        TestRadio.idle();
    }

    @Test
    public void connectsThenReleaseRemovesListenersAndUnbinds() throws Exception {
        CallManager call = connect();
        TestRadio.expect(events, "connect " + HytCallApi.API_CONNECT_RESULT_SUCCESS);
        assertEquals(1, service.pocListeners.size());

        // Release must remove the listener placed on the service at connect, leave the older
        // path's list empty too, and unbind exactly one connection.
        call.release();
        assertTrue(service.pocListeners.isEmpty());
        assertTrue(service.hytListeners.isEmpty());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void reportsNullApiAndServiceGone() throws Exception {
        // With no API handed out, connecting reports the null-API result code instead of success.
        service.handsOutApi = false;
        connect();
        TestRadio.expect(events, "connect " + HytCallApi.API_CONNECT_RESULT_NULL_API_ERROR);

        // A second bind adds a second connection, which is index 1 in the bound-connection list
        // used below.
        service = TestRadio.bindCallService();
        service.nbRssi = -65;
        service.olderService = true;
        CallManager call = connect();
        assertEquals(-65, call.getNBRssi());
        // Simulates the service going away: the manager reports the remote-closed code, and
        // getNBRssi falls back from -65 to -1.
        shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(1)
                .onServiceDisconnected(new ComponentName("com.evdenor.call", "CallService"));
        TestRadio.expect(events, "connect 0", "disconnected " + HytCallApi.API_DISCONNECTED_REMOTE_SERVICE_CLOSED);
        assertEquals(-1, call.getNBRssi());
        call.release();
        TestRadio.idle();
        events.clear();
        // After release, a ptt_status change must produce no event, showing that the settings
        // watch was dropped along with the binding.
        putSetting("ptt_status", 1);
        TestRadio.expect(events);
    }

    @Test
    public void permissionFollowsTheReportedCallState() throws Exception {
        CallManager call = connect();
        assertTrue(call.isAllowedInitiateCall());

        // With our call at priority 5, both plain checks refuse. A priority-6 call may still be
        // initiated, but an equal priority 5 may not be accepted.
        call.setCallStateRunning(5);
        assertTrue(call.getIsInCallState());
        assertFalse(call.isAllowedInitiateCall());
        assertFalse(call.isAllowedAcceptCall());
        assertTrue(call.isAllowedInitiateCall(6));
        assertFalse(call.isAllowedAcceptCall(5));

        // The boolean form refuses an accept even at priority 9, while the network-priority check
        // simply follows its argument.
        call.setCallStateRunning(true);
        assertFalse(call.isAllowedAcceptCall(9));
        assertTrue(call.isAllowedAcceptCallBaseonNetworkPriority(true));
        assertFalse(call.isAllowedAcceptCallBaseonNetworkPriority(false));

        // Going idle clears the in-call state and allows accepting again.
        call.setCallStateIdle();
        assertFalse(call.getIsInCallState());
        assertTrue(call.isAllowedAcceptCall());

        // These setters are forwarded to the service, which stores them; the calling contact's int
        // 1 reaches the service as the string "1".
        call.setRegisterStatus(true);
        call.setPocContactName("Team A");
        call.setPocCallingContact("Ann", "Team A", 1);
        assertTrue(service.registered);
        assertEquals("Team A", service.pocContactName);
        assertEquals(Arrays.asList("Ann", "Team A", "1"), Arrays.asList(service.pocCallingContact));
    }

    @Test
    public void takesAndGivesBackThePttKey() throws Exception {
        CallManager call = connect();
        // interceptPtt and cancelInterceptPtt set and clear the service's flag directly.
        call.interceptPtt();
        assertTrue(service.pttIntercepted);
        call.cancelInterceptPtt();
        assertFalse(service.pttIntercepted);
    }

    @Test
    public void newerListenerPathDeliversKeysAndCalls() throws Exception {
        CallManager call = connect();
        events.clear();
        // One PTT press reaches both the phone-state listener and the physical PTT listener, in
        // that order.
        service.ptt(true);
        TestRadio.expect(events, "ptt true", "physical true");
        for (int operation = 0; operation <= 3; operation++) {
            // Operations 0 to 3 produce five events between them, so one of these operations
            // reports two.
            service.topKey(operation);
        }
        TestRadio.expect(events, "short", "top false", "top true", "long", "top false");
        service.channelKey(true);
        service.rssi(-70);
        service.incomingCall();
        service.callEnd();
        // incomingCall and callEnd yield three events, with hangUp between incoming and end.
        TestRadio.expect(events, "channel true", "rssi -70", "incoming", "hangUp", "end");

        // Once the listener is removed, a later incoming call records nothing.
        call.removeEvdenorPhoneStateListener(phone);
        service.incomingCall();
        TestRadio.expect(events);
    }

    @Test
    public void olderListenerPathDeliversBinderEvents() throws Exception {
        service.olderService = true;
        connect();
        events.clear();
        // The older service holds the registration in its second listener list instead of the
        // first.
        assertEquals(1, service.hytListeners.size());
        service.physicalPtt(true);
        service.rssi(-80);
        service.incomingCall();
        service.voipCallSetup("100");
        service.voipDefaultContact("200");
        // On this path the binder carries physical PTT, RSSI, calls, call setup and default
        // contact, each mapped to its own callback.
        TestRadio.expect(events, "physical true", "rssi -80", "incoming", "hangUp", "setup 100", "default 200");
    }

    @Test
    public void olderListenerPathWatchesSettingsThenDropsBinderDuplicates() throws Exception {
        service.olderService = true;
        connect();
        events.clear();
        putSetting("ptt_status", 1);
        putSetting("ptt_status", -1);
        // Writing -1 a second time adds no second "ptt false": only the change from 1 to -1 is
        // reported.
        putSetting("ptt_status", -1);
        TestRadio.expect(events, "ptt true", "ptt false");
        for (int operation = 0; operation <= 2; operation++) {
            service.topKey(operation);
            TestRadio.idle();
        }
        // The top-key binder operations and the top_status write together give the same five
        // events the newer path gives.
        putSetting("top_status", 9);
        TestRadio.expect(events, "short", "top false", "top true", "long", "top false");
        putSetting("phone_status_incall", 2);
        service.callEnd();
        TestRadio.idle();
        putSetting("HYT_CALL_SEVICE_onNBRssiChange", -90);
        service.channelKey(true);
        service.channelKey(false);
        // The incall setting plus callEnd give incoming, hangUp and end; the RSSI setting arrives
        // as -90; channel keys still come through the binder.
        TestRadio.expect(events, "incoming", "hangUp", "end", "rssi -90", "channel true", "channel false");

        // Now that settings are watched, binder reports of PTT, RSSI and incoming calls produce
        // nothing; only call setup still comes through.
        service.physicalPtt(true);
        service.rssi(-60);
        service.incomingCall();
        service.voipCallSetup("300");
        TestRadio.expect(events, "setup 300");
    }

    @Test
    public void nbRssiIsMinusOneBeforeConnecting() throws Exception {
        service.nbRssi = -50;
        // A null connect listener is accepted. Until the looper runs the bind, getNBRssi answers
        // -1; afterwards it returns the service's -50.
        CallManager call = SDKManager.getCommonManager(TestRadio.context()).getCallManager(null);
        assertEquals(-1, call.getNBRssi());
        TestRadio.idle();
        assertEquals(-50, call.getNBRssi());
    }

    @Test
    public void answersThePingWithAPong() throws Exception {
        service.olderService = true;
        connect();
        // The newest broadcast after connecting carries the id this manager will answer pings
        // with.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        String id = sent.get(sent.size() - 1).getStringExtra("PONG_USER_ID");

        // A ping broadcast must be answered by a pong whose PONG_ID equals that id.
        TestRadio.context().sendBroadcast(new Intent(HytCallApi.ACTION_THIRD_PARTY_PING));
        TestRadio.idle();
        Intent pong = sent.get(sent.size() - 1);
        assertEquals(HytCallApi.ACTION_THIRD_PARTY_PONG, pong.getAction());
        assertEquals(id, pong.getStringExtra("PONG_ID"));
    }
}
