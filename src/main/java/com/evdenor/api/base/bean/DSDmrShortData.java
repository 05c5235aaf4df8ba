/*
 * Carries a short-data record: result and call type codes, request, destination, source and group
 * ids, a declared length, a byte payload, and a second target and source id pair. Every int field
 * starts at -1, so the no-arg constructor yields -1 rather than 0 in each. It crosses an Android
 * Parcel as seven ints, the byte array, then two ints.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DSDmrShortData implements Parcelable{

	public int Result = -1;
	public int CallType = -1;
	public int RequestID = -1;
	public int DestID = -1;
	public int SrcID = -1;
	public int GroupID = -1;
	public int DataLen = -1;
	public byte[] ShortData;
	public int TargetID = -1;
	public int SourceID = -1;
	
	
	public DSDmrShortData(int result, int callType, int requestID, int destID, int srcID, int groupID, int dataLen,
			byte[] shortData, int targetID, int sourceID) {
		super();
		Result = result;
		CallType = callType;
		RequestID = requestID;
		DestID = destID;
		SrcID = srcID;
		GroupID = groupID;
		DataLen = dataLen;
		ShortData = shortData;
		TargetID = targetID;
		SourceID = sourceID;
	}

	/**
	 * createByteArray reads the length prefix written by writeByteArray, so ShortData takes its
	 * size from the stream. DataLen travels as a separate int, so DataLen=10 with a 4-byte array
	 * round-trips as both.
	 */
	private DSDmrShortData(Parcel p){
		
		Result = p.readInt();
		CallType = p.readInt();
		RequestID = p.readInt();
		DestID = p.readInt();
		SrcID = p.readInt();
		GroupID = p.readInt();
		DataLen = p.readInt();
		ShortData = p.createByteArray();
		TargetID = p.readInt();
		SourceID = p.readInt();
		
	}


	/**
	 * A null ShortData is written as a null marker and comes back as null, not as an empty array.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(Result);
		dest.writeInt(CallType);
		dest.writeInt(RequestID);
		dest.writeInt(DestID);
		dest.writeInt(SrcID);
		dest.writeInt(GroupID);
		dest.writeInt(DataLen);
		dest.writeByteArray(ShortData);
		dest.writeInt(TargetID);
		dest.writeInt(SourceID);

	}
	
	public DSDmrShortData() {
		super();
	}

	public static final Parcelable.Creator<DSDmrShortData>  CREATOR = new Parcelable.Creator<DSDmrShortData>() {

		@Override
		public DSDmrShortData createFromParcel(Parcel source) {
			
			return new DSDmrShortData(source);
		}

		@Override
		public DSDmrShortData[] newArray(int size) {
			return new DSDmrShortData[size];
		}
		
	};

	@Override
	public String toString() {
		return "DSDmrShortData [Result=" + Result + ", CallType=" + CallType + ", RequestID=" + RequestID
				+ ", DestID=" + DestID + ", SrcID=" + SrcID + ", GroupID=" + GroupID + ", DataLen=" + DataLen
				+ ", ShortData=" + Arrays.toString(ShortData) + ", TargetID=" + TargetID + ", SourceID=" + SourceID
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
