/*
 * Dialect descriptor that adds nothing of its own and relies on the base descriptor's id checks
 * and icon handling.
 */
package com.ibm.nex.core.models.policy;

public class DialectDescriptor extends AbstractNonOISDescriptor {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	public DialectDescriptor(String id, String label, String description) {
		super(id, label, description);
	}

}
