/*
 * Groups a type int with Mcc, Mnc and Ssi ints and passes the four through an Android Parcel in a
 * fixed order; the no-arg constructor leaves all four at 0.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DsTetraPTsiType implements Parcelable {
	public int type;
	// dsTetraTsi
	public int Mcc;
	public int Mnc;
	public int Ssi;
	
	private DsTetraPTsiType(Parcel p){
		type = p.readInt();
		Mcc = p.readInt();
		Mnc = p.readInt();
		Ssi = p.readInt();
	}

	/**
	 * The order here is type, Mcc, Mnc, Ssi, the same order the private Parcel constructor reads;
	 * writing 1, 2, 3, 4 restores type=1 and Ssi=4.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeInt(Mcc);
		dest.writeInt(Mnc);
		dest.writeInt(Ssi);
	}

	public static final Parcelable.Creator<DsTetraPTsiType> CREATOR  =  new Parcelable.Creator<DsTetraPTsiType>(){
		@Override
		public DsTetraPTsiType createFromParcel(Parcel source) {
			return new DsTetraPTsiType(source);		
		}
		@Override
		public DsTetraPTsiType[] newArray(int size) {
			return new  DsTetraPTsiType[size];
		}
	};

	public DsTetraPTsiType(int type, int Mcc, int Mnc, int Ssi) {
		super();
		this.type = type;
		this.Mcc = Mcc;
		this.Mnc = Mnc;
		this.Ssi = Ssi;
	}

	public DsTetraPTsiType() {
		super();
	}

	@Override
	public String toString() {
		return "DsTetraPTsiType [type=" + type + ", Mcc=" + Mcc + ", Mnc=" + Mnc + ", Ssi=" + Ssi + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	
}
