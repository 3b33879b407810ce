package com.ibm.nex.ois.pr0cmnd.ui.util;

/**
 * The windows of the command processor that it opens on /LAUNCH; the name of a constant is the
 * TYPE value of the command line.
 */
public enum Pr0cmndUILaunchType {
	/**
	 * Renaming a constant changes the TYPE value sent, so the names must stay as they are.
	 */
	NEW_SP, EDIT_SP, NEW_ACD, EDIT_ACD, NEW_FAD, EDIT_FAD, NEW_COLLECTION, PERSONAL_OPTIONS, PRODUCT_OPTIONS
}
