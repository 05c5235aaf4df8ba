/*
 * Carries five public ints through an Android Parcel as five writeInt calls, read back by five
 * readInt calls in the same order; the no-arg constructor leaves every field at 0.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt5Pracel implements Parcelable{
	public int mInt1;
	public int mInt2;
	public int mInt3;
	public int mInt4;
	public int mInt5;
	public CInt5Pracel(){
		
	}
	public CInt5Pracel(int int1,int int2, int int3, int int4, int int5){
		mInt1 = int1;
		mInt2 = int2;
		mInt3 = int3;
		mInt4 = int4;
		mInt5 = int5;
	}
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
	/**
	 * Only CREATOR calls this; each readInt consumes the next int in the stream, so the reads must
	 * follow the write order in writeToParcel exactly.
	 */
	private CInt5Pracel(Parcel p){
		mInt1 = p.readInt();
		mInt2 = p.readInt();
		mInt3 = p.readInt();
		mInt4 = p.readInt();
		mInt5 = p.readInt();
	}
	public static final Parcelable.Creator<CInt5Pracel> CREATOR  =  
		new Parcelable.Creator<CInt5Pracel>(){
		@Override
		public CInt5Pracel createFromParcel(Parcel source) {
			return new CInt5Pracel(source);		
		}
		@Override
		public CInt5Pracel[] newArray(int size) {
			return new  CInt5Pracel[size];
		}
	};
	
	@Override
	public String toString() {
		return "CInt5Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3="
				+ mInt3 + ", mInt4=" + mInt4 + ", mInt5=" + mInt5 + "]";
	}
	
}
