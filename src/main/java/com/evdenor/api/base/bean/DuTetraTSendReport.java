/*
 * Three public int fields that the constructor sets in argument order and that stay writable
 * afterwards.
 */
package com.evdenor.api.base.bean;

/**
 * TETRA TMO SDS send report.
 */
public class DuTetraTSendReport {
	public int sdsReport;
	public int sdsInstance;
	public int localDeliverStatus;

	public DuTetraTSendReport(int sdsReport, int sdsInstance, int localDeliverStatus) {
		super();
		this.sdsReport = sdsReport;
		this.sdsInstance = sdsInstance;
		this.localDeliverStatus = localDeliverStatus;
	}
}
