/*
 * Public, mutable fields with no constructor or logic, all zero or null until filled. dataLength
 * is stored beside data and numCallingEsn beside callingESN, so nothing here ties a count to its
 * string or array.
 */
package com.evdenor.api.base.bean;

/**
 * TETRA DMO SDS received, copied field by field from the radio's bean.
 */
public class DuTetraDReceiveSDS {
	public int serialNum;
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;
	public int reserve;
	public int E2EEncryption;
	public int modeType;
	public int mccCalled;
	public int mncCalled;
	public int issi_gssiCalled;
	public int callingTSIType;
	public int mccCalling;
	public int mncCalling;
	public int issi_gssiCalling;
	public int numCallingEsn;
	public byte[] callingESN;
	public int ack;
	public int priorityLevel;
	public int AIEncryption;
	public int communicationType;
	public int getwayMacc;
	public int getwayMnc;
	public int getwayAdd;
	public int dataLength;
	public String data;
}
