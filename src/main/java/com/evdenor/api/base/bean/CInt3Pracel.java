/*
 * Holds three public ints and carries them across an Android Parcel, writing and reading them in
 * the same fixed order so each value lands back in the same field.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt3Pracel implements Parcelable{
	public int mInt1;
	public int mInt2;
	public int mInt3;
	public CInt3Pracel(){
		
	}
	public CInt3Pracel(int int1,int int2, int int3){
		mInt1 = int1;
		mInt2 = int2;
		mInt3 = int3;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match the private Parcel constructor, because the Parcel stores no field names:
	 * writing 4, 5, 6 reads back as mInt1=4, mInt2=5, mInt3=6.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mInt1);
		dest.writeInt(mInt2);	
		dest.writeInt(mInt3);
	}
	private CInt3Pracel(Parcel p){
		mInt1 = p.readInt();
		mInt2 = p.readInt();
		mInt3 = p.readInt();
	}
	public static final Parcelable.Creator<CInt3Pracel> CREATOR  =  new Parcelable.Creator<CInt3Pracel>(){
		@Override
		public CInt3Pracel createFromParcel(Parcel source) {
			return new CInt3Pracel(source);		
		}
		@Override
		public CInt3Pracel[] newArray(int size) {
			return new  CInt3Pracel[size];
		}
	};
	
	@Override
	public String toString() {
		return "CInt3Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3="
				+ mInt3 + "]";
	}
	
}
