// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmrT.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in of the radio's firmware (DSP bean): DMR-T received message.
 */
public class DSDmrTReceiveMessage implements Parcelable {
    public int serialNum;
    public int callType;
    public String sourceID;
    public String targetID;
    public int msgType;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int reserved;
    public int dataLen;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialNum);
        dest.writeInt(callType);
        dest.writeString(sourceID);
        dest.writeString(targetID);
        dest.writeInt(msgType);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(reserved);
        dest.writeInt(dataLen);
        dest.writeString(message);
    }
}
