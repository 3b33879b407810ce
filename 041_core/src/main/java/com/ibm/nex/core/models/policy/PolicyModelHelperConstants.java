package com.ibm.nex.core.models.policy;

/**
 * Constants shared by the policy model helper and the classes that implement this interface.
 */
public interface PolicyModelHelperConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";
}
