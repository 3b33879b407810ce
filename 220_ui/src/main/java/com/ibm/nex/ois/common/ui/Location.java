package com.ibm.nex.ois.common.ui;

/**
 * A type that identifies where in a wizard flow a request processing
 * participant will have its page registered.
 * 
 */
public enum Location {
	/**
	 * Declaration order is the order in which participants are returned by
	 * RequestProcessingUIParticipantFactory.
	 */
	FIRST, MIDDLE, LAST;
}
