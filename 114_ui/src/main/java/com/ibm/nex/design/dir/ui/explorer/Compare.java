package com.ibm.nex.design.dir.ui.explorer;

/**
 * Virtual folder node for compare items, holding nothing but its label.
 */
public class Compare extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates an instance of this class.
	 * @param label The name of the virtual folder.
	 */
	public Compare(String label) {
		super(label);
	}

}
