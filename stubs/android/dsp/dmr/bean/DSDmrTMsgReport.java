// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in of the radio's firmware (DSP bean): DMR-T message send report.
 */
public class DSDmrTMsgReport implements Parcelable {
    public int Result;
    public int CallType;
    public String SourceID;
    public String TargetID;
    public int MsgType;
    public int Reserved;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Result);
        dest.writeInt(CallType);
        dest.writeString(SourceID);
        dest.writeString(TargetID);
        dest.writeInt(MsgType);
        dest.writeInt(Reserved);
    }
}
