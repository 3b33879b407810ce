/*
 * VirtualFolder subclass that only forwards its label to the base constructor.
 */
package com.ibm.nex.design.dir.ui.explorer;

public class CompareFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	
	public CompareFolder(String label) {
		super(label);
	}

}
