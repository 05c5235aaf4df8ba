/*
 * Exercises the CommonManager's sub-managers against the shared DspManager. Each test sets fields
 * on the radio's proxies, calls the SDK, idles the main looper, and compares recorded strings or
 * the values the proxies stored. The radio outlives each test, so tests that null out one of its
 * managers restore it in a finally block, and added listeners are unregistered. Replies arrive as
 * broadcasts, so a repeated reply broadcast after unregistering, or after a reply was already
 * consumed, must reach no callback.
 */
package com.evdenor.api.base.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.dsp.bean.CInt4Pracel;
import android.dsp.proxy.CommonAccManager;
import android.dsp.proxy.CommonAccManagerListener;
import android.dsp.proxy.CommonManagerListener;
import android.dsp.proxy.DspManager;
import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;
import android.os.Looper;
import android.os.SystemProperties;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.evdenor.api.SDKManager;
import com.evdenor.api.TestRadio;
import com.evdenor.api.base.bean.CInt4PracelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonManagerTest {
    /**
     * The same DspManager every test sees, so values set here may still hold from earlier tests.
     */
    private final DspManager radio = TestRadio.dsp();
    private final List<String> got = new ArrayList<>();

    private CommonManager common() {
        return SDKManager.getCommonManager(TestRadio.context());
    }

    @Test
    public void repliesReachTheLatestListenerUntilUnregistered() throws Exception {
        LedVibrationManager leds = common().getLedVibrationManager();
        leds.controlLed(1, 2, 3, 4, 5, 6, result -> got.add("first " + result));
        // The second controlLed replaces the first listener: both LED replies are recorded as "led
        // 0", "first" never appears, and the radio keeps only the latest arguments.
        leds.controlLed(1, 1, 0, 0, 0, 0, result -> got.add("led " + result));
        leds.controlVibration(1, 2, 3, 4, 5, result -> got.add("vibration " + result));
        TestRadio.expect(got, "led 0", "led 0", "vibration 0");
        assertArrayEquals(new int[]{1, 1, 0, 0, 0, 0}, radio.commonManager.led);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, radio.commonManager.vibration);

        // After both unregisters, hand-sent reply broadcasts must reach neither listener.
        leds.unregisterControlLed();
        leds.unregisterControlVibration();
        TestRadio.broadcast(new Intent("com.evdenor.action.common_led_reply").putExtra("result", 0));
        TestRadio.broadcast(new Intent("com.evdenor.action.common_vibration_reply").putExtra("result", 0));
        TestRadio.expect(got);
    }

    @Test
    public void basicSettings() throws Exception {
        BasicSettingManager settings = common().getBasicSettingManager();
        radio.commonManager.radioInfo.put(3, "V2.1");
        // The reply carries result 0, the operate value 3, and the version stored for key 3.
        settings.getRadioInfomation(3, (result, operate, version) -> got.add(result + " " + operate + " " + version));
        TestRadio.expect(got, "0 3 V2.1");
        // A second reply broadcast reaches nothing, so the listener is dropped once it has
        // answered.
        TestRadio.broadcast(new Intent("com.evdenor.action.common_get_radio_info_reply").putExtra("result", 0));
        TestRadio.expect(got);
        // Both -1 and 13 are rejected with the parameter message before the null listener could
        // matter.
        for (int operate : new int[]{-1, 13}) {
            TestRadio.assertFails("getRadioInfomation operate invalid parameter!", () -> settings.getRadioInfomation(operate, null));
        }

        radio.commonManager.sceneMode = 2;
        radio.commonManager.radioAlias = "Unit 7";
        radio.commonManager.esn = new byte[]{9, 8};
        radio.dspType = 1;
        assertEquals(2, settings.getSceneMode());
        assertEquals("Unit 7", settings.getRadioAlias());
        assertEquals(1, settings.getDeviceType());
        assertArrayEquals(new byte[]{9, 8}, settings.getEsnNumber());

        // A value of 1 reads as enabled while 2 reads as disabled, so the check is not simply
        // non-zero.
        radio.commonManager.nbNetworkEnable = 1;
        assertTrue(settings.getNBNetworkEnable());
        radio.commonManager.nbNetworkEnable = 2;
        assertFalse(settings.getNBNetworkEnable());

        // The six arguments reach the radio in the same order, strings included.
        settings.sendWBCallStatus(1, 2, 0, 1, "100", "200");
        assertEquals(Arrays.asList(1, 2, 0, 1, "100", "200"), radio.commonManager.wbCallStatus);

        // getDeviceSN reads the system property set here.
        SystemProperties.set("persist.evdenor.serialno", "SN-0042");
        assertEquals("SN-0042", settings.getDeviceSN());
    }

    @Test
    public void imeiNeedsReadPhoneState() throws Exception {
        BasicSettingManager settings = common().getBasicSettingManager();
        shadowOf(TestRadio.context().getSystemService(TelephonyManager.class)).setImei("356938035643809");
        // With the permission denied getDeviceImei returns null; once it is granted, the IMEI set
        // on TelephonyManager comes back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertNull(settings.getDeviceImei());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("356938035643809", settings.getDeviceImei());
    }

    @Test
    public void frequencyFollowsTheRadioMode() throws Exception {
        RadioManager radioManager = common().getRadioManager();
        RcdbDigitalChParam digital = new RcdbDigitalChParam();
        digital.TXFrequency = 400125000;
        digital.RXFrequency = 410125000;
        RcdbAnalogChParam analog = new RcdbAnalogChParam();
        analog.TXFrequency = 150000000L;
        analog.RXFrequency = 155000000L;
        radio.dmrConventionalManager.digitalChannels.put(4, digital);
        radio.dmrConventionalManager.analogChannels.put(5, analog);
        // In this mode, channel type 0 picks the digital parameters of the current channel index,
        // and the map values are ints.
        radio.dspType = 0;
        radio.dmrManager.currentMode = 0;
        radio.dmrManager.channelManager.current.channelIndex = 4;
        radio.dmrManager.channelManager.current.channelType = 0;
        Map digitalFrequency = radioManager.getFrequency();
        assertEquals(400125000, digitalFrequency.get("tXFrequency"));
        assertEquals(410125000, digitalFrequency.get("rXFrequency"));

        radio.dmrManager.channelManager.current.channelIndex = 5;
        // Channel type 1 picks the analog parameters instead, and the values come back as longs,
        // so the map's value types depend on the channel type.
        radio.dmrManager.channelManager.current.channelType = 1;
        Map analogFrequency = radioManager.getFrequency();
        assertEquals(150000000L, analogFrequency.get("tXFrequency"));
        assertEquals(155000000L, analogFrequency.get("rXFrequency"));

        // Mode 1 gives no frequency. A second call must not leave an extra listener on the radio's
        // register manager, so the count before and after is compared.
        radio.dmrManager.currentMode = 1;
        assertNull(radioManager.getFrequency());
        int listeners = radio.dmrManager.registerManager.listeners.size();
        assertNull(radioManager.getFrequency());
        assertEquals(listeners, radio.dmrManager.registerManager.listeners.size());

        radio.dspType = 1;
        // With the other DSP type and net mode 1, the answer is a single "frequency" entry taken
        // from the default DMO group; net mode 0 gives null.
        radio.tetraManager.configurationManager.netMode = 1;
        TestRadio.defaultDmoGroup(0, 31, 380012500);
        assertEquals(Collections.singletonMap("frequency", 380012500), radioManager.getFrequency());

        radio.tetraManager.configurationManager.netMode = 0;
        assertNull(radioManager.getFrequency());
    }

    @Test
    public void disableStatusAndRssi() throws Exception {
        RadioManager radioManager = common().getRadioManager();
        radio.commonManager.disableStatus = 1;
        // The radio's status 1 arrives with result 0; a later reply broadcast reaches nothing.
        radioManager.queryDisableStatus((result, status) -> got.add(result + " " + status));
        TestRadio.expect(got, "0 1");
        TestRadio.broadcast(new Intent("com.evdenor.action.common_disable_status_reply"));
        TestRadio.expect(got);

        radio.commonManager.rssi.put(2, -85);
        assertEquals(-85, radioManager.getRssiValue(2));
        RadioCommonListener rssi = (type, value) -> got.add(type + " " + value);
        radioManager.registerRadioManagerListener(rssi);
        // Registering null is tolerated, and the RSSI below is still recorded exactly once.
        radioManager.registerRadioManagerListener(null);
        // Iterates a copy, so a listener that registers or unregisters during delivery cannot
        // disturb the loop.
        for (CommonManagerListener listener : new ArrayList<>(radio.commonManager.listeners)) {
            listener.onRssiValue(2, -70);
        }
        TestRadio.expect(got, "2 -70");
        radioManager.unRegisterRadioManagerListener(rssi);
    }

    @Test
    public void batteryLevelFromTheStickyBroadcast() throws Exception {
        // A sticky battery broadcast is what getBatteryLife reads the level 57 from.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        common().getBatteryManager().getBatteryLife(level -> got.add("level " + level));
        TestRadio.expect(got, "level 57");
    }

    @Test
    public void sideKeysUntilUnregistered() throws Exception {
        SideKeyManager keys = common().getProgramKeyManager();
        SideKeyListener listener = (keyCode, keyStatus) -> got.add(keyCode + " " + keyStatus);
        keys.registerKeyListener(listener);
        for (CommonManagerListener radioListener : new ArrayList<>(radio.commonManager.listeners)) {
            radioListener.unsolKeyStatus(260, 1);
        }
        TestRadio.expect(got, "260 1");
        // After unregistering, the same key event records nothing.
        keys.unregisterKeyListener(listener);
        for (CommonManagerListener radioListener : new ArrayList<>(radio.commonManager.listeners)) {
            radioListener.unsolKeyStatus(260, 0);
        }
        TestRadio.expect(got);
    }

    @Test
    public void handsOutTheRadiosBluetoothManager() throws Exception {
        // The radio's Bluetooth manager is handed out as the same instance, not wrapped.
        assertSame(radio.blueToothManager, common().getBlueToothManager());
    }

    @Test
    public void accessories() throws Exception {
        AccessoryManager accessories = common().getAccessoryManager();
        // Only the first dataLen bytes reach the radio: with length 2, the array {7, 8, 9} arrives
        // as {7, 8}.
        accessories.accTransparentDataWithAP(3, 2, new byte[]{7, 8, 9});
        assertEquals(3, radio.commonAccManager.lastAccType);
        assertArrayEquals(new byte[]{7, 8}, radio.commonAccManager.lastData);

        CommonAccManagerListener probe = new CommonAccManagerListener() {
            @Override
            public void getCurrentAccTypeAck(int result, CInt4Pracel info) {
                got.add("asked");
            }
        };
        radio.commonAccManager.registerListener(probe);
        // With no SDK listener registered, getCurrentAccType must not reach the radio, so the
        // probe records nothing.
        accessories.getCurrentAccType();
        TestRadio.expect(got);

        AccessoryListener listener = new AccessoryListener() {
            public void getCurrentAccTypeAck(int result, CInt4PracelBean info) {
                got.add("type " + result + " " + info);
            }

            public void unsolAccState(CInt4PracelBean info) {
                got.add("state " + info);
            }

            public void HRCPP_NB_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] data) {
                got.add("nb " + accType + " " + dataLen + " " + Arrays.toString(data));
            }
        };
        radio.commonAccManager.currentAccType.mInt1 = 4;
        radio.commonAccManager.currentAccType.mInt4 = 1;
        // Registered with the main looper, so the callbacks are posted there and appear after
        // idling.
        accessories.registerListener(listener, Looper.getMainLooper());
        accessories.getCurrentAccType();
        CInt4Pracel state = new CInt4Pracel();
        state.mInt2 = 6;
        // Radio events arrive as CInt4PracelBean with the same four fields, as the printed strings
        // show.
        radio.commonAccManager.listeners.deliver(l -> l.unsolAccState(state));
        radio.commonAccManager.listeners.deliver(l -> l.HRCPP_NB_ACC_TransparentDataWithAP(2, 1, new byte[]{5}));
        TestRadio.expect(got, "asked", "type 0 CInt4Pracel [mInt1=4, mInt2=0, mInt3=0, mInt4=1]",
                "state CInt4Pracel [mInt1=0, mInt2=6, mInt3=0, mInt4=0]", "nb 2 1 [5]");

        accessories.unregisterListener(listener);
        // Re-registering without a looper still delivers, and each event appears once, so the
        // earlier unregister left no duplicate.
        accessories.registerListener(listener);
        accessories.getCurrentAccType();
        TestRadio.expect(got, "asked", "type 0 CInt4Pracel [mInt1=4, mInt2=0, mInt3=0, mInt4=1]");
        accessories.unregisterListener(listener);
        // Removes the probe so later tests start from a clean listener list on the shared radio.
        radio.commonAccManager.unregisterListener(probe);
    }

    @Test
    public void sendingFailsWithoutTheRadiosAccessoryManager() throws Exception {
        CommonAccManager accManager = radio.commonAccManager;
        // The shared radio is restored in finally even when the assertion fails.
        radio.commonAccManager = null;
        try {
            TestRadio.assertFails("CommonAccManager instance is null.",
                    () -> new AccessoryManagerImpl(TestRadio.context()).accTransparentDataWithAP(1, 0, new byte[0]));
        } finally {
            radio.commonAccManager = accManager;
        }
    }

    @Test
    public void keysFromTheSecurityModule() throws Exception {
        radio.securityManager.keys.put(2, new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, common().getSecurityManager().getDecryptedKeyByType(2));
    }

    @Test
    public void tfCardReplyUntilUnregistered() throws Exception {
        TFCardManager card = common().getTFCardManager();
        TFCardListener listener = data -> got.add(Arrays.toString(data));
        card.registerListener(listener);
        card.sendDatatoTFCard(new byte[]{4, 2});
        // The reply recorded here equals the bytes that were sent.
        TestRadio.expect(got, "[4, 2]");
        card.unregisterListener(listener);
        card.sendDatatoTFCard(new byte[]{1});
        TestRadio.expect(got);
    }

    @Test
    public void failsWithoutTheCommonManager() throws Exception {
        android.dsp.proxy.CommonManager commonManager = radio.commonManager;
        radio.commonManager = null;
        try {
            // Built directly after the field is cleared, rather than taken from the shared
            // CommonManager; sending and registering each fail with their own message.
            TFCardManager card = new TFCardManagerImpl(TestRadio.context());
            TestRadio.assertFails("mCommonManager instance is null.", () -> card.sendDatatoTFCard(new byte[]{1}));
            TestRadio.assertFails("register TFCard Listener, ", () -> card.registerListener(data -> { }));
        } finally {
            radio.commonManager = commonManager;
        }
    }

    @Test
    public void subscriptionChangesAfterRegistering() throws Exception {
        McpttManager mcptt = common().getMcpttManager();
        SubscriptionManager subscriptions = TestRadio.context().getSystemService(SubscriptionManager.class);
        // Settles the subscription list and runs the looper before registering, so the one
        // "changed" expected below comes only from the update after registerListener.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.emptyList());
        TestRadio.idle();
        mcptt.registerListener(() -> got.add("changed"));
        shadowOf(subscriptions).setActiveSubscriptionInfoList(new ArrayList<>());
        TestRadio.expect(got, "changed");
    }
}
