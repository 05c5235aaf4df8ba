// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in of the radio's firmware (DSP bean): DMO SDS received.
 */
public class DuTetraDReceiveSDS implements Parcelable {
    public int serialNum;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int reserve;
    public int E2EEncryption;
    public int modeType;
    public int mccCalled;
    public int mncCalled;
    public int issi_gssiCalled;
    public int callingTSIType;
    public int mccCalling;
    public int mncCalling;
    public int issi_gssiCalling;
    public int numCallingEsn;
    public byte[] callingESN;
    public int ack;
    public int priorityLevel;
    public int AIEncryption;
    public int communicationType;
    public int getwayMacc;
    public int getwayMnc;
    public int getwayAdd;
    public int dataLength;
    public String data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialNum);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(reserve);
        dest.writeInt(E2EEncryption);
        dest.writeInt(modeType);
        dest.writeInt(mccCalled);
        dest.writeInt(mncCalled);
        dest.writeInt(issi_gssiCalled);
        dest.writeInt(callingTSIType);
        dest.writeInt(mccCalling);
        dest.writeInt(mncCalling);
        dest.writeInt(issi_gssiCalling);
        dest.writeInt(numCallingEsn);
        dest.writeByteArray(callingESN);
        dest.writeInt(ack);
        dest.writeInt(priorityLevel);
        dest.writeInt(AIEncryption);
        dest.writeInt(communicationType);
        dest.writeInt(getwayMacc);
        dest.writeInt(getwayMnc);
        dest.writeInt(getwayAdd);
        dest.writeInt(dataLength);
        dest.writeString(data);
    }
}
