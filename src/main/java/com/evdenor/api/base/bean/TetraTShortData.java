/*
 * Mutable carrier for one outgoing TETRA TMO short data message. Its twenty private fields are
 * reachable only through plain getter and setter pairs with no checks, defaults or side effects.
 * There is no constructor taking values and no validation, so the order of setter calls never
 * matters and any field left unset reads as zero or null.
 */
package com.evdenor.api.base.bean;

/**
 * TETRA TMO short data to send; the app fills it through the setters and SDSManager reads it
 * through the getters. The ESNs are decimal digit strings.
 */
public class TetraTShortData {
	/**
	 * callType, calledIdType, ssi, sna, mcc, mnc and esn together describe the called party. Every
	 * field is set independently, so nothing here keeps, for example, calledIdType consistent with
	 * which address fields were filled.
	 */
	private int callType;
	private int calledIdType;
	private int ssi;
	private int sna;
	private int tlUsed;
	/**
	 * setData keeps the caller's array reference and getData returns that same reference, so
	 * changing the array after setData changes what is read later.
	 */
	private byte[] data;
	private String esn;
	private int subId;
	/**
	 * The delivery-report, service-selection, storage-forward and validity settings are stored
	 * exactly as given; their allowed ranges are not enforced anywhere in this class.
	 */
	private int deliveryReportRequest;
	private int serviceSelection;
	private int storageForwardControl;
	private int validityPeriod;
	private int mcc;
	private int mnc;
	/**
	 * The forward* fields form a second address set shaped like the called-party one (address
	 * type, SNA, MCC, MNC, SSI and an ESN string), and they are kept just as independently.
	 */
	private int forwardAddressType;
	private int forwardSNA;
	private int forwardMcc;
	private int forwardMnc;
	private int forwardSsi;
	private String forwardESN;

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public int getCalledIdType() {
		return calledIdType;
	}

	public void setCalledIdType(int calledIdType) {
		this.calledIdType = calledIdType;
	}

	public int getSsi() {
		return ssi;
	}

	public void setSsi(int ssi) {
		this.ssi = ssi;
	}

	public int getSna() {
		return sna;
	}

	public void setSna(int sna) {
		this.sna = sna;
	}

	public int getTlUsed() {
		return tlUsed;
	}

	public void setTlUsed(int tlUsed) {
		this.tlUsed = tlUsed;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getEsn() {
		return esn;
	}

	public void setEsn(String esn) {
		this.esn = esn;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public int getDeliveryReportRequest() {
		return deliveryReportRequest;
	}

	public void setDeliveryReportRequest(int deliveryReportRequest) {
		this.deliveryReportRequest = deliveryReportRequest;
	}

	public int getServiceSelection() {
		return serviceSelection;
	}

	public void setServiceSelection(int serviceSelection) {
		this.serviceSelection = serviceSelection;
	}

	public int getStorageForwardControl() {
		return storageForwardControl;
	}

	public void setStorageForwardControl(int storageForwardControl) {
		this.storageForwardControl = storageForwardControl;
	}

	public int getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(int validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	public int getMcc() {
		return mcc;
	}

	public void setMcc(int mcc) {
		this.mcc = mcc;
	}

	public int getMnc() {
		return mnc;
	}

	public void setMnc(int mnc) {
		this.mnc = mnc;
	}

	public int getForwardAddressType() {
		return forwardAddressType;
	}

	public void setForwardAddressType(int forwardAddressType) {
		this.forwardAddressType = forwardAddressType;
	}

	public int getForwardSNA() {
		return forwardSNA;
	}

	public void setForwardSNA(int forwardSNA) {
		this.forwardSNA = forwardSNA;
	}

	public int getForwardMcc() {
		return forwardMcc;
	}

	public void setForwardMcc(int forwardMcc) {
		this.forwardMcc = forwardMcc;
	}

	public int getForwardMnc() {
		return forwardMnc;
	}

	public void setForwardMnc(int forwardMnc) {
		this.forwardMnc = forwardMnc;
	}

	public int getForwardSsi() {
		return forwardSsi;
	}

	public void setForwardSsi(int forwardSsi) {
		this.forwardSsi = forwardSsi;
	}

	public String getForwardESN() {
		return forwardESN;
	}

	public void setForwardESN(String forwardESN) {
		this.forwardESN = forwardESN;
	}
}
