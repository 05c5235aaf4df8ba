/*
 * Runs one pass of the SDK against a DspManager under Robolectric. A context answers "dsp_service"
 * with that DspManager, and a StandInCallService is bound to the call-service intent. The
 * DspManager's public fields are filled with DMR-C zones, a TETRA MNI and talk groups. The SDK's
 * call, DMR and TETRA managers are then driven and what they return is printed. Replies and
 * connections run as main-looper work, so every asynchronous call is followed by idling the main
 * looper before its effect is read.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.dsp.dmr.bean.DSDmrCChannelInfo;
import android.dsp.proxy.DspManager;
import android.dsp.tetra.bean.DsTGroupInfo;
import android.dsp.tetra.bean.DsTetraMNI;
import android.os.Looper;

import com.evdenor.api.SDKManager;
import com.evdenor.api.base.bean.DSDmrCZoneChannelInfo;
import com.evdenor.api.base.common.CallManager;
import com.evdenor.api.base.dmr.ChannelCManager;
import com.evdenor.call.service.StandInCallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The SDK driving the stand-in radio of stubs/ under Robolectric, which plays the Android host.
 * Run with: mvn -B test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        // The host's part: the radio's "dsp_service" and its call service.
        DspManager[] radio = new DspManager[1];
        // A one-element array, not a plain local: this anonymous context must hand out the
        // DspManager, which can only be built once the context exists, and a captured local would
        // have to be effectively final.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return "dsp_service".equals(name) ? radio[0] : super.getSystemService(name);
            }
        };
        // Assigned only now because the DspManager constructor takes the context. getSystemService
        // reads radio[0] each time it is asked, so the SDK still receives this instance.
        radio[0] = new DspManager(context);
        StandInCallService callService = new StandInCallService(context);
        // From here on, a bindService for this action and package connects to callService, and
        // that is how the call manager below reaches its service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.evdenor.service.3RD_PARTY_CALL_MANAGER_SERVICE").setPackage("com.evdenor.call"),
                new ComponentName("com.evdenor.call", "CallService"), callService);

        // A small radio: two DMR-C zones, TETRA TMO with MNI 460/1 and two talk groups in one folder.
        DSDmrCChannelInfo channel = new DSDmrCChannelInfo();
        channel.channelAlias = "Harbour";
        channel.channelIndex = 12;
        // The DspManager's managers expose their state as public fields, so the radio's content is
        // written directly here and read back through the SDK calls below.
        radio[0].dmrManager.channelManager.zones.addAll(Arrays.asList("City", "Coast"));
        radio[0].dmrManager.channelManager.channels.put(1, Arrays.asList(channel));
        DsTetraMNI mni = new DsTetraMNI();
        mni.MCC = 460;
        mni.MNC = 1;
        radio[0].tetraManager.registrationManager.mnis.add(mni);
        radio[0].tetraManager.mccLength = 3;
        radio[0].tetraManager.mncLength = 2;
        // One folder at index 0 holding two groups, so the folder-0 read near the end has two
        // entries to count.
        radio[0].tetraManager.talkGroupManager.tFolders.add(new android.dsp.tetra.bean.DsTFolderInfo());
        radio[0].tetraManager.talkGroupManager.tGroups.put(0, Arrays.asList(new DsTGroupInfo(), new DsTGroupInfo()));

        // Returns at once; the connect listener only fires after the main looper has run the bind.
        CallManager call = SDKManager.getCommonManager(context).getCallManager(new CallManager.CallManagerConnectStateListener() {
            public void onApiConnectResult(int result) {
                System.out.println("call service connect result: " + result);
            }

            public void onApiDisconnected(int error) {
                System.out.println("call service disconnected: " + error);
            }
        });
        // Runs the pending bind so the call manager is connected, and its connect result is
        // printed, before the call state is set.
        shadowOf(Looper.getMainLooper()).idle();
        // Reports our own call as running at priority 5; the next line asks whether a call of
        // priority 3 may start against it.
        call.setCallStateRunning(5);
        System.out.println("may a call of priority 3 start while ours runs: " + call.isAllowedInitiateCall(3));

        ChannelCManager channels = SDKManager.getDmrManager(context).getChannelCManager();
        // Selects zone 2, channel 1; the current zone and channel info is read back right after.
        channels.setDmrCZoneChannel(2, 1);
        DSDmrCZoneChannelInfo current = channels.getCurrentZoneChannelInfo();
        System.out.println("DMR-C current: zone " + current.zoneNum + " " + current.zoneAlias + ", channel "
                + current.channelNum + " " + current.channelAlias + ", index " + current.channelIndex);
        System.out.println("channels in zone 2: " + channels.getDmrCChannelNumberofZone(2));

        // The reply reaches this lambda only when the main looper runs, hence the idle before the
        // power level is read back.
        SDKManager.getDmrManager(context).getDmrCommonManager().setDmrPowerLevel(2, (result, level) ->
                System.out.println("set DMR power level reply: result " + result + ", level " + level));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DMR power level now: " + SDKManager.getDmrManager(context).getDmrCommonManager().getDmrPowerLevel());

        System.out.println("TETRA TMO talk groups in folder 0: "
                + SDKManager.getTetraManager(context).getGroupManager().getTetraTReadFolderGroups(0, 0).size());
        // The radio's SDS manager records the MCC, MNC and SSI it was handed for this message, and
        // those are printed after the idle.
        SDKManager.getTetraManager(context).getSDSManager().sendTetraTMessage(1, 0, 0, 0, 0, "0100001234", "hello",
                result -> System.out.println("TETRA-T message reply: " + result));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TETRA-T message reached the radio as MCC " + radio[0].tetraManager.sdsManager.lastMcc + ", MNC "
                + radio[0].tetraManager.sdsManager.lastMnc + ", SSI " + radio[0].tetraManager.sdsManager.lastSsi);
        // Unbinds the call service and removes the listeners this manager placed on it.
        call.release();
    }
}
