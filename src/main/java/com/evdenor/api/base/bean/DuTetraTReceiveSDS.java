/*
 * Public, mutable fields with no constructor or logic. Calling and called parties each get an SSI,
 * MCC, MNC, SNA and an external number string, and dataLength sits beside data with nothing tying
 * the two.
 */
package com.evdenor.api.base.bean;

/**
 * TETRA TMO SDS received, copied field by field from the radio's bean.
 */
public class DuTetraTReceiveSDS {
	public int serialNum;
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;
	public int E2EEncryption;
	public int sequenceNum;
	public int maxNumOfMessage;
	public int aiService;
	public int callingPartIdentity;
	public int ssiCalling;
	public int mccCalling;
	public int mncCalling;
	public int snaCalling;
	public String externalSubscriberNumberCalling;
	public int calledPartIdentity;
	public int ssiCalled;
	public int mccCalled;
	public int mncCalled;
	public int snaCalled;
	public String externalSubscriberNumberCalled;
	public int dataLength;
	public String data;
}
