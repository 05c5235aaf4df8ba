/*
 * Four public fields set once by the constructor in argument order and writable afterwards; no
 * value is checked, so whatever the broadcast carried reaches callers unchanged.
 */
package com.evdenor.api.base.bean;

/**
 * DMR-T current contact, from the current-contact broadcast; a missing index is -1 and a missing alias null.
 */
public class DmrTCurrentContact {
	public int subGroupIndex;
	public int contactIndex;
	public String subGroupAlias;
	public String contactAlias;

	public DmrTCurrentContact(int subGroupIndex, int contactIndex, String subGroupAlias, String contactAlias) {
		super();
		this.subGroupIndex = subGroupIndex;
		this.contactIndex = contactIndex;
		this.subGroupAlias = subGroupAlias;
		this.contactAlias = contactAlias;
	}
}
