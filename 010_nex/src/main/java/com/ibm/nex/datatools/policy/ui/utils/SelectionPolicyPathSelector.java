/*
 * Selector reference type that PropertyReference.isSelectionPolicyPathSelector tests for; it only
 * passes its reference upward.
 */
package com.ibm.nex.datatools.policy.ui.utils;

public class SelectionPolicyPathSelector extends AbstractPolicyPathSelector {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	public SelectionPolicyPathSelector(String reference) {
		super(reference);
	}

}
