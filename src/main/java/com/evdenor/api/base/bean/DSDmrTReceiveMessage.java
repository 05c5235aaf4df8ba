/*
 * Carries one received message with string source and target ids, a message type, a six-int
 * timestamp, a reserved int, a length and the text. In its Parcel form the message string is
 * written only when dataLen is positive. The Parcel constructor applies the same test, so both
 * sides stay aligned.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSDmrTReceiveMessage implements Parcelable {
	// 指定的消息顺序编号
	public int serialNum ;
	public int callType ;
	public String sourceID ;
	public String targetID ;
	public int msgType ;
	// 时间 年
	public int year ;
	// 时间 月
	public int month ;
	// 时间 日
	public int day ;
	// 时间 时
	public int hour ;
	// 时间 分
	public int minute ;
	// 时间 秒
	public int second ;
	// （保留）
	public int reserved ;
	//消息长度
	public int dataLen ;
	// 接收到的信息内容
	public String message = "";
	
	private DSDmrTReceiveMessage(Parcel p) {
		serialNum = p.readInt();
		callType = p.readInt();
		sourceID = p.readString();
		targetID = p.readString();
		msgType = p.readInt();
		year = p.readInt();
		month = p.readInt();
		day = p.readInt();
		hour = p.readInt();
		minute = p.readInt();
		second = p.readInt();
		reserved = p.readInt();
		dataLen = p.readInt();
		// With dataLen 0 or negative no string is in the stream, so message keeps its field
		// default of an empty string; with dataLen 5 the next string is read.
		if (dataLen > 0) {
			message = p.readString();
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(serialNum);
		dest.writeInt(callType);
		dest.writeString(sourceID);
		dest.writeString(targetID);
		dest.writeInt(msgType);
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(second);
		dest.writeInt(reserved);
		dest.writeInt(dataLen);
		// This test must stay identical to the one in the Parcel constructor; if only one side
		// changed, the reader would consume or skip a string the writer did not match.
		if(dataLen > 0){
			dest.writeString(message);
		}
	}

	public DSDmrTReceiveMessage() {
		super();
	}

	public static final Parcelable.Creator<DSDmrTReceiveMessage> CREATOR = new Parcelable.Creator<DSDmrTReceiveMessage>() {
		@Override
		public DSDmrTReceiveMessage createFromParcel(Parcel source) {
			return new DSDmrTReceiveMessage(source);
		}

		@Override
		public DSDmrTReceiveMessage[] newArray(int size) {
			return new DSDmrTReceiveMessage[size];
		}
	};

	@Override
	public String toString() {
		return "DSDmrTReceiveMessage [callType=" + callType + ", sourceID=" + sourceID + ", targetID=" + targetID
				+ ", msgType=" + msgType + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour
				+ ", minute=" + minute + ", second=" + second + ", reserved=" + reserved + ", dataLen=" + dataLen
				+ ", message=" + message + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
