package com.ibm.nex.ois.pr0cmnd.ui.util;

/**
 * The request types of the command processor; the name of a constant is the TYPE the command
 * processor takes.
 */
public enum Pr0cmndRequestType {
	/**
	 * Renaming a constant changes the TYPE value sent, so the names must stay as they are.
	 */
	ARCH, COMP, CONV, DEL, EXTR, LOAD, REST, UPIN
}
