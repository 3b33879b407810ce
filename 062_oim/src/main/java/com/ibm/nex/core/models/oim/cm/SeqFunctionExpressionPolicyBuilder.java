/*
 * Accepts entries whose first token starts with SEQ, ignoring case and surrounding spaces;
 * building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Seq functions
 *
 *
 */
public class SeqFunctionExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// This is a prefix test, so SEQ(1,1) matches.
		if (parts != null && parts[0].toUpperCase().trim().startsWith("SEQ")) {
			return true;
		} else
			return false;

	}

}
