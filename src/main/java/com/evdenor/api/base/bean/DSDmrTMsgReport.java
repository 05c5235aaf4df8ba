/*
 * Holds a message report with result, call type, message type and a reserved int, plus source and
 * target ids kept as strings. It passes through an Android Parcel as two ints, two strings and two
 * ints, in the same order on the write and read sides. The no-arg constructor leaves both ids as
 * empty strings.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSDmrTMsgReport implements Parcelable{
	
	public int Result;
	public int CallType;
	public String SourceID = "";
	public String TargetID = "";
	public int MsgType;
	public int Reserved;
	
	
	public DSDmrTMsgReport(){
		super();
	}
	
	public DSDmrTMsgReport(int result, int callType, String sourceID, String targetID, int msgType, int reserved) {
		super();
		Result = result;
		CallType = callType;
		SourceID = sourceID;
		TargetID = targetID;
		MsgType = msgType;
		Reserved = reserved;
	}
	
	

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field initializers run before this body, so the empty-string id defaults are overwritten by
	 * readString, which yields null when a null id was written.
	 */
	private DSDmrTMsgReport(Parcel p){
		Result = p.readInt();
		CallType = p.readInt();
		SourceID = p.readString();
		TargetID = p.readString();
		MsgType = p.readInt();
		Reserved = p.readInt();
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
	
	public static final Parcelable.Creator<DSDmrTMsgReport> CREATOR = new Parcelable.Creator<DSDmrTMsgReport>() {

		@Override
		public DSDmrTMsgReport createFromParcel(Parcel source) {
			return new DSDmrTMsgReport(source);
		}

		@Override
		public DSDmrTMsgReport[] newArray(int size) {
			return new DSDmrTMsgReport[size];
		}

	};
	@Override
	public String toString() {
		return "DSDmrTMsgReport [Result=" + Result + ", CallType=" + CallType + ", SourceID=" + SourceID + ", TargetID="
				+ TargetID + ", MsgType=" + MsgType + ", Reserved=" + Reserved + "]";
	}
	
	
	
	
}
