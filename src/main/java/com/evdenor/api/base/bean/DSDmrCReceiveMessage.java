/*
 * Carries one received message: a serial number, call type, source and target ids, a timestamp
 * split into six separate ints, a channel type and the text. It round-trips through an Android
 * Parcel as eleven ints followed by one string, and writeToParcel and the private Parcel
 * constructor keep the same order. The no-arg constructor starts msg as an empty string rather
 * than null.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: DSDmrCReceiveMessage
 * @Description: DMR C plus收到消息的实体类
 */
public class DSDmrCReceiveMessage implements Parcelable {
	// 指定的消息顺序编号
	public int serialNum;
	public int callType;
	public int sourceID;
	public int targetID;
	// 时间 年
	public int year;
	// 时间 月
	public int month;
	// 时间 日
	public int day;
	// 时间 时
	public int hour;
	// 时间 分
	public int minute;
	// 时间 秒
	public int second;
	public int ChannelType;
	// 接收到的信息内容 默认为空""
	public String msg;

	/**
	 * Stores every argument as given, so msg may be null here, unlike with the no-arg constructor.
	 */
	public DSDmrCReceiveMessage(int serialNum, int callType, int sourceID, int targetID, int year, int month, int day,
			int hour, int minute, int second, int ChannelType, String msg) {
		super();
		this.serialNum = serialNum;
		this.callType = callType;
		this.sourceID = sourceID;
		this.targetID = targetID;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.ChannelType = ChannelType;
		this.msg = msg;
	}

	/**
	 * The empty default for msg is replaced by the final readString, which returns null if the
	 * writer sent a null msg.
	 */
	private DSDmrCReceiveMessage(Parcel p) {
		this.msg = "";
		serialNum = p.readInt();
		callType = p.readInt();
		sourceID = p.readInt();
		targetID = p.readInt();
		year = p.readInt();
		month = p.readInt();
		day = p.readInt();
		hour = p.readInt();
		minute = p.readInt();
		second = p.readInt();
		ChannelType = p.readInt();
		msg = p.readString();
	}

	/**
	 * Time fields are written as raw ints with no range checks, so a month of 13 or a second of 75
	 * passes through unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(serialNum);
		dest.writeInt(callType);
		dest.writeInt(sourceID);
		dest.writeInt(targetID);
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeInt(day);
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(second);
		dest.writeInt(ChannelType);
		dest.writeString(msg);
	}

	public DSDmrCReceiveMessage() {
		super();
		this.msg = "";
	}

	public static final Parcelable.Creator<DSDmrCReceiveMessage> CREATOR = new Parcelable.Creator<DSDmrCReceiveMessage>() {
		@Override
		public DSDmrCReceiveMessage createFromParcel(Parcel source) {
			return new DSDmrCReceiveMessage(source);
		}

		@Override
		public DSDmrCReceiveMessage[] newArray(int size) {
			return new DSDmrCReceiveMessage[size];
		}
	};

	@Override
	public String toString() {
		return "DSDmrCReceiveMessage [serialNum=" + serialNum + ", callType=" + callType + ", sourceID=" + sourceID
				+ ", targetID=" + targetID + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour
				+ ", minute=" + minute + ", second=" + second + ", ChannelType=" + ChannelType + ", msg=" + msg + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
