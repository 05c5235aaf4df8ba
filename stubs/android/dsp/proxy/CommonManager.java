// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: the common manager. Queries read the public state; LED,
 * vibration, radio-info and disable-status commands are answered with their reply broadcasts, and
 * the TF card echoes what it is sent.
 */
public class CommonManager {
    private final Context mContext;
    public final List<CommonManagerListener> listeners = new ArrayList<>();
    public int sceneMode;
    public String radioAlias;
    public byte[] esn;
    public int nbNetworkEnable;
    public int nbEncryptCardStatus;
    public int disableStatus;
    /** RSSI by type. */
    public final Map<Integer, Integer> rssi = new HashMap<>();
    /** Radio information by operate. */
    public final Map<Integer, String> radioInfo = new HashMap<>();
    /** The last LED and vibration commands, and the last WB call status. */
    public int[] led;
    public int[] vibration;
    public List<Object> wbCallStatus;

    public CommonManager(Context context) {
        mContext = context;
    }

    public void registerCommonManagerListener(CommonManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterCommonManagerListener(CommonManagerListener listener) {
        listeners.remove(listener);
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public String getRadioAlias() {
        return radioAlias;
    }

    public byte[] getESNNumber() {
        return esn;
    }

    public int getNBNetworkEnable() {
        return nbNetworkEnable;
    }

    public int getNBEncryptCardStatus() {
        return nbEncryptCardStatus;
    }

    public int getRssiValue(int type) {
        return rssi.getOrDefault(type, -1);
    }

    public void sendControlLed(int deviceIndex, int operation, int ledColor, int ledCycle, int onTime, int offTime) {
        led = new int[]{deviceIndex, operation, ledColor, ledCycle, onTime, offTime};
        mContext.sendBroadcast(new Intent("com.evdenor.action.common_led_reply").putExtra("result", 0));
    }

    public void sendControlVibration(int operation, int vibrationCycle, int onTime, int offTime, int level) {
        vibration = new int[]{operation, vibrationCycle, onTime, offTime, level};
        mContext.sendBroadcast(new Intent("com.evdenor.action.common_vibration_reply").putExtra("result", 0));
    }

    /** Answers result 0 with the stored information, or -1 when the radio holds none. */
    public void getRadioInfomation(int operate) {
        String version = radioInfo.get(operate);
        mContext.sendBroadcast(new Intent("com.evdenor.action.common_get_radio_info_reply")
                .putExtra("result", version == null ? -1 : 0)
                .putExtra("radio_info_reply_operate", operate)
                .putExtra("radio_info_reply_version", version));
    }

    public void setQueryDisableStatus() {
        mContext.sendBroadcast(new Intent("com.evdenor.action.common_disable_status_reply")
                .putExtra("result", 0).putExtra("disable_status", disableStatus));
    }

    public void sendWBCallStatus(int callType, int process, int emergency, int e2ee, String contactId, String talkingPartyId) {
        wbCallStatus = Arrays.asList(callType, process, emergency, e2ee, contactId, talkingPartyId);
    }

    public void HRCPP_SendtoTF(byte[] userData) {
        for (CommonManagerListener listener : new ArrayList<>(listeners)) {
            listener.HRCPP_SendtoTF_Reply(userData);
        }
    }
}
