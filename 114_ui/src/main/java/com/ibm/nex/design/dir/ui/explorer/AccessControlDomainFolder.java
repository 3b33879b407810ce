/*
 * Subclass of VirtualFolder that adds nothing but passes its label upward.
 */
package com.ibm.nex.design.dir.ui.explorer;

public class AccessControlDomainFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	public AccessControlDomainFolder(String label) {
		super(label);
	}

}
