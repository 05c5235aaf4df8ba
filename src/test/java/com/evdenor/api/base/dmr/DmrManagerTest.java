/*
 * Exercises the DMR facade from SDKManager.getDmrManager against the fake DspManager supplied by
 * TestRadio. Each test seeds fields on radio.dmrManager, calls one sub-manager (common, contact,
 * roam, registration, SMS or channel) and checks two things: what the fake recorded, and what came
 * back through listeners, broadcasts or pending intents. Radio events are simulated by calling the
 * methods of the adapters the SDK placed in the fake's listener lists, so a sub-manager must
 * register first. Every callback appends one formatted string to the shared got list.
 * TestRadio.expect then checks those strings in order, and an expect call with no strings asserts
 * that nothing new arrived.
 */
package com.evdenor.api.base.dmr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.dsp.bean.CInt5Pracel;
import android.dsp.dmr.bean.DSDmrCChannelInfo;
import android.dsp.dmr.bean.DSDmrCReceiveMessage;
import android.dsp.dmr.bean.DSDmrTMsgReport;
import android.dsp.dmrT.bean.DSDmrTReceiveMessage;
import android.dsp.dmrT.bean.DmrTSubGroupContactInfo;
import android.dsp.proxy.DmrCChannelManager;
import android.dsp.proxy.DmrSMSManager;
import android.dsp.proxy.DmrSMSManagerListener;
import android.dsp.proxy.DspManager;
import android.os.Bundle;

import com.evdenor.api.SDKManager;
import com.evdenor.api.TestRadio;
import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;
import com.evdenor.api.base.bean.DSDmrShortData;
import com.evdenor.api.base.bean.DmrTSubGroupContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DmrManagerTest {
    /**
     * Shared fake radio. Fields written here are what the SDK managers read back, and the fake's
     * last-call fields show what they sent.
     */
    private final DspManager radio = TestRadio.dsp();
    /**
     * Ordered log of callback output. Each event is formatted into a single string so sequences of
     * events can be compared in one expect call.
     */
    private final List<String> got = new ArrayList<>();

    private DmrManager dmr() {
        return SDKManager.getDmrManager(TestRadio.context());
    }

    /**
     * Builds a radio-side channel bean holding only the three fields that ChannelCManager reports
     * back in its toString and zone-channel info.
     */
    private static DSDmrCChannelInfo channel(String alias, int index, int type) {
        DSDmrCChannelInfo info = new DSDmrCChannelInfo();
        info.channelAlias = alias;
        info.channelIndex = index;
        info.channelType = type;
        return info;
    }

    private static DmrTSubGroupContactInfo contact(int subGroup, int index, int id) {
        DmrTSubGroupContactInfo info = new DmrTSubGroupContactInfo();
        info.subGroupIndex = subGroup;
        info.contactIndex = index;
        info.contactId = id;
        // contacttype is always 1, which is why the expected contact text carries 1 as its fourth
        // field.
        info.contacttype = 1;
        // Aliases are built from the indexes, so a returned contact shows which fake entry it came
        // from: contact(0, 4, 104) carries "Group 0" and "Contact 4".
        info.subGroupAlias = "Group " + subGroup;
        info.contactAlias = "Contact " + index;
        return info;
    }

    /**
     * Joins all six contact fields so that two contacts can be compared as one string.
     */
    private static String text(DmrTSubGroupContact c) {
        return c.subGroupIndex + " " + c.contactIndex + " " + c.contactId + " " + c.contacttype + " " + c.subGroupAlias + " " + c.contactAlias;
    }

    @Test
    public void powerLevelAndMode() throws Exception {
        DmrCommonManager common = dmr().getDmrCommonManager();
        // dspType 0 lets the DMR calls run. Setting it to 1 further down makes getDmrPowerLevel
        // fail because the DSP is no longer DMR.
        radio.dspType = 0;
        // The callback receives result 0 and the requested level 3 at once, and the fake keeps the
        // level for the getter that follows.
        common.setDmrPowerLevel(3, (result, level) -> got.add(result + " " + level));
        TestRadio.expect(got, "0 3");
        assertEquals(3, common.getDmrPowerLevel());
        // A reply broadcast arriving after the callback has already answered must not invoke the
        // callback again, which the empty expect confirms.
        TestRadio.broadcast(new Intent(DmrCommonManager.ACTION_SET_DMR_POWER_LEVEL_REPLY).putExtra("result", 0));
        TestRadio.expect(got);

        radio.dmrManager.currentMode = 2;
        assertEquals(2, common.getCurrentMode());
        radio.dspType = 1;
        TestRadio.assertFails("getDmrPowerLevel exception, DSP is not DMR", common::getDmrPowerLevel);
    }

    @Test
    public void contactsAreOneBased() throws Exception {
        ContactTManager contacts = dmr().getContactTManager();
        // Two subgroups, but only subgroup 0 holds contacts: five of them, at 0-based indexes 0 to
        // 4 with ids 100 to 104.
        radio.dmrManager.contactManager.subGroups.clear();
        radio.dmrManager.contactManager.subGroups.addAll(Arrays.asList("Group 0", "Group 1"));
        radio.dmrManager.contactManager.contacts.put(0, Arrays.asList(contact(0, 0, 100), contact(0, 1, 101),
                contact(0, 2, 102), contact(0, 3, 103), contact(0, 4, 104)));
        // The SDK takes and returns 1-based numbers. (1, 5) reads fake subgroup 0 at contact index
        // 4, giving "1 5 104 1 Group 0 Contact 4".
        assertEquals("1 5 104 1 Group 0 Contact 4", text(contacts.getDmrTSubgroupContactInfo(1, 5)));
        assertEquals(5, contacts.getDmrTContactSizeOfSubGroup(1));
        // The bounds errors quote the real sizes. Subgroup 3 exceeds the two subgroups, contacts 6
        // and 0 lie outside 1..5, and subgroup 0 is refused because numbering starts at 1.
        TestRadio.assertFails("subGroupListSize = 2", () -> contacts.getDmrTSubgroupContactInfo(3, 1));
        TestRadio.assertFails("subGroupContactListSize = 5", () -> contacts.getDmrTSubgroupContactInfo(1, 6));
        TestRadio.assertFails("subGroupContactListSize = 5", () -> contacts.getDmrTSubgroupContactInfo(1, 0));
        TestRadio.assertFails("subGroupListSize = 2", () -> contacts.getDmrTContactSizeOfSubGroup(0));

        // The fake stores the current contact 0-based. The round trip checks that
        // getDmrTCurrentContact reports the same 1-based numbers that getDmrTSubgroupContactInfo
        // accepts.
        radio.dmrManager.contactManager.currentContact = contact(0, 0, 100);
        DmrTSubGroupContact current = contacts.getDmrTCurrentContact();
        assertEquals(text(current), text(contacts.getDmrTSubgroupContactInfo(current.subGroupIndex, current.contactIndex)));
    }

    @Test
    public void currentContactBroadcastUntilUnregistered() throws Exception {
        ContactTManager contacts = dmr().getContactTManager();
        contacts.registerDmrTCurrentContactListener(current -> got.add(current.subGroupIndex + " "
                + current.contactIndex + " " + current.subGroupAlias + " " + current.contactAlias));
        TestRadio.broadcast(new Intent(ContactTManager.ACTION_DMR_T_CURRENT_CONTACT).putExtra(ContactTManager.SUB_GROUP_INDEX, 2)
                .putExtra(ContactTManager.CONTACT_INDEX, 3).putExtra(ContactTManager.SUB_GROUP_ALIAS, "Fire")
                .putExtra(ContactTManager.CONTACT_ALIAS, "Chief"));
        // A broadcast without extras reaches the listener as indexes -1 and null aliases.
        TestRadio.broadcast(new Intent(ContactTManager.ACTION_DMR_T_CURRENT_CONTACT));
        TestRadio.expect(got, "2 3 Fire Chief", "-1 -1 null null");
        contacts.unRegisterDmrTCurrentContactListener();
        // Once unregistered, the broadcast receiver no longer forwards anything, so the log stays
        // empty.
        TestRadio.broadcast(new Intent(ContactTManager.ACTION_DMR_T_CURRENT_CONTACT));
        TestRadio.expect(got);
    }

    @Test
    public void roamAndScanSwitchEvents() throws Exception {
        RoamCManager roam = dmr().getRoamCManager();
        DmrCRoamScanListener listener = new DmrCRoamScanListener() {
            public void unsolDmrCScanSwitch(int status) {
                got.add("scan " + status);
            }

            public void unsolDmrCRoamSwitch(int status) {
                got.add("roam " + status);
            }
        };
        // A null listener is accepted without throwing.
        roam.registerListener(null);
        roam.registerListener(listener);
        // Calling the adapter the SDK registered on the fake stands in for the radio raising scan
        // and roam events.
        for (android.dsp.proxy.DmrCRoamScanListener radioListener : radio.dmrManager.roamScanManager.listeners) {
            radioListener.unsolDmrCScanSwitch(1);
            radioListener.unsolDmrCRoamSwitch(0);
        }
        TestRadio.expect(got, "scan 1", "roam 0");
        roam.unregisterListener(listener);
        // Unregistering the only listener also removes the SDK's adapter from the fake.
        assertTrue(radio.dmrManager.roamScanManager.listeners.isEmpty());
    }

    @Test
    public void registrationCommandsAndAcks() throws Exception {
        RegistrationTManager registration = dmr().getRegistrationTManager();
        DmrTRegisterManagerListener listener = new DmrTRegisterManagerListener() {
            public void sendDmrTRegisterStatusQueryAck(int result, int state) { got.add("status " + result + " " + state); }
            public void setSwitchControlChannelInfomationAck(Bundle request, int result) {
                got.add("control " + request.getInt("waycode") + " " + request.getInt("sitecode") + " " + result);
            }
            public void setHandoverSwitchAck(Bundle request, int result) { got.add("handover " + request.getInt("handover") + " " + result); }
            public void getSingleStationStatusAck(int result, int state) { got.add("single " + state); }
            public void getRoamStatusAck(int result, int state) { got.add("roam " + result + " " + state); }
            public void unsolHandoverSwitch(int state) { got.add("unsol handover " + state); }
            public void unsolRegisterStatus(int state, int channelNumber) { got.add("unsol status " + state + " " + channelNumber); }
            public void unsolRoamStatus(int state) { got.add("unsol roam " + state); }
            public void unsolSingleStationStatus(int state) { got.add("unsol single " + state); }
        };
        registration.registerListener(listener);
        // Preset statuses that the acks report back: registerStatus 2 becomes "status 0 2",
        // roamStatus 1 becomes "roam 0 1", and singleStationStatus 4 is read synchronously further
        // down.
        radio.dmrManager.registerManager.registerStatus = 2;
        radio.dmrManager.registerManager.roamStatus = 1;
        radio.dmrManager.registerManager.singleStationStatus = 4;
        // Each command answers through the listener in call order. The request Bundle handed to
        // the control-channel and handover acks carries the arguments: waycode 2 and sitecode 7,
        // then handover 1.
        registration.sendDmrTRegisterStatusQuery(1);
        registration.setDmrTSwitchControlChannel(2, 7);
        registration.setDmrTHandoverSwitch(1);
        registration.getRoamStatus();
        for (android.dsp.proxy.DmrTRegisterManagerListener radioListener : radio.dmrManager.registerManager.listeners) {
            radioListener.unsolRegisterStatus(1, 12);
        }
        TestRadio.expect(got, "status 0 2", "control 2 7 0", "handover 1 0", "roam 0 1", "unsol status 1 12");
        // setDmrTHandoverSwitch also leaves its value on the fake, not only in the ack.
        assertEquals(1, radio.dmrManager.registerManager.handover);
        assertEquals(4, registration.getDmrTSingleStationStatus());

        registration.unregisterListener(listener);
        // After unregistering, getRoamStatus still runs, but its ack reaches no listener.
        registration.getRoamStatus();
        TestRadio.expect(got);
    }

    @Test
    public void dmrCMessagesAndReports() throws Exception {
        SmsCManager sms = dmr().getSmsCManager();
        DmrSMSManager radioSms = radio.dmrManager.smsManager;
        // Target ids arrive as decimal strings. "2001" reaches the fake as the int 2001, while
        // "20x1" cannot be parsed and surfaces as an SDKException.
        sms.sendDmrCMessage(1, 0, "2001", "hi", result -> got.add("sent " + result));
        TestRadio.expect(got, "sent 0");
        assertEquals(2001, radioSms.lastTargetID);
        TestRadio.assertFails("SDKException, sendDmrCMessage: ", () -> sms.sendDmrCMessage(2, 0, "20x1", "hi", null));

        // Registers pending intents with the fake under integer keys. Here 6 carries the send
        // report and 1 the received message.
        sms.registerDmrCMessagePendingIntent();
        CInt5Pracel report = new CInt5Pracel();
        report.mInt1 = 1;
        report.mInt5 = 5;
        // The report is fired through the stored pending intent under the given action and extra,
        // then read back by getDmrCSendReport. Its toString shows that the unset fields stay 0.
        assertEquals("CInt5Pracel [mInt1=1, mInt2=0, mInt3=0, mInt4=0, mInt5=5]", sms.getDmrCSendReport(
                TestRadio.fire(radioSms.pendingIntents.get(6), SmsCManager.ACTION_DMR_C_SEND_REPORT, SmsCManager.DMR_C_SEND_REPORT, report)).toString());
        DSDmrCReceiveMessage message = new DSDmrCReceiveMessage();
        message.sourceID = 2002;
        message.hour = 10;
        message.minute = 20;
        message.second = 30;
        message.ChannelType = 1;
        message.msg = "copy";
        // Only the fields set above differ from the defaults in the read-back message, which shows
        // every field is carried through.
        assertEquals("DSDmrCReceiveMessage [serialNum=0, callType=0, sourceID=2002, targetID=0, year=0, month=0, day=0,"
                        + " hour=10, minute=20, second=30, ChannelType=1, msg=copy]",
                sms.getDmrCReceiveMsg(TestRadio.fire(radioSms.pendingIntents.get(1), SmsCManager.ACTION_DMR_C_REV_MESSAGE,
                        SmsCManager.DMR_C_REV_MESSAGE, message)).toString());
    }

    /**
     * Radio-side short data with a single payload byte 3, which the receive callback prints as
     * ShortData[0].
     */
    private static android.dsp.dmr.bean.DSDmrShortData radioShortData(int srcId) {
        android.dsp.dmr.bean.DSDmrShortData data = new android.dsp.dmr.bean.DSDmrShortData();
        data.SrcID = srcId;
        data.ShortData = new byte[]{3};
        return data;
    }

    @Test
    public void dmrCShortData() throws Exception {
        SmsCManager sms = dmr().getSmsCManager();
        SmsCListener.ShortDataListener listener = new SmsCListener.ShortDataListener() {
            public void sendDmrCShortDataReply(int result) { got.add("reply " + result); }
            public void sendDmrCShortDataResult(DSDmrShortData result) { got.add("result " + result.Result); }
            public void receiveDmrCShortData(DSDmrShortData result) { got.add("received " + result.SrcID + " " + result.ShortData[0]); }
        };
        sms.registerDmrCShortDataListener(listener);
        // Constructor arguments map in order to Result, CallType, RequestID, DestID, SrcID,
        // GroupID, DataLen, ShortData, TargetID and SourceID, as the read-back from the fake below
        // shows.
        DSDmrShortData data = new DSDmrShortData(0, 1, 2, 3, 4, 5, 2, new byte[]{6, 7}, 8, 9);
        sms.sendDmrCShortData(data);
        android.dsp.dmr.bean.DSDmrShortData sent = radio.dmrManager.smsManager.lastShortData;
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 2, 8, 9}, new int[]{sent.Result, sent.CallType, sent.RequestID,
                sent.DestID, sent.SrcID, sent.GroupID, sent.DataLen, sent.TargetID, sent.SourceID});
        assertArrayEquals(new byte[]{6, 7}, sent.ShortData);
        // Result 1 lets the send-result callback be told apart from the reply, which reports 0.
        android.dsp.dmr.bean.DSDmrShortData result = radioShortData(0);
        result.Result = 1;
        for (DmrSMSManagerListener radioListener : radio.dmrManager.smsManager.listeners) {
            radioListener.unsolDmrCSendShortDataResult(result);
            radioListener.unsolDmrCReceivedShortData(radioShortData(3001));
        }
        // "reply 0" comes first because the loop raises only result and receive events, so the
        // reply must have been recorded by the sendDmrCShortData call.
        TestRadio.expect(got, "reply 0", "result 1", "received 3001 3");
        sms.unRegisterDmrCShortDataListener(listener);
    }

    @Test
    public void dmrTMessagesShortDataAndReports() throws Exception {
        SmsTManager sms = dmr().getSmsTManager();
        DmrSMSManager radioSms = radio.dmrManager.smsManager;
        // The target "4001" is parsed to 4001. An empty target string fails the same way an
        // unparsable one does.
        sms.sendDmrTMessage(1, 0, "4001", 0, "hello", result -> got.add("sent " + result));
        TestRadio.expect(got, "sent 0");
        assertEquals(4001, radioSms.lastTargetID);
        TestRadio.assertFails("SDKException, sendDmrTMessage: ", () -> sms.sendDmrTMessage(2, 0, "", 0, "x", null));

        // T-side pending intents use key 8 for the send report and key 2 for received messages.
        sms.registerDmrTMessagePendingIntent();
        DSDmrTMsgReport report = new DSDmrTMsgReport();
        report.Result = 1;
        report.SourceID = "4001";
        report.TargetID = "4002";
        report.MsgType = 2;
        assertEquals("DSDmrTMsgReport [Result=1, CallType=0, SourceID=4001, TargetID=4002, MsgType=2, Reserved=0]",
                sms.getDmrTSendReport(TestRadio.fire(radioSms.pendingIntents.get(8), SmsTManager.ACTION_DMR_T_SEND_REPORT,
                        SmsTManager.DMR_T_SEND_REPORT, report)).toString());
        DSDmrTReceiveMessage message = new DSDmrTReceiveMessage();
        message.sourceID = "4003";
        message.minute = 5;
        message.second = 6;
        message.dataLen = 3;
        message.message = "abc";
        // targetID prints null because that string field was never set on the fired message.
        assertEquals("DSDmrTReceiveMessage [callType=0, sourceID=4003, targetID=null, msgType=0, year=0, month=0, day=0,"
                        + " hour=0, minute=5, second=6, reserved=0, dataLen=3, message=abc]",
                sms.getDmrTReceiveMsg(TestRadio.fire(radioSms.pendingIntents.get(2), SmsTManager.ACTION_DMR_T_REV_MESSAGE,
                        SmsTManager.DMR_T_REV_MESSAGE, message)).toString());

        SmsTListener.ShortDataListener listener = new SmsTListener.ShortDataListener() {
            public void sendDmrTShortDataReply(int result) { got.add("reply " + result); }
            public void sendDmrTShortDataResult(DSDmrShortData result) { got.add("result " + result.TargetID); }
            public void receiveDmrTShortData(DSDmrShortData result) { got.add("received " + result.SrcID); }
        };
        sms.registerDmrTShortDataListener(listener);
        DSDmrShortData data = new DSDmrShortData();
        data.TargetID = 4005;
        data.ShortData = new byte[]{1};
        // The TargetID of 4005 reaches the fake's lastShortData. Feeding that object back as the
        // send result makes the result callback print 4005.
        sms.sendDmrTShortData(data);
        assertEquals(4005, radioSms.lastShortData.TargetID);
        for (DmrSMSManagerListener radioListener : radioSms.listeners) {
            radioListener.unsolDmrTSendShortDataResult(radioSms.lastShortData);
            radioListener.unsolDmrTReceivedShortData(radioShortData(4006));
        }
        TestRadio.expect(got, "reply 0", "result 4005", "received 4006");
        sms.unRegisterDmrTShortDataListener(listener);
    }

    @Test
    public void selectsAndReadsZoneChannel() throws Exception {
        DmrCChannelManager channelRadio = radio.dmrManager.channelManager;
        // Two zones, of which only the second (index 1, "South") has channels: S1 at index 7 with
        // type 0, and S2 at index 8 with type 1.
        channelRadio.zones.clear();
        channelRadio.zones.addAll(Arrays.asList("North", "South"));
        channelRadio.channels.clear();
        channelRadio.channels.put(1, Arrays.asList(channel("S1", 7, 0), channel("S2", 8, 1)));

        ChannelCManager channels = dmr().getChannelCManager();
        DmrCChannelManagerListener listener = new DmrCChannelManagerListener() {
            public void onUnsolCurrentZoneChannel(DSDmrCZoneChannelInfo info) { got.add("current " + info.zoneNum + " " + info.channelAlias); }
            public void onsetZoneChannelAck(int result) { got.add("ack " + result); }
        };
        channels.registerListener(listener);
        // Zone and channel numbers are 1-based. (2, 2) selects fake zone index 1 and its second
        // channel S2, and the fake acks with 0.
        channels.setDmrCZoneChannel(2, 2);
        for (android.dsp.proxy.DmrCChannelManagerListener radioListener : channelRadio.listeners) {
            // The fake's current selection is re-raised as an unsolicited event. It arrives as
            // zone 2 and S2, so the SDK reports the zone 1-based.
            radioListener.onUnsolCurrentZoneChannel(channelRadio.current);
        }
        TestRadio.expect(got, "ack 0", "current 2 S2");

        DSDmrCZoneChannelInfo current = channels.getCurrentZoneChannelInfo();
        // Expected order is zoneNum, channelNum, channelType, channelIndex, zoneAlias,
        // channelAlias, giving "2 2 1 8 South S2".
        assertEquals("2 2 1 8 South S2", current.zoneNum + " " + current.channelNum + " " + current.channelType + " "
                + current.channelIndex + " " + current.zoneAlias + " " + current.channelAlias);
        assertEquals("channelAlias: S1 channelIndex: 7 channelType: 0", channels.getDmrCZoneChannelInfo(2, 1).toString());
        assertEquals(2, channels.getDmrCChannelNumberofZone(2));
        // Zone 1 ("North") has no channel list, so its channel count is 0 rather than an error.
        assertEquals(0, channels.getDmrCChannelNumberofZone(1));
        channels.unregisterListener(listener);
    }

    @Test
    public void refusesZonesAndChannelsOutOfBounds() throws Exception {
        ChannelCManager channels = dmr().getChannelCManager();
        radio.dmrManager.channelManager.zones.clear();
        radio.dmrManager.channelManager.zones.addAll(Arrays.asList("North", "South"));
        radio.dmrManager.channelManager.channels.put(1, Arrays.asList(channel("S1", 7, 0), channel("S2", 8, 1)));
        // Zone 0 or 65 and channel 0 or 129 are refused as invalid parameters before any lookup,
        // for both setting and reading.
        for (int[] zoneChannel : new int[][]{{0, 1}, {65, 1}, {1, 0}, {1, 129}}) {
            TestRadio.assertFails("Invalid parameter", () -> channels.setDmrCZoneChannel(zoneChannel[0], zoneChannel[1]));
            TestRadio.assertFails("Invalid parameter", () -> channels.getDmrCZoneChannelInfo(zoneChannel[0], zoneChannel[1]));
        }
        TestRadio.assertFails("Invalid parameter", () -> channels.getDmrCChannelNumberofZone(65));
        // Numbers inside the accepted range but beyond the fake's lists fail with the actual list
        // sizes instead.
        TestRadio.assertFails("zoneNum is out of boundary! zoneSize=2", () -> channels.getDmrCZoneChannelInfo(3, 1));
        TestRadio.assertFails("channelNum is out of boundary! channelSize=2 in zone 2", () -> channels.getDmrCZoneChannelInfo(2, 3));
    }
}
