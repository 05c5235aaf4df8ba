/*
 * Describes one channel within a zone: zone and channel numbers, a channel type and index, and an
 * alias for each of the zone and the channel. Instances come either from the six-argument
 * constructor or from a Parcel through CREATOR. CREATOR reads four ints and then two strings, in
 * the order writeToParcel emits them.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSDmrCZoneChannelInfo implements Parcelable{

	public static final int INVALID = -1;
	public int zoneNum;
	public int channelNum;
	public int channelType;
	public int channelIndex;
	public String zoneAlias;
	public String channelAlias;
	
	protected DSDmrCZoneChannelInfo(Parcel in) {
		zoneNum = in.readInt();
		channelNum = in.readInt();
		channelType = in.readInt();
		channelIndex = in.readInt();
		zoneAlias = in.readString();
		channelAlias = in.readString();
	}
	
	public DSDmrCZoneChannelInfo(int zoneNum , int channelNum ,int channelType , int channelIndex , String zoneAlias , String channelAlias){
		this.zoneNum = zoneNum;
		this.channelNum = channelNum;
		this.channelType = channelType;
		this.channelIndex = channelIndex;
		this.zoneAlias = zoneAlias;
		this.channelAlias = channelAlias;
	}

	public static final Creator<DSDmrCZoneChannelInfo> CREATOR = new Creator<DSDmrCZoneChannelInfo>() {
		@Override
		public DSDmrCZoneChannelInfo createFromParcel(Parcel in) {
			return new DSDmrCZoneChannelInfo(in);
		}

		@Override
		public DSDmrCZoneChannelInfo[] newArray(int size) {
			return new DSDmrCZoneChannelInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ints precede strings here and in the protected constructor; reordering only one side would
	 * make a readInt consume a string's length prefix.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(zoneNum);
		dest.writeInt(channelNum);
		dest.writeInt(channelType);
		dest.writeInt(channelIndex);
		dest.writeString(zoneAlias);
		dest.writeString(channelAlias);
	}
}
