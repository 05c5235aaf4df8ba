// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in of the radio's firmware (DSP bean): five ints, sent in DMR-C send reports.
 */
public class CInt5Pracel implements Parcelable {
    public int mInt1;
    public int mInt2;
    public int mInt3;
    public int mInt4;
    public int mInt5;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mInt1);
        dest.writeInt(mInt2);
        dest.writeInt(mInt3);
        dest.writeInt(mInt4);
        dest.writeInt(mInt5);
    }
}
