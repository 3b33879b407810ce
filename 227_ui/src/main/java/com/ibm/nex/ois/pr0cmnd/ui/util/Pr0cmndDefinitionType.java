package com.ibm.nex.ois.pr0cmnd.ui.util;

/**
 * The definition types of the command processor; the name of a constant is the TYPE the
 * command processor takes.
 */
public enum Pr0cmndDefinitionType {
	/**
	 * Renaming a constant changes the TYPE value sent, so the names must stay as they are.
	 */
	PK, REL, AD, TM, CM, ACD, FAD, CMPROC, STORPROF
}
