package com.ibm.nex.core.xca.client;

/**
 * Enumeration of options controlling how a request must be processed.
 */
public enum RequestProcessing {
	/**
	 * Each option becomes its own service flag bit on every outgoing packet: 1, 2 or 4.
	 */
	IMMEDIATE, // The set is to be processed immediately and must wait for
	// the reply.
	DEFER, // The set is to be processed but the remote peer must not wait
	// for the reply (the sender will not wait for the reply).
	QUEUE; // The set is to be queued for later processing and the remote
	// peer must not wait for the reply (the sender will not wait for
	// the reply).

}
