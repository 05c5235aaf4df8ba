/*
 * Exercises the TETRA facade from SDKManager.getTetraManager against the fake DspManager. It
 * covers registration queries, talk-group lists, SDS text and short data, configuration and PPP.
 * setUp puts every test in TETRA net mode 0 (called TMO by the error messages) with one current
 * MNI, so the TMO/DMO checks and the default MCC/MNC for short numbers start from a known state.
 * Radio events are raised by calling the SDK's adapters in the fake's listener lists; raise() does
 * this for SDS. Callbacks append strings to got, which TestRadio.expect checks in order. Tests
 * that switch netMode to 1 (DMO) do so mid-test, and setUp resets it.
 */
package com.evdenor.api.base.tetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.dsp.bean.CInt4Pracel;
import android.dsp.proxy.DspManager;
import android.dsp.proxy.TetraSDSManager;
import android.dsp.proxy.TetraSDSManagerListener;
import android.dsp.proxy.TetraTalkGroupManagerListener;
import android.dsp.tetra.bean.DsDFolderInfo;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DsTFolderInfo;
import android.dsp.tetra.bean.DsTGroupInfo;
import android.dsp.tetra.bean.DsTScanListInfo;
import android.dsp.tetra.bean.DsTetraMNI;
import android.dsp.tetra.bean.DsTetraPTsiType;
import android.dsp.tetra.bean.DuTetraDReceiveSDS;
import android.dsp.tetra.bean.DuTetraTReceiveSDS;
import android.dsp.tetra.bean.DuTetraTSendReport;
import android.dsp.tetra.bean.DuTetraTSiteC1;
import android.os.Bundle;
import android.os.Looper;

import com.evdenor.api.SDKManager;
import com.evdenor.api.TestRadio;
import com.evdenor.api.base.bean.DsTetraTReceivedShortData;
import com.evdenor.api.base.bean.TetraDReceiveShortMessage;
import com.evdenor.api.base.bean.TetraTShortData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TetraManagerTest {
    private final DspManager radio = TestRadio.dsp();
    /**
     * The fake SDS manager, whose last-call fields record what each SDS send passed down to the
     * radio.
     */
    private final TetraSDSManager radioSds = radio.tetraManager.sdsManager;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        radio.dspType = 1;
        radio.tetraManager.configurationManager.netMode = 0;
        // With MCC length 3 and MNC length 2, the digit counts 10 and 13 in the text-message test
        // split into MNC+SSI and MCC+MNC+SSI.
        radio.tetraManager.mccLength = 3;
        radio.tetraManager.mncLength = 2;
        DsTetraMNI mni = new DsTetraMNI();
        mni.MCC = 460;
        mni.MNC = 1;
        radio.tetraManager.registrationManager.mnis.clear();
        // The single MNI, selected as current, supplies MCC 460 and MNC 1 whenever a destination
        // number omits them.
        radio.tetraManager.registrationManager.mnis.add(mni);
        radio.tetraManager.registrationManager.currentMni = 0;
    }

    private TetraManager tetra() {
        return SDKManager.getTetraManager(TestRadio.context());
    }

    @Test
    public void registrationQueriesAreAcked() throws Exception {
        RegistrationManager registration = tetra().getRegistrationManager();
        TetraRegistrationManagerListener listener = new TetraRegistrationManagerListener() {
            public void getTetraTRegistrationStateAck(int status, int regState) { got.add("state " + status + " " + regState); }
            public void unsolTetraTMOMode(int mode) { got.add("unsol mode " + mode); }
            public void getTetraTQueryTMOModeAck(int status, int mode) { got.add("mode " + status + " " + mode); }
            public void getTetraQueryTSIAck(int status, com.evdenor.api.base.bean.DsTetraPTsiType[] tsi) {
                got.add("tsi " + status + " " + Arrays.toString(tsi));
            }
            public void setTetraMNIselectAck(Bundle request, int status) { got.add("mni " + request.getInt("index") + " " + status); }
        };
        DsTetraPTsiType tsi = new DsTetraPTsiType();
        tsi.type = 1;
        tsi.Mcc = 460;
        tsi.Mnc = 1;
        tsi.Ssi = 1234;
        // The TSI array is returned in the ack converted to the SDK's own bean, whose toString
        // appears in the expected "tsi" line.
        radio.tetraManager.registrationManager.tsi = new DsTetraPTsiType[]{tsi};
        radio.tetraManager.registrationManager.registrationState = 3;
        radio.tetraManager.registrationManager.tmoMode = 2;
        registration.registerListener(listener);
        // Queries return 0 at once and answer through the listener, in the same order as the
        // calls.
        assertEquals(0, registration.getTetraQueryTSI());
        assertEquals(0, registration.getTetraTRegistrationState());
        registration.setTetraMNIselect(0);
        assertEquals(0, registration.getTetraTQueryTMOMode());
        // Iterates over a copy so that a callback changing the listener list cannot disturb the
        // loop.
        for (android.dsp.proxy.TetraRegistrationManagerListener radioListener : new ArrayList<>(radio.tetraManager.registrationManager.listeners)) {
            radioListener.unsolTetraTMOMode(1);
        }
        TestRadio.expect(got, "tsi 0 [DsTetraPTsiType [type=1, Mcc=460, Mnc=1, Ssi=1234]]", "state 0 3", "mni 0 0", "mode 0 2", "unsol mode 1");
        registration.unregisterListener(listener);
    }

    @Test
    public void talkGroupsFromTheRadiosLists() throws Exception {
        GroupManager groups = tetra().getGroupManager();
        android.dsp.proxy.TetraTalkGroupManager lists = radio.tetraManager.talkGroupManager;
        lists.defaultGroup = new DsPDefaultGroupInfo();
        lists.dFolders.clear();
        // Folder 0 of the D list holds two groups. The T list has two folders but a group list
        // only for folder 0, and there is one scan list with one group.
        lists.dFolders.add(new DsDFolderInfo());
        List<DsDGroupInfo> dGroups = Arrays.asList(new DsDGroupInfo(), new DsDGroupInfo());
        lists.dGroups.put(0, dGroups);
        lists.tFolders.clear();
        lists.tFolders.addAll(Arrays.asList(new DsTFolderInfo(), new DsTFolderInfo()));
        List<DsTGroupInfo> tGroups = Arrays.asList(new DsTGroupInfo(), new DsTGroupInfo());
        lists.tGroups.clear();
        lists.tGroups.put(0, tGroups);
        lists.scanLists.clear();
        lists.scanLists.add(new DsTScanListInfo());
        List<DsTGroupInfo> scanGroups = Collections.singletonList(new DsTGroupInfo());
        lists.scanListGroups.put(0, scanGroups);

        // assertSame shows the manager hands back the fake's own objects and lists, not copies.
        assertSame(lists.defaultGroup, groups.getTetraPDefaultGroup());
        assertSame(lists.dFolders, groups.getTetraDReadFolders());
        assertSame(lists.dFolders.get(0), groups.getTetraDReadFolderInfo(0));
        assertSame(dGroups, groups.getTetraDReadFolderGroups(0));
        assertSame(dGroups.get(1), groups.getTetraDReadFolderGroupInfo(0, 1));
        assertSame(lists.tFolders.get(1), groups.getTetraTReadFolderInfo(1));
        // The first argument picks the source: 0 reads tFolders and tGroups, 1 reads scanLists and
        // scanListGroups, and other values fail as an invalid type.
        assertSame(tGroups.get(1), groups.getTetraTReadFolderGroupInfo(0, 0, 1));
        assertSame(scanGroups.get(0), groups.getTetraTReadFolderGroupInfo(1, 0, 0));
        assertSame(scanGroups, groups.getTetraTReadFolderGroups(1, 0));
        assertSame(lists.scanLists.get(0), groups.getTetraTReadScanInfo(0));
        // T folder 1 exists but has no group list, so the lookup yields null rather than failing.
        assertNull(groups.getTetraTReadFolderGroupInfo(0, 1, 5));

        TetraTalkGroupManagerListener listener = new TetraTalkGroupManagerListener();
        groups.registerListener(listener);
        assertTrue(lists.listeners.contains(listener));
        groups.unregisterListener(listener);
        assertTrue(lists.listeners.isEmpty());
    }

    @Test
    public void refusesIndexesOutOfTheLists() throws Exception {
        GroupManager groups = tetra().getGroupManager();
        android.dsp.proxy.TetraTalkGroupManager lists = radio.tetraManager.talkGroupManager;
        lists.dFolders.clear();
        lists.dFolders.add(new DsDFolderInfo());
        lists.dGroups.put(0, Arrays.asList(new DsDGroupInfo(), new DsDGroupInfo()));
        lists.tFolders.clear();
        lists.tFolders.add(new DsTFolderInfo());
        lists.tGroups.put(0, Collections.singletonList(new DsTGroupInfo()));
        lists.scanLists.clear();
        // Bounds errors quote the list sizes. Both -1 and one past the end are refused, and with
        // no scan lists the size reported is 0.
        TestRadio.assertFails("folderIndex out of bounds, size=1", () -> groups.getTetraDReadFolderInfo(1));
        TestRadio.assertFails("folderIndex out of bounds, folderSize=1", () -> groups.getTetraDReadFolderGroupInfo(-1, 0));
        TestRadio.assertFails("groupIndex out of bounds, groupSize=2", () -> groups.getTetraDReadFolderGroupInfo(0, 2));
        TestRadio.assertFails("folderIndex out of bounds, folderSize=1", () -> groups.getTetraTReadFolderGroups(0, 1));
        TestRadio.assertFails("groupIndex out of bounds, groupSize=1", () -> groups.getTetraTReadFolderGroupInfo(0, 0, 1));
        // Type 1 reads the scan lists, which are empty here, hence folderSize=0.
        TestRadio.assertFails("folderIndex out of bounds, folderSize=0", () -> groups.getTetraTReadFolderGroupInfo(1, 0, 0));
        TestRadio.assertFails("Invalid parameter of type.", () -> groups.getTetraTReadFolderGroupInfo(2, 0, 0));
        TestRadio.assertFails("Invalid parameter of type.", () -> groups.getTetraTReadFolderGroups(-1, 0));
        TestRadio.assertFails("folderIndex out of bounds, size=0", () -> groups.getTetraTReadScanInfo(0));
    }

    @Test
    public void sdsFormatSetThenGet() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        radioSds.sdsFormat = 0;
        // Answers "get 0 0" from the fake's format 0. setTetraPSDSFormat then stores 1, which the
        // next get reports.
        sds.getTetraPSDSFormat((status, format) -> got.add("get " + status + " " + format));
        sds.setTetraPSDSFormat(1, result -> got.add("set " + result));
        TestRadio.expect(got, "get 0 0", "set 0");
        assertEquals(1, radioSds.sdsFormat);
        // This second get registration replaces the first, since the reply broadcast below
        // produces a single "get 0 0" rather than two.
        sds.getTetraPSDSFormat((status, format) -> got.add("get " + status + " " + format));
        Intent reply = new Intent("com.evdenor.action.tetra_operate_format_sds_reply").putExtra("result", 0).putExtra("result_sol_data", 0);
        TestRadio.context().sendBroadcast(reply);
        TestRadio.expect(got, "get 0 1", "get 0 0");
        // Once unregistered, the same reply broadcast reaches no callback.
        sds.unregisterGetSDSFormat();
        TestRadio.context().sendBroadcast(reply);
        TestRadio.expect(got);
    }

    @Test
    public void textMessagesFollowTheNetModeAndSplitTheNumber() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        // In TMO (netMode 0) DMO messages are refused before anything is sent.
        TestRadio.assertFails("sendTetraDMessage: SDKException, Current net mode is TMO.", () -> sds.sendTetraDMessage(1, 0, 0, 0, 0, "1234", "x", null));
        sds.sendTetraTMessage(1, 0, 0, 0, 0, "1234", "one", result -> got.add("sent " + result));
        TestRadio.expect(got, "sent 0");
        // "1234" is a short number. MCC 460 and MNC 1 come from the current MNI, the SSI is the
        // number itself and calledIdType is 0.
        assertEquals("460 1 1234 0 one", radioSds.lastMcc + " " + radioSds.lastMnc + " " + radioSds.lastSsi + " "
                + radioSds.lastCalledIdType + " " + radioSds.lastText);
        sds.sendTetraTMessage(2, 0, 0, 0, 0, "0700001234", "two", null);
        // With an MNC length of 2, a 10-digit number splits as "07" and "00001234". That gives MNC
        // 7 and SSI 1234, keeps MCC 460 from the MNI and sets calledIdType 1.
        assertEquals("460 7 1234 1", radioSds.lastMcc + " " + radioSds.lastMnc + " " + radioSds.lastSsi + " " + radioSds.lastCalledIdType);
        sds.sendTetraTMessage(3, 0, 0, 0, 0, "2620300001234", "three", null);
        // A 13-digit number splits as MCC "262", MNC "03" and SSI "00001234", overriding both MNI
        // values. A 14-digit number is refused.
        assertEquals("262 3 1234 1", radioSds.lastMcc + " " + radioSds.lastMnc + " " + radioSds.lastSsi + " " + radioSds.lastCalledIdType);
        TestRadio.assertFails("sendTetraTMessage: SDKException, tetraDestLen invalid.", () -> sds.sendTetraTMessage(4, 0, 0, 0, 0, "26203000012345", "x", null));

        // Net mode 1 is DMO. TMO messages are now refused, and DMO messages take MCC and MNC from
        // the MNI and the number as SSI.
        radio.tetraManager.configurationManager.netMode = 1;
        TestRadio.assertFails("sendTetraTMessage: SDKException, Current net mode is DMO.", () -> sds.sendTetraTMessage(1, 0, 0, 0, 0, "1234", "x", null));
        sds.sendTetraDMessage(1, 0, 0, 0, 0, "5678", "dmo", result -> got.add("sent " + result));
        TestRadio.expect(got, "sent 0");
        assertEquals("460 1 5678 dmo", radioSds.lastMcc + " " + radioSds.lastMnc + " " + radioSds.lastSsi + " " + radioSds.lastText);
    }

    @Test
    public void messagePendingIntentsAndReaders() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        // TETRA pending intents use keys 6 and 8 for D and T send reports, and 1 and 2 for D and T
        // received SDS.
        sds.registerTetraMessagePendingIntent();
        CInt4Pracel dReport = new CInt4Pracel();
        dReport.mInt3 = 3;
        assertEquals("CInt4Pracel [mInt1=0, mInt2=0, mInt3=3, mInt4=0]", sds.getTetraDSendReport(TestRadio.fire(radioSds.pendingIntents.get(6),
                SDSManager.ACTION_TETRA_D_SEND_REPORT, SDSManager.TETRA_SEND_REPORT, dReport)).toString());
        DuTetraDReceiveSDS dMessage = new DuTetraDReceiveSDS();
        dMessage.issi_gssiCalling = 1234;
        dMessage.data = "dmo text";
        // The SDK returns its own bean types, converted from the radio's, so the test checks that
        // the set fields survive the conversion.
        com.evdenor.api.base.bean.DuTetraDReceiveSDS dRead = sds.getTetraDReceiveMsg(TestRadio.fire(radioSds.pendingIntents.get(1),
                SDSManager.ACTION_TETRA_D_REV_SDS, SDSManager.TETRA_REV_SDS, dMessage));
        assertEquals("1234 dmo text", dRead.issi_gssiCalling + " " + dRead.data);
        DuTetraTSendReport tReport = new DuTetraTSendReport();
        tReport.sdsReport = 1;
        tReport.sdsInstance = 2;
        tReport.localDeliverStatus = 3;
        com.evdenor.api.base.bean.DuTetraTSendReport tReportRead = sds.getTetraTSendReport(TestRadio.fire(radioSds.pendingIntents.get(8),
                SDSManager.ACTION_TETRA_T_SEND_REPORT, SDSManager.TETRA_SEND_REPORT, tReport));
        assertEquals("1 2 3", tReportRead.sdsReport + " " + tReportRead.sdsInstance + " " + tReportRead.localDeliverStatus);
        DuTetraTReceiveSDS tMessage = new DuTetraTReceiveSDS();
        tMessage.ssiCalling = 5678;
        tMessage.mccCalling = 460;
        tMessage.data = "tmo text";
        com.evdenor.api.base.bean.DuTetraTReceiveSDS tRead = sds.getTetraTReceiveMsg(TestRadio.fire(radioSds.pendingIntents.get(2),
                SDSManager.ACTION_TETRA_T_REV_SDS, SDSManager.TETRA_REV_SDS, tMessage));
        assertEquals("5678 460 tmo text", tRead.ssiCalling + " " + tRead.mccCalling + " " + tRead.data);
    }

    /**
     * Builds T short data with SSI 1234, subId 4 and a zero-filled payload of the given length.
     */
    private static TetraTShortData shortData(int calledIdType, int length) {
        TetraTShortData data = new TetraTShortData();
        data.setCalledIdType(calledIdType);
        data.setSsi(1234);
        data.setData(new byte[length]);
        data.setSubId(4);
        return data;
    }

    @Test
    public void tmoShortDataChecksAndConversion() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        // calledIdType 3 sends an ESN, and forward address type 3 sends a forward ESN. The fake
        // gets the ESN as ASCII bytes with NumOfCalledESN 4 (digits in "0123") and NumOfForwardESN
        // 2 (from "98"). Length and Data length are both 2 from the payload, and PID is 4,
        // matching the subId.
        TetraTShortData data = shortData(3, 2);
        data.setEsn("0123");
        data.setForwardAddressType(3);
        data.setForwardESN("98");
        sds.sendTetraTShortData(data);
        assertArrayEquals(new byte[]{'0', '1', '2', '3'}, radioSds.lastTShortData.ESN);
        assertEquals("4 3 2 2 2 4", radioSds.lastTShortData.NumOfCalledESN + " " + radioSds.lastTShortData.CalledIdType + " "
                + radioSds.lastTShortData.Length + " " + radioSds.lastTShortData.NumOfForwardESN + " "
                + radioSds.lastTShortData.Data.length + " " + radioSds.lastTShortData.PID);

        // Payloads are limited to 138 bytes, so 139 is refused.
        TestRadio.assertFails("Data must be less than or equal to 138 bytes.", () -> sds.sendTetraTShortData(shortData(0, 139)));
        TetraTShortData badEsn = shortData(4, 1);
        // "12a" is refused because it is not all decimal digits. The 25-digit forward ESN is
        // refused for its length.
        badEsn.setEsn("12a");
        TestRadio.assertFails("Esn must less than 24 decimal digits", () -> sds.sendTetraTShortData(badEsn));
        TetraTShortData badForward = shortData(0, 1);
        badForward.setForwardAddressType(3);
        badForward.setForwardESN("1234567890123456789012345");
        TestRadio.assertFails("ForwardESN must less than 24 decimal digits", () -> sds.sendTetraTShortData(badForward));
        // In DMO both T short data and the T short-data PID query fail.
        radio.tetraManager.configurationManager.netMode = 1;
        TestRadio.assertFails("sendTetraTShortData: SDKException, Current net mode is DMO.", () -> sds.sendTetraTShortData(shortData(0, 1)));
        TestRadio.assertFails("Current net mode is DMO.", sds::getTetraTShortDataPID);
        radio.tetraManager.configurationManager.netMode = 0;
        // The PID is read straight from the fake's TMO application settings.
        radioSds.tmoApplication.ShortDataApplicationPID = 130;
        assertEquals(130, sds.getTetraTShortDataPID());
    }

    @Test
    public void tmoEndToEndEncryptionDecision() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        // TMO uses index 0 of the MDM E2EE arrays. With mode, application flag and encrypt service
        // 1 all set, the MDM type decides: type 1 encrypts, while types 0 and 2 do not.
        radio.tetraManager.configurationManager.mdmE2eeMode[0] = 1;
        radioSds.tmoApplication.SDSApplicationE2EE = 1;
        radio.tetraManager.e2eeEncryptService = 1;
        int[][] typeAndE2ee = {{1, 1}, {0, 0}, {2, 0}};
        for (int[] expected : typeAndE2ee) {
            radio.tetraManager.configurationManager.mdmE2eeType[0] = expected[0];
            sds.sendTetraTShortData(shortData(0, 1));
            assertEquals("MDM E2EE type " + expected[0], expected[1], radioSds.lastTShortData.E2EE);
        }
        radio.tetraManager.configurationManager.mdmE2eeType[0] = 1;
        // For an ESN destination (calledIdType 3) pabxEncryption decides: 0 leaves E2EE at 0 and 1
        // sets it.
        TetraTShortData pabx = shortData(3, 1);
        pabx.setEsn("1");
        radio.tetraManager.configurationManager.pabxEncryption = 0;
        sds.sendTetraTShortData(pabx);
        assertEquals(0, radioSds.lastTShortData.E2EE);
        radio.tetraManager.configurationManager.pabxEncryption = 1;
        sds.sendTetraTShortData(pabx);
        assertEquals(1, radioSds.lastTShortData.E2EE);
        // Encrypt service 0 turns E2EE off even with PABX encryption on.
        radio.tetraManager.e2eeEncryptService = 0;
        sds.sendTetraTShortData(pabx);
        assertEquals(0, radioSds.lastTShortData.E2EE);
        // Encrypt service 2 combined with an application E2EE flag of 0 also leaves the data
        // unencrypted.
        radio.tetraManager.e2eeEncryptService = 2;
        radioSds.tmoApplication.SDSApplicationE2EE = 0;
        sds.sendTetraTShortData(pabx);
        assertEquals(0, radioSds.lastTShortData.E2EE);
    }

    @Test
    public void dmoShortDataChecksAndEncryption() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        TestRadio.assertFails("sendTetraDShortData: SDKException, Current net mode is TMO.", () -> sds.sendTetraDShortData(0, 0, 460, 1, 1234, new byte[1]));
        radio.tetraManager.configurationManager.netMode = 1;
        // DMO short data accepts only 0 or 1 for call type and called-id type, and at most 140
        // bytes of payload.
        TestRadio.assertFails("CallType must input 0 or 1.", () -> sds.sendTetraDShortData(2, 0, 460, 1, 1234, new byte[1]));
        TestRadio.assertFails("CalledIdType must input 0 or 1.", () -> sds.sendTetraDShortData(0, 2, 460, 1, 1234, new byte[1]));
        TestRadio.assertFails("Data must be less than or equal to 140 bytes.", () -> sds.sendTetraDShortData(0, 0, 460, 1, 1234, new byte[141]));
        TestRadio.assertFails("ssi must be more than 0.", () -> sds.sendTetraDShortData(0, 0, 460, 1, -1, new byte[1]));
        // The SSI upper bound is 16777215 (2^24 - 1). 16777216 is refused, while 16777215 is
        // accepted below.
        TestRadio.assertFails("ssi must be less than or equal to 16777215", () -> sds.sendTetraDShortData(0, 0, 460, 1, 16777216, new byte[1]));

        // DMO uses index 1 of the MDM E2EE arrays and the DMO application flag. Encrypt service 2
        // then yields E2EE 1 and service 0 yields 0.
        radio.tetraManager.configurationManager.mdmE2eeMode[1] = 1;
        radioSds.dmoApplication.SDSApplicationE2EE = 1;
        radio.tetraManager.e2eeEncryptService = 2;
        sds.sendTetraDShortData(1, 1, 460, 1, 16777215, new byte[]{5});
        assertEquals(1, radioSds.lastDE2ee);
        assertArrayEquals(new byte[]{5}, radioSds.lastDData);
        radio.tetraManager.e2eeEncryptService = 0;
        // A 140-byte payload is exactly at the limit and is accepted.
        sds.sendTetraDShortData(0, 0, 460, 1, 0, new byte[140]);
        assertEquals(0, radioSds.lastDE2ee);
    }

    /**
     * Radio-side received short data with the given SubID and a fixed CallingSsi of 77.
     */
    private static android.dsp.tetra.bean.DsTetraTReceivedShortData received(int subId) {
        android.dsp.tetra.bean.DsTetraTReceivedShortData data = new android.dsp.tetra.bean.DsTetraTReceivedShortData();
        data.SubID = subId;
        data.CallingSsi = 77;
        return data;
    }

    /**
     * Raises one SDS event on every adapter in the fake, over a copy so that registrations made
     * inside a callback cannot disturb the loop.
     */
    private void raise(java.util.function.Consumer<TetraSDSManagerListener> event) {
        for (TetraSDSManagerListener listener : new ArrayList<>(radioSds.listeners)) {
            event.accept(listener);
        }
    }

    @Test
    public void shortDataListenersAndTheSubIdFilter() throws Exception {
        SDSManager sds = tetra().getSDSManager();
        SDSListener.TetraTShortDataListener tListener = new SDSListener.TetraTShortDataListener() {
            public void sendShortDataResult(int result) { got.add("T result " + result); }
            public void receivedShortData(DsTetraTReceivedShortData message) { got.add("T received " + message.SubID + " " + message.CallingSsi); }
            public void sendShortDataReply(int scr) { got.add("T reply " + scr); }
        };
        SDSListener.TetraDShortDataListener dListener = new SDSListener.TetraDShortDataListener() {
            public void sendShortDataResult(int status) { got.add("D result " + status); }
            public void sendShortDataReply(int result) { got.add("D reply " + result); }
            public void receivedShortData(TetraDReceiveShortMessage message) { got.add("D received " + message.CallingSsi + " " + message.CalledSsi); }
        };
        // The T listener is filtered on subId 4. Received data with SubID 201 is dropped, while
        // results and replies pass regardless of SubID.
        sds.registerTetraTShortDataListener(tListener, 4);
        sds.registerTetraDShortDataListener(dListener);
        raise(l -> l.HRCPP_TETRA_T_Broadcast_ReceivedShortData(received(4)));
        raise(l -> l.HRCPP_TETRA_T_Broadcast_ReceivedShortData(received(201)));
        raise(l -> l.HRCPP_TETRA_T_Broadcast_SendShortDataResult(1));
        raise(l -> l.HRCPP_TETRA_T_SendShortData_Reply(0));
        raise(l -> l.HRCPP_TETRA_D_SendShortData_Reply(0));
        raise(l -> l.HRCPP_TETRA_D_Broadcast_SendShortDataResult(2));
        raise(l -> l.HRCPP_TETRA_D_Broadcast_ReceivedShortData(0, 0, 460, 1, 11, 0, 460, 1, 22, new byte[]{1}));
        TestRadio.expect(got, "T received 4 77", "T result 1", "T reply 0", "D reply 0", "D result 2", "D received 11 22");

        // The expectation shows that only SubID 201 is delivered here. Neither SubID 4 after
        // re-registering with 201, nor SubID 100 after registering with 100, reaches the listener.
        sds.registerTetraTShortDataListener(tListener, 201);
        raise(l -> l.HRCPP_TETRA_T_Broadcast_ReceivedShortData(received(4)));
        raise(l -> l.HRCPP_TETRA_T_Broadcast_ReceivedShortData(received(201)));
        sds.registerTetraTShortDataListener(tListener, 100);
        raise(l -> l.HRCPP_TETRA_T_Broadcast_ReceivedShortData(received(100)));
        TestRadio.expect(got, "T received 201 77");

        // Removing the D listener leaves T replies flowing. Removing the T listener as well
        // empties the fake's list, so both share its registration.
        sds.unRegisterTetraDShortDataListener(dListener);
        raise(l -> l.HRCPP_TETRA_T_SendShortData_Reply(0));
        TestRadio.expect(got, "T reply 0");
        sds.unRegisterTetraTShortDataListener(tListener);
        assertTrue(radioSds.listeners.isEmpty());
    }

    @Test
    public void configuration() throws Exception {
        ConfigManager config = tetra().getConfigManager();
        radio.tetraManager.issi = 1234;
        assertEquals(0, config.getTetraNetMode());
        assertEquals(1234, config.getTetraISSI());
        // The DMO frequency needs both net mode 1 and a TETRA DSP: it fails in TMO, and again
        // after dspType is set to 0.
        TestRadio.assertFails("must be Tetra DMO", config::getTetraDFrequency);
        radio.tetraManager.configurationManager.netMode = 1;
        // The frequency comes from the default DMO group that TestRadio installs, which here
        // carries 390025000.
        TestRadio.defaultDmoGroup(3, 8, 390025000);
        assertEquals(390025000, config.getTetraDFrequency());
        radio.dspType = 0;
        TestRadio.assertFails("must be Tetra DMO", config::getTetraDFrequency);

        config.setTetraTDuplexMode(1);
        assertEquals(1, config.getTetraTDuplexMode());
        TetraConfigurationManagerListener listener = (ackFlag, requestId) -> got.add("duplex " + ackFlag + " " + requestId);
        config.registerListener(listener);
        for (android.dsp.proxy.TetraConfigurationManagerListener radioListener : radio.tetraManager.configurationManager.listeners) {
            // The duplex ack is forwarded with its ackFlag and requestId unchanged.
            radioListener.setDefSimDuplexCallAck(1, 9);
        }
        TestRadio.expect(got, "duplex 1 9");
        config.unregisterListener(listener);
        assertTrue(radio.tetraManager.configurationManager.listeners.isEmpty());
    }

    @Test
    public void tmoFrequencyFromTheSiteInfo() throws Exception {
        ConfigManager config = tetra().getConfigManager();
        radio.tetraManager.configurationManager.netMode = 1;
        // Frequency listeners are allowed only in TMO.
        TestRadio.assertFails("must be Tetra TMO", () -> config.registerTetraConfigurationListener(frequency -> got.add(frequency)));
        radio.tetraManager.configurationManager.netMode = 0;
        // Records the count so the test can check that unregistering removes exactly what the
        // registration added.
        int registered = radio.tetraManager.registrationManager.listeners.size();
        config.registerTetraConfigurationListener(frequency -> got.add(frequency));
        // The second registration replaces the first, since the site event yields a single
        // frequency string.
        config.registerTetraConfigurationListener(frequency -> got.add(frequency));
        DuTetraTSiteC1 site = new DuTetraTSiteC1();
        // servingCellChannel packs 400 shifted left by 10, 4 shifted by 6 and 1 shifted by 4. The
        // SDK converts this site info into the frequency string expected below.
        site.servingCellChannel = (400 << 10) | (4 << 6) | (1 << 4);
        for (android.dsp.proxy.TetraRegistrationManagerListener listener : new ArrayList<>(radio.tetraManager.registrationManager.listeners)) {
            listener.unsolTetraTSiteC1(site);
        }
        TestRadio.expect(got, "410.00625");
        config.unRegisterTetraConfigurationListener();
        assertEquals(registered, radio.tetraManager.registrationManager.listeners.size());
    }

    @Test
    public void pppDialWriteAndRead() throws Exception {
        PppOfTetraManager ppp = tetra().getPppOfTetraManager();
        PppOfTetraListener listener = new PppOfTetraListener() {
            public void pppDailResult(int errCode, byte[] ip4Addr, byte[] mask, byte[] dns1Addr, byte[] dns2Addr) {
                got.add("dial " + errCode + " " + Arrays.toString(ip4Addr) + " " + Arrays.toString(mask));
            }

            public void pppReadData(int dataLen, byte[] data) {
                got.add("read " + dataLen + " " + Arrays.toString(data));
            }
        };
        // The fake returns this address and mask in the dial result.
        radio.pppManager.ip4Addr = new byte[]{10, 0, 0, 2};
        radio.pppManager.mask = new byte[]{-1, 0, 0, 0};
        ppp.registerPppListener(listener);
        // Without a Looper, the dial result and read data reach the listener synchronously, so got
        // is checked directly.
        ppp.requestPppDial(0, 1, 0, 0, null, 0, null, 0, 1500, 0, 0, null);
        ppp.requestPppTcpServerInit(5000);
        ppp.requestPppTcpClientInit(new byte[]{10, 0, 0, 1}, 6000);
        // Only dataLen bytes are written: length 2 of {1, 2, 3} leaves {1, 2} on the fake.
        ppp.requestPppWriteData(2, new byte[]{1, 2, 3});
        radio.pppManager.listeners.deliver(l -> l.UNSOL_HRCPP_PPP_READ_DATA(1, new byte[]{9}));
        assertEquals(Arrays.asList("dial 0 [10, 0, 0, 2] [-1, 0, 0, 0]", "read 1 [9]"), got);
        got.clear();
        assertEquals(5000, radio.pppManager.serverPort);
        assertEquals(6000, radio.pppManager.clientPort);
        assertArrayEquals(new byte[]{1, 2}, radio.pppManager.written);

        // Re-registering with the main Looper replaces the synchronous registration: delivery is
        // posted, got is still empty, and expect then sees exactly one read.
        ppp.registerPppListener(listener, Looper.getMainLooper());
        radio.pppManager.listeners.deliver(l -> l.UNSOL_HRCPP_PPP_READ_DATA(1, new byte[]{8}));
        assertTrue(got.isEmpty());
        TestRadio.expect(got, "read 1 [8]");

        ppp.unRegisterPppListener(listener);
        radio.pppManager.listeners.deliver(l -> l.UNSOL_HRCPP_PPP_READ_DATA(1, new byte[]{7}));
        TestRadio.expect(got);
        // Undialing clears the fake's dialed flag.
        ppp.requestPppUndial();
        assertFalse(radio.pppManager.dialed);
    }
}
