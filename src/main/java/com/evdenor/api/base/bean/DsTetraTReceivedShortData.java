/*
 * Holds a received short-data record. It has an E2EEncryption value and calling and called
 * identities, each with an id type, Ssi, Mcc, Mnc and an ESN byte array with its count. A
 * CalledSNA value follows, then Length, SubID and the Data bytes. Every int starts at -1, so a
 * default-built instance shows -1 rather than 0. It crosses an Android Parcel as a fixed sequence
 * of ints interleaved with three byte arrays, written and read in the same order.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DsTetraTReceivedShortData implements Parcelable{
	public int E2EEncryption = -1;
	// dsTetraTsi CallingTsi
	public int CallingIdType = -1;
	public int CallingSsi = -1;
	public int CallingMcc = -1;
	public int CallingMnc = -1;
	// Calling short ISSI
	public int NumOfCallingESN = -1;
	public byte[] CallingESN;
	public int CalledIdType= -1;
	public int CalledSsi = -1;
	public int CalledMcc = -1;
	public int CalledMnc = -1;
	public int CalledSNA = -1;
	// Called short ISSI
	public int NumOfCalledESN = -1;
	public byte[] CalledESN;
	public int Length = -1;
	public int SubID = -1;
	public byte[] Data;
	
	
	/**
	 * Each createByteArray reads the length prefix its matching writeByteArray wrote, so
	 * NumOfCallingESN, NumOfCalledESN and Length travel as plain ints apart from the actual array
	 * sizes; NumOfCallingESN=3 with a 2-byte CallingESN round-trips unchanged.
	 */
	private DsTetraTReceivedShortData(Parcel p){
		E2EEncryption = p.readInt();
		CallingIdType = p.readInt();
		CallingSsi = p.readInt();
		CallingMcc = p.readInt();
		CallingMnc = p.readInt();
		NumOfCallingESN = p.readInt();
		CallingESN = p.createByteArray();
		CalledIdType = p.readInt();
		CalledSsi = p.readInt();
		CalledMcc = p.readInt();
		CalledMnc = p.readInt();
		CalledSNA = p.readInt();
		NumOfCalledESN = p.readInt();
		CalledESN = p.createByteArray();
		Length = p.readInt();
		SubID = p.readInt();
		Data = p.createByteArray();
	}

	/**
	 * A null array among CallingESN, CalledESN or Data is written as a null marker and read back
	 * as null, so toString then prints null for it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(E2EEncryption);
		dest.writeInt(CallingIdType);
		dest.writeInt(CallingSsi);
		dest.writeInt(CallingMcc);
		dest.writeInt(CallingMnc);
		dest.writeInt(NumOfCallingESN);
		dest.writeByteArray(CallingESN);
		dest.writeInt(CalledIdType);
		dest.writeInt(CalledSsi);
		dest.writeInt(CalledMcc);
		dest.writeInt(CalledMnc);
		dest.writeInt(CalledSNA);
		dest.writeInt(NumOfCalledESN);
		dest.writeByteArray(CalledESN);
		dest.writeInt(Length);
		dest.writeInt(SubID);
		dest.writeByteArray(Data);
	}
	
	public static final Parcelable.Creator<DsTetraTReceivedShortData> CREATOR = new Parcelable.Creator<DsTetraTReceivedShortData>() {

		@Override
		public DsTetraTReceivedShortData createFromParcel(Parcel source) {
			return new DsTetraTReceivedShortData(source);
		}

		@Override
		public DsTetraTReceivedShortData[] newArray(int size) {
			return new DsTetraTReceivedShortData[size];
		}
	};
	
	public DsTetraTReceivedShortData() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "DsTetraTReceivedShortData [E2EEncryption=" + E2EEncryption + ", CallingIdType=" + CallingIdType
				+ ", CallingSsi=" + CallingSsi + ", CallingMcc=" + CallingMcc + ", CallingMnc=" + CallingMnc
				+ ", NumOfCallingESN=" + NumOfCallingESN + ", CallingESN=" + Arrays.toString(CallingESN)
				+ ", CalledIdType=" + CalledIdType + ", CalledSsi=" + CalledSsi + ", CalledMcc=" + CalledMcc
				+ ", CalledMnc=" + CalledMnc + ", CalledSNA=" + CalledSNA + ", NumOfCalledESN=" + NumOfCalledESN
				+ ", CalledESN=" + Arrays.toString(CalledESN) + ", Length=" + Length + ", SubID=" + SubID + ", Data="
				+ Arrays.toString(Data) + "]";
	}
	
}
