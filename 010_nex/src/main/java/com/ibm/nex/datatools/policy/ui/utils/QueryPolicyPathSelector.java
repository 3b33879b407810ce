/*
 * Selector reference type that PropertyReference.isQueryPolicyPathSelector tests for; it only
 * passes its reference upward.
 */
package com.ibm.nex.datatools.policy.ui.utils;

public class QueryPolicyPathSelector extends AbstractPolicyPathSelector {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	

	public QueryPolicyPathSelector(String reference) {
		super(reference);
	}
}
