/*
 * Wraps a Parcelable so it can cross a parcel boundary before its class is known. Writing
 * delegates to the wrapped object, while reading keeps a copy of the whole incoming parcel and the
 * position where this object starts. get(clz) later rebuilds the object from those bytes through
 * clz's CREATOR and caches it, so a second call with the same class returns the cached instance.
 */
package com.evdenor.call.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class CallParcelable  implements Parcelable {

    private Parcelable realParcelable;
    private byte [] parcelData;
    private int parcelDataPosition ;

    public CallParcelable (Parcelable realParcelable){
        parcelDataPosition = 0;
        this.realParcelable = realParcelable;
    }

    /**
     * Copies the bytes of the entire parcel, not only this object's slice, and remembers where
     * this object starts so get can seek there.
     */
    protected CallParcelable(Parcel in) {
        parcelDataPosition = in.dataPosition();
        parcelData = in.marshall();
        //restore data position
        in.setDataPosition(parcelDataPosition);
    }

    @Override
    public int describeContents() {
        return realParcelable != null ? realParcelable.describeContents() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing when only raw bytes are held and no object has been built yet.
        if(realParcelable != null) {
            realParcelable.writeToParcel(dest, flags);
        }
    }

    public static final Creator<CallParcelable> CREATOR = new Creator<CallParcelable>() {
        @Override
        public CallParcelable createFromParcel(Parcel in) {
            return new CallParcelable(in);
        }

        @Override
        public CallParcelable[] newArray(int size) {
            return new CallParcelable[size];
        }
    };

    public <T extends Parcelable> T get(Class<T> clz) {
        // The match is on the exact class, so a subclass of clz falls through to the byte path. A
        // wrapper made by the public constructor has no bytes and then returns null.
        if(realParcelable != null && clz == realParcelable.getClass()){
            return (T)realParcelable;
        } else if(parcelData != null && parcelDataPosition >= 0 && clz != null) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(parcelData, 0, parcelData.length);
            parcel.setDataPosition(parcelDataPosition);
            try {
                // Reads the public static CREATOR by reflection and calls it through the public
                // Creator interface, as CREATOR's own class is often not public; a missing field, a
                // failing createFromParcel or a result of another class yields null, and the bytes
                // are kept for a later attempt.
                Field f = clz.getField("CREATOR");
                Object o = f.get(null);
                if(o != null) {
                    Object rst = Parcelable.Creator.class.getMethod("createFromParcel",Parcel.class).invoke(o,parcel);
                    if(rst != null && clz == rst.getClass()) {
                       realParcelable = (Parcelable)rst;
                       parcel.recycle();
                       return (T)realParcelable;
                    }
                }
            } catch ( NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            parcel.recycle();
        }
        return null;
    }

}
