/*
 * Plain holder for one DMR-T contact: the constructor copies its six arguments into public,
 * mutable fields in order, with no checks, so callers may read or overwrite any of them directly.
 */
package com.evdenor.api.base.bean;

/**
 * One DMR-T contact of a sub group.
 */
public class DmrTSubGroupContact {
	public int subGroupIndex;
	public int contactIndex;
	public int contactId;
	public int contacttype;
	public String subGroupAlias;
	public String contactAlias;

	public DmrTSubGroupContact(int subGroupIndex, int contactIndex, int contactId, int contacttype, String subGroupAlias, String contactAlias) {
		super();
		this.subGroupIndex = subGroupIndex;
		this.contactIndex = contactIndex;
		this.contactId = contactId;
		this.contacttype = contacttype;
		this.subGroupAlias = subGroupAlias;
		this.contactAlias = contactAlias;
	}
}
