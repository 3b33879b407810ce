package com.ibm.nex.core.xca.client;

/**
 * Enumeration of Payload types possible for XCA.
 */
public enum PayloadType {

	/**
	 * The declaration order is part of the wire format, because it is encoded as ordinal plus 1;
	 * reordering or inserting constants changes the codes.
	 */
	LINK, // Reserved for link control, not used by XCAs
	PACKET, // Raw packet data
	RSV1, // Reserved for future use
	ADDRESS, // Key values or remote peer addresses
	RSV2, // Reserved for future use
	DMSREQ, // DMS requests from Client to a DMSS
	OPTREQ, // DMS command requests from Client to a DMSS
	AGTCMD, // Agent commands
	DRTOPL, // DXA RT unit-of-work
	CTSBND, // Content Server's (CS-in) bundled chunks
	EDSRAW, // External DS command and response
	MDSMCS; // MDS commands

}
