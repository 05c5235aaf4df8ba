/*
 * Bundles four public ints for passing through an Android Parcel; writeToParcel and the private
 * Parcel constructor use the same order, and CREATOR rebuilds instances from that stream.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CInt4PracelBean implements Parcelable{
	public int mInt1;
	public int mInt2;
	public int mInt3;
	public int mInt4;
	public CInt4PracelBean(){
		
	}
	public CInt4PracelBean(int int1,int int2, int int3, int int4){
		mInt1 = int1;
		mInt2 = int2;
		mInt3 = int3;
		mInt4 = int4;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The Parcel stores no field names, so swapping two writes here without swapping the matching
	 * reads would put mInt2's value into mInt3, and so on.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mInt1);
		dest.writeInt(mInt2);	
		dest.writeInt(mInt3);
		dest.writeInt(mInt4);	
	}
	private CInt4PracelBean(Parcel p){
		mInt1 = p.readInt();
		mInt2 = p.readInt();
		mInt3 = p.readInt();
		mInt4 = p.readInt();
	}
	public static final Parcelable.Creator<CInt4PracelBean> CREATOR  =  
		new Parcelable.Creator<CInt4PracelBean>(){
		@Override
		public CInt4PracelBean createFromParcel(Parcel source) {
			return new CInt4PracelBean(source);		
		}
		@Override
		public CInt4PracelBean[] newArray(int size) {
			return new  CInt4PracelBean[size];
		}
	};
	
	@Override
	public String toString() {
		return "CInt4Pracel [mInt1=" + mInt1 + ", mInt2=" + mInt2 + ", mInt3="
				+ mInt3 + ", mInt4=" + mInt4 + "]";
	}
	
}
