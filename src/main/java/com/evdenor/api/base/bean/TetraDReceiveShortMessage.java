/*
 * Carries a received TETRA DMO short message as public fields. The calling and called parties are
 * each given by ID type, MCC, MNC and SSI, alongside the end-to-end encryption flag and the
 * payload bytes. The constructor assigns its ten arguments in order without checks, so a null Data
 * stays null.
 */
package com.evdenor.api.base.bean;

/**
 * TETRA DMO short data received; Data is shared with the radio's callback, not copied.
 */
public class TetraDReceiveShortMessage {
	public int E2EEncryption;
	public int CallingIdType;
	public int CallingMcc;
	public int CallingMnc;
	public int CallingSsi;
	public int CalledIdType;
	public int CalledMcc;
	public int CalledMnc;
	public int CalledSsi;
	public byte[] Data;

	public TetraDReceiveShortMessage(int E2EEncryption, int CallingIdType, int CallingMcc, int CallingMnc, int CallingSsi, int CalledIdType, int CalledMcc, int CalledMnc, int CalledSsi, byte[] Data) {
		super();
		this.E2EEncryption = E2EEncryption;
		this.CallingIdType = CallingIdType;
		this.CallingMcc = CallingMcc;
		this.CallingMnc = CallingMnc;
		this.CallingSsi = CallingSsi;
		this.CalledIdType = CalledIdType;
		this.CalledMcc = CalledMcc;
		this.CalledMnc = CalledMnc;
		this.CalledSsi = CalledSsi;
		this.Data = Data;
	}
}
