/*
 * Holds a channel alias string plus an index int and a type int, and moves them through an Android
 * Parcel. There is no no-arg constructor, so callers either supply all three values or rebuild an
 * instance from a Parcel through CREATOR.
 */
package com.evdenor.api.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSDmrCChannelInfo implements Parcelable{

	public String channelAlias;
	public int channelIndex;
	public int channelType;
	
	protected DSDmrCChannelInfo(Parcel in) {
		channelAlias = in.readString();
		channelIndex = in.readInt();
		channelType = in.readInt();
	}
	
	public DSDmrCChannelInfo(String channelAlias , int channelIndex , int channelType){
		this.channelAlias = channelAlias;
		this.channelIndex = channelIndex;
		this.channelType = channelType;
	}

	public static final Creator<DSDmrCChannelInfo> CREATOR = new Creator<DSDmrCChannelInfo>() {
		@Override
		public DSDmrCChannelInfo createFromParcel(Parcel in) {
			return new DSDmrCChannelInfo(in);
		}

		@Override
		public DSDmrCChannelInfo[] newArray(int size) {
			return new DSDmrCChannelInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The alias goes first as a length-prefixed string, then the two ints; the protected Parcel
	 * constructor reads in the same order, and a null alias comes back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(channelAlias);
		dest.writeInt(channelIndex);
		dest.writeInt(channelType);
	}

	@Override
	public String toString() {
		return "channelAlias: " + channelAlias + " channelIndex: " + channelIndex + " channelType: " + channelType;
	}
}
