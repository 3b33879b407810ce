package com.ibm.nex.xca.client.agent;

/**
 * The possible identifier of a configuration option.
 *
 */
public enum Identifier {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	LISTIDXSIZE,
	LISTIDXINCR,
	LISTSEGSIZE,
	REGIP,
	TRCLEVEL,
	MSGLEVEL,
	OBJTRCLEVEL,
	MTHTRCLEVEL
}
