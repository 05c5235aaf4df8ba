// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.tetra.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in of the radio's firmware (DSP bean): TMO SDS received.
 */
public class DuTetraTReceiveSDS implements Parcelable {
    public int serialNum;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int E2EEncryption;
    public int sequenceNum;
    public int maxNumOfMessage;
    public int aiService;
    public int callingPartIdentity;
    public int ssiCalling;
    public int mccCalling;
    public int mncCalling;
    public int snaCalling;
    public String externalSubscriberNumberCalling;
    public int calledPartIdentity;
    public int ssiCalled;
    public int mccCalled;
    public int mncCalled;
    public int snaCalled;
    public String externalSubscriberNumberCalled;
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
        dest.writeInt(E2EEncryption);
        dest.writeInt(sequenceNum);
        dest.writeInt(maxNumOfMessage);
        dest.writeInt(aiService);
        dest.writeInt(callingPartIdentity);
        dest.writeInt(ssiCalling);
        dest.writeInt(mccCalling);
        dest.writeInt(mncCalling);
        dest.writeInt(snaCalling);
        dest.writeString(externalSubscriberNumberCalling);
        dest.writeInt(calledPartIdentity);
        dest.writeInt(ssiCalled);
        dest.writeInt(mccCalled);
        dest.writeInt(mncCalled);
        dest.writeInt(snaCalled);
        dest.writeString(externalSubscriberNumberCalled);
        dest.writeInt(dataLength);
        dest.writeString(data);
    }
}
